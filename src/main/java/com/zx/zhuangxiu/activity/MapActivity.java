/*
 * Declares a screen that adds nothing to PlainScreenActivity and inherits all its behaviour.
 */
package com.zx.zhuangxiu.activity;

public class MapActivity extends PlainScreenActivity {
}
