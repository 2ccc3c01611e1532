package com.zx.zhuangxiu.model;

/**
 * The answer of an action on a deposit.
 */
public class CommonBean extends BaseBean {
}
