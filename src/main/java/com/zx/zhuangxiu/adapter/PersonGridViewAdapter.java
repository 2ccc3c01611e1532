/*
 * An empty class: it holds no state and defines no methods.
 */
package com.zx.zhuangxiu.adapter;

public class PersonGridViewAdapter {
}
