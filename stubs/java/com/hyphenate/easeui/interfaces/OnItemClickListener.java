// Stand-in for the IM UI kit's OnItemClickListener (com.hyphenate.easeui.interfaces), which needs the whole IM SDK:
// taps on a list's rows.
package com.hyphenate.easeui.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
