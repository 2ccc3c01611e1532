/*
 * A PlainScreenActivity with no behaviour of its own.
 */
package com.zx.zhuangxiu.activity;

public class FoundWorkDetailsActivity extends PlainScreenActivity {
}
