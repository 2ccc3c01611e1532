// Stand-in for the IM SDK's HyphenateException (com.hyphenate.exceptions), whose SDK can't run here: a refused
// IM call with its message; the SDK's error code is taken and not kept.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(int errorCode, String message) {
        super(message);
    }
}
