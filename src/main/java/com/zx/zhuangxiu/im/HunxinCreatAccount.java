/*
 * Callback for account creation: a success signal with no data, or the HyphenateException on
 * failure.
 */
package com.zx.zhuangxiu.im;

import com.hyphenate.exceptions.HyphenateException;

/**
 * The answer of ImUtils.createAccount.
 */
public interface HunxinCreatAccount {

    void creaetAccountSuccess();

    void onError(HyphenateException e);
}
