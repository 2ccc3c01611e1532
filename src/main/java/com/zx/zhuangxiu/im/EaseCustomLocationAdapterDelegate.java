/*
 * Supplies EaseUI's message list with a row for every location message, showing its address and
 * building name. It also swaps in a view holder whose bubble click opens navigation. The click
 * reads the coordinates and address from the message body and checks through LocalMapUtil that the
 * Baidu map app is installed; when it is not, a toast is shown instead.
 */
package com.zx.zhuangxiu.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.zx.zhuangxiu.R;

/**
 * Location messages: the address and building; a tap navigates there in the Baidu map app.
 */
public class EaseCustomLocationAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // No attribute is checked, so every LOCATION message is drawn by this delegate's row.
        return item.getType() == EMMessage.Type.LOCATION;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new LocationRow(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        // The anonymous subclass keeps the base holder's setup and only replaces what a bubble tap
        // does.
        return new EaseChatRowViewHolder(view, itemClickListener) {
            @Override
            public void onBubbleClick(EMMessage message) {
                Context context = itemView.getContext();
                EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
                // Navigation is attempted only when LocalMapUtil reports the BAIDU_MAP app
                // present; otherwise a short toast appears and nothing opens.
                if (LocalMapUtil.isAvilible(context, LocalMapUtil.BAIDU_MAP)) {
                    LocalMapUtil.openBaiduMap(context, body.getAddress(), body.getLatitude(), body.getLongitude());
                } else {
                    Toast.makeText(context, R.string.baidu_map_missing, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    static class LocationRow extends EaseChatRow {

        private TextView address;
        private TextView building;

        LocationRow(Context context, boolean isSender) {
            super(context, isSender);
        }

        @Override
        protected void onInflateView() {
            inflater.inflate(R.layout.row_chat_location, this);
        }

        @Override
        protected void onFindViewById() {
            address = findViewById(R.id.chat_location_address);
            building = findViewById(R.id.chat_location_building);
        }

        @Override
        protected void onSetUpView() {
            // The cast holds because isForViewType accepts only LOCATION messages.
            EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
            address.setText(body.getAddress());
            building.setText(body.getBuildingName());
        }
    }
}
