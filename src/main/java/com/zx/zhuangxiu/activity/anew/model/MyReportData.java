package com.zx.zhuangxiu.activity.anew.model;

/**
 * The answer to collecting or un-collecting a post: result 1 on success, msg with the reason otherwise.
 */
public class MyReportData {
    public int result;
    public String msg;
}
