// Stand-in for the IM UI kit's EaseConversationListFragment (com.hyphenate.easeui.modules.conversation), which needs
// the whole IM SDK: the conversation list; initView and initData run when the view is made, and a tapped row goes
// to onItemClick.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.zx.zhuangxiu.R;

public class EaseConversationListFragment extends Fragment implements OnItemClickListener {

    protected Context mContext;
    protected EaseConversationListLayout conversationListLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    public void initView(@Nullable Bundle savedInstanceState) {
        conversationListLayout = requireView().findViewById(R.id.list_conversation);
        conversationListLayout.setOnItemClickListener(this);
    }

    public void initData() {
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
