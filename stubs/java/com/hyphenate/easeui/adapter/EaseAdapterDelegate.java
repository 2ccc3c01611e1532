// Stand-in for the IM UI kit's EaseAdapterDelegate (com.hyphenate.easeui.adapter), which needs the whole IM SDK: one
// kind of row of a list, chosen by the item it draws.
package com.hyphenate.easeui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EaseAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public abstract boolean isForViewType(T item, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, boolean isSender);

    public abstract void onBindViewHolder(VH holder, int position, T item);
}
