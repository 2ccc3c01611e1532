package com.zx.zhuangxiu.model;

/**
 * The answer of sending a verification code.
 */
public class YanzhengmaBean extends BaseBean {
}
