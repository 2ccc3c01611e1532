package com.zx.zhuangxiu.model;

/**
 * The certificate-info answer, which carries its SubmitSehnfenInfo under "result".
 */
public class WrapSubmitShenfenInfo {
    private SubmitSehnfenInfo result;

    public SubmitSehnfenInfo getResult() {
        return result;
    }
}
