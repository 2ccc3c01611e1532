/*
 * Hosts one chat screen. actionStart packs a conversation id and chat type into the launch intent,
 * and onCreate reads them back, with the chat type defaulting to 1. They go to an
 * IMEaseChatFragment through its arguments, and the title bar shows the conversation's nickname.
 * The title is set again whenever a "contact_update" event arrives through MessageViewModel, so a
 * changed contact name shows without reopening the screen.
 */
package com.zx.zhuangxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.fragment.IMEaseChatFragment;
import com.zx.zhuangxiu.im.MessageViewModel;

/**
 * 聊天界面
 */
public class ImChatActivity extends AppCompatActivity {

    private int chatType;
    private EaseChatFragment fragment;
    private String conversationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        // conversationId must be read before initChatFragment and settitle run, since both use it.
        conversationId=getIntent().getStringExtra("conversationId");
        chatType = getIntent().getIntExtra("chatType",1);
        initChatFragment();
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        settitle();

    }

    /**
     * context
     * conversationId
     * chatType
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra("conversationId",conversationId);
        intent.putExtra("chatType",chatType);
        context.startActivity(intent);
    }

    private void initChatFragment() {
        fragment = new IMEaseChatFragment();
        //传递参数
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putInt("chatType", chatType);
        fragment.setArguments(args);

        // replace with the tag "chat" leaves the container holding only this fragment, and commit
        // schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat_container, fragment,"chat").commit();
        //初始化相关
        initView();

        // The view model is scoped to this activity, and observing with this as owner stops
        // updates once the activity is destroyed.
        ViewModelProvider provider = new ViewModelProvider(this);
        MessageViewModel messageViewModel = provider.get(MessageViewModel.class);
        messageViewModel.getMessageChange().with("contact_update", EaseEvent.class)
                .observe(this,response ->{
                    onContactUpdate(response);
                });

    }
    private void onContactUpdate(EaseEvent response) {
        settitle();
    }

    /**
     * Looks up the conversation id in the user provider and shows an empty title when no profile
     * is found for it.
     */
    public void settitle() {
        EaseUserProfileProvider infoProvider = EaseIM.getInstance().getUserProvider();

        Log.e("qqq", "settitle: "+(infoProvider==null) );
        ((TextView)findViewById(R.id.tv_title)).setText(infoProvider.getUser(conversationId)==null?"":infoProvider.getUser(conversationId).getNickname());
    }

    private void initView() {

    }
}
