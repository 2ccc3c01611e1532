package com.zx.zhuangxiu.model;

/**
 * The answer of a points exchange.
 */
public class TiXianBean extends BaseBean {
}
