package com.zx.zhuangxiu.im;

/**
 * The answer of ImUtils.login.
 */
public interface HunxinLogin {

    void loginSuccess();

    void onError(int code, String msg);
}
