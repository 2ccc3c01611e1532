// Stand-in for the IM SDK's EMValueCallBack (com.hyphenate), whose SDK can't run here: the answer of an IM call
// that gives a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
