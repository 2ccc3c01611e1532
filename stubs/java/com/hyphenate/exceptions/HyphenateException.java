// Stand-in for the IM SDK's HyphenateException (com.hyphenate.exceptions), whose SDK can't run here: a refused
// IM call, with the SDK's error code and message.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
