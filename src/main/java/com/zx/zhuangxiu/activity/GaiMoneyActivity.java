/*
 * A PlainScreenActivity. Its actionStart launches it from any Context and passes the order id as
 * the int extra orderId.
 */
package com.zx.zhuangxiu.activity;

import android.content.Context;
import android.content.Intent;

public class GaiMoneyActivity extends PlainScreenActivity {

    public static void actionStart(Context context, int orderId) {
        Intent intent = new Intent(context, GaiMoneyActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
