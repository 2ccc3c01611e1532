/*
 * Shows its title and opening extras exactly as PlainScreenActivity does.
 */
package com.zx.zhuangxiu.activity.anew;

import com.zx.zhuangxiu.activity.PlainScreenActivity;

public class ReportActivity extends PlainScreenActivity {
}
