package com.zx.zhuangxiu.model;

/**
 * The submit-info answer, which carries its SubmitInfo under "result".
 */
public class WrapSubmitInfo {
    private SubmitInfo result;

    public SubmitInfo getResult() {
        return result;
    }
}
