// Stand-in for the IM SDK's EMCallBack (com.hyphenate), whose SDK can't run here: the answer of an IM call.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);
}
