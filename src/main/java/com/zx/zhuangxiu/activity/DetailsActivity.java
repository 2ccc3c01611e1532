/*
 * A PlainScreenActivity whose updateNumberAndType replaces the content text with the extras
 * followed by the chosen type, count and price.
 */
package com.zx.zhuangxiu.activity;

import com.zx.zhuangxiu.R;

public class DetailsActivity extends PlainScreenActivity {

    public void updateNumberAndType(int type, int count, double price) {
        content.setText(extrasText() + getString(R.string.details_selected, type, count, price));
    }
}
