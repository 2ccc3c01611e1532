/*
 * Shows its title and opening extras exactly as PlainScreenActivity does.
 */
package com.zx.zhuangxiu.activity;

public class Settlement extends PlainScreenActivity {
}
