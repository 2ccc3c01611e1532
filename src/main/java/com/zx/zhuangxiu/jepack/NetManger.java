/*
 * Declares the NetManger class, which has no fields or methods.
 */
package com.zx.zhuangxiu.jepack;

public class NetManger {
}
