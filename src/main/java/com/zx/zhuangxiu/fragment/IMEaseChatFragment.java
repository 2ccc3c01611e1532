/*
 * Adds two custom items, ids 3 and 4, to the EaseUI chat screen's extend menu once the view
 * exists, and handles them in onChatExtendMenuItemClick next to the built-in camera, gallery,
 * location, video and file items. Item 3 opens SendMoneyActivity with request code 990, and
 * onActivityResult sends the returned money string as a text message flagged with one custom
 * attribute. Item 4 loads the user's orders, turns each into an OrderChangeBean and shows them in
 * a bottom dialog; a tapped order is sent as JSON text flagged with another attribute. Both
 * senders use the inherited conversationId and chatLayout and then scroll the message list to the
 * newest entry.
 */
package com.zx.zhuangxiu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.zx.zhuangxiu.ECApplication;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.SendMoneyActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.adapter.ItemOrderChangeListAdapter;
import com.zx.zhuangxiu.im.EaseCustomBaiduMapActivity;
import com.zx.zhuangxiu.model.MyOrderBean;
import com.zx.zhuangxiu.model.OrderChangeBean;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;

public class IMEaseChatFragment extends EaseChatFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the extend menu handle is kept; it is the one that receives the custom items
        // registered below.
        EaseChatInputMenu chatInputMenu = chatLayout.getChatInputMenu();
        chatInputMenu.getPrimaryMenu();
        IChatExtendMenu chatExtendMenu = chatInputMenu.getChatExtendMenu();
        chatInputMenu.getEmojiconMenu();
        // 添加自定义的扩展功能
        addDefaultData(chatExtendMenu);
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        // Built-in items are matched by resource id, while 3 and 4 are the plain ints given to
        // registerMenuItem in addDefaultData, so changing one side means changing the other.
        if (itemId == R.id.extend_item_take_picture) {

            //动态权限适配
            if (HomeActivity.hasCameraPersmisson(getActivity())) {
                selectPicFromCamera();
            } else {
                Toast.makeText(ECApplication.getApplication(), "请先打开相机权限", Toast.LENGTH_SHORT).show();
                // The cast needs the host activity to be an AppCompatActivity, otherwise it throws
                // ClassCastException.
                HomeActivity.initCameraPersion((AppCompatActivity) getActivity());
            }

        } else if (itemId == R.id.extend_item_picture) {
            selectPicFromLocal();
        } else if (itemId == R.id.extend_item_location) {
            // Dispatches to the startMapLocation override below, so the custom map screen opens
            // with request code 1.
            startMapLocation(1);
        } else if (itemId == R.id.extend_item_video) {
            selectVideoFromLocal();
        } else if (itemId == R.id.extend_item_file) {
            selectFileFromLocal();
        } else if (itemId == 3) {
            // Request code 990 has to match the check in onActivityResult; the current
            // conversation id is passed to the money screen.
            SendMoneyActivity.actionStartForResult(IMEaseChatFragment.this, 990, conversationId);
        } else if (itemId == 4) {
            getListInfo();
        }
    }

    /**
     * Each call pairs a label and icon with an id that a branch in onChatExtendMenuItemClick
     * compares against.
     */
    private void addDefaultData(IChatExtendMenu chatExtendMenu) {
        chatExtendMenu.registerMenuItem(R.string.hongbao, R.drawable.icon_zhuanzhang, 3);
        chatExtendMenu.registerMenuItem(R.string.order, R.drawable.icon_order, 4);
    }

    /**
     * Sends the given text, such as an order's JSON from the picker, to the current conversation
     * with a boolean attribute whose key differs from the one in sendTxtNewMessage; that key is
     * the only difference between the two senders.
     */
    public void sendTxtORDERMessage(String source) {
        EMMessage emMessage = EMMessage.createTextSendMessage(source, conversationId);
        emMessage.setAttribute("EaseConstant.MESSAGE_ATTR_IS_TXT_NEW_ORDER", true);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        // The list layout may not exist yet, for example if this runs before the view is created;
        // the message is still sent, only the scroll is skipped.
        if (null != chatLayout && null != chatLayout.getChatMessageListLayout()) {
            chatLayout.getChatMessageListLayout().refreshToLatest();
        }
    }


    /**
     * Swaps the library's map screen for EaseCustomBaiduMapActivity and passes requestCode
     * unchanged, so the result comes back under the same code.
     */
    @Override
    protected void startMapLocation(int requestCode) {
        EaseCustomBaiduMapActivity.actionStartForResult(IMEaseChatFragment.this, requestCode);
    }

    /**
     * Used for the money amount returned from SendMoneyActivity.
     */
    public void sendTxtNewMessage(String source) {
        EMMessage emMessage = EMMessage.createTextSendMessage(source, conversationId);
        emMessage.setAttribute("EaseConstant.MESSAGE_ATTR_IS_TXT_NEW", true);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        if (null != chatLayout && null != chatLayout.getChatMessageListLayout()) {
            chatLayout.getChatMessageListLayout().refreshToLatest();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("qqq", "onActivityResult: ");
        // super runs first so the library still handles its own request codes, such as camera,
        // gallery and map results.
        super.onActivityResult(requestCode, resultCode, data);
        // 990 is the code SendMoneyActivity is started with; a null intent sends nothing, and only
        // the money extra becomes the message text.
        if (requestCode == 990) {
            if (data != null) {
                String money = data.getStringExtra("money");
                String remark = data.getStringExtra("remark");
                sendTxtNewMessage(money);
            }
        }
    }


    @Override
    public boolean onBubbleClick(EMMessage message) {
        return super.onBubbleClick(message);
    }

    @Override
    public void onUserAvatarClick(String username) {
        super.onUserAvatarClick(username);

    }


    /**
     * Fetches the user's orders with type 1 and shows them in a picker, unless the chat has been
     * left meanwhile. A failed request is told in a toast.
     */
    private void getListInfo() {
        // Order type 1 is fixed here, whereas NewOrderFragment calls the same endpoint with a type
        // taken from its arguments.
        OkHttpUtils.get(URLS.MyOrder(URLS.getUser_id(), 1), new OkHttpUtils.ResultCallback<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean response) {
                // The response can arrive after the fragment has left its activity; building the
                // dialog then would need a context, so it stops.
                if (!isAdded()) {
                    return;
                }
                // Only result 1 with non-null data opens the picker; any other response shows
                // nothing and no toast.
                if (response.getResult() == 1) {
                    if (response.getData() != null) {
                        List<MyOrderBean.DataBean> data = response.getData();

                        List<OrderChangeBean> orderChangeBeans = new ArrayList<>();

                        for (MyOrderBean.DataBean datum : data) {
                            OrderChangeBean orderChangeBean = new OrderChangeBean();
                            // An order with no items leaves picture and name unset; otherwise its
                            // first item stands for the whole order, so an order of three items
                            // shows item 0's picture and name.
                            if (datum.getItemlist().size() > 0) {
                                orderChangeBean.setPicUrl(datum.getItemlist().get(0).getPicUrl());
                                orderChangeBean.setInfoName(datum.getItemlist().get(0).getInfoName());
                            }
                            orderChangeBean.setId(datum.getId());
                            orderChangeBean.setTotalcount(datum.getTotalcount());
                            orderChangeBean.setTotalprice(datum.getTotalprice());
                            orderChangeBean.setModifyPrice(datum.getModifyPrice());
                            orderChangeBeans.add(orderChangeBean);
                        }
                        showdialog(orderChangeBeans);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(ECApplication.getApplication(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showdialog(List<OrderChangeBean> changeBeanList) {
        Log.e("qqq", "showdialog: " + changeBeanList.size());
        //创建dialog
        final Dialog bottomDialog = new Dialog(this.getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.order_change_botttom_dialog, null);
        bottomDialog.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.goods_search_recyclerView);

        // The adapter starts empty and gets the real list further down, after the click listener
        // is attached.
        ItemOrderChangeListAdapter orderChangeAdapter = new ItemOrderChangeListAdapter(getContext(), new ArrayList<>(), R.layout.new_order_change_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderChangeAdapter);

        orderChangeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // With HTML escaping off, characters such as < or & in product names stay literal
                // in the JSON text instead of being written as unicode escapes.
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                // pos indexes changeBeanList, the same list given to the adapter below, so the
                // tapped row and the serialized bean match.
                String toJson = gson.toJson(changeBeanList.get(pos));
                sendTxtORDERMessage(toJson);
                Log.e("qqqtoJson", "onItemClick: toJson" + toJson);
                bottomDialog.dismiss();
            }
        });

        orderChangeAdapter.setData(changeBeanList);
        orderChangeAdapter.updateData(changeBeanList);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });

        // The read depends on setContentView having run above, which gives the inflated view
        // layout params; the width is then stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Gravity and animation are set on the window before show, which pins the sheet to the
        // bottom edge.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


}
