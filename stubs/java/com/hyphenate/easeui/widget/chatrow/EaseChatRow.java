// Stand-in for the IM UI kit's EaseChatRow (com.hyphenate.easeui.widget.chatrow), which needs the whole IM SDK: one
// message's row, its content inflated by the subclass; sent messages sit on the right, received on the left.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public abstract class EaseChatRow extends LinearLayout {

    protected final LayoutInflater inflater;
    protected EMMessage message;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(isSender ? Gravity.END : Gravity.START);
        int padding = (int) EaseCommonUtils.dip2px(context, 8);
        setPadding(padding, padding, padding, padding);
        onInflateView();
        onFindViewById();
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
