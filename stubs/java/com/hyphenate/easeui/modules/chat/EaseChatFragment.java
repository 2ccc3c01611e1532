// Stand-in for the IM UI kit's EaseChatFragment (com.hyphenate.easeui.modules.chat), which needs the whole IM SDK: a
// chat with the peer named by the argument "conversationId" (EaseConstant.EXTRA_CONVERSATION_ID; the stand-in has
// single chats only, so the "chatType" argument is not read). The "more" menu's built-in items pick a photo (camera or
// gallery), a video or a file with the phone's own screens and send it; the location item calls startMapLocation, whose
// map (the Baidu SDK's) the stand-in has not: the app gives its own, which answers "latitude", "longitude", "address"
// and "buildingName".
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatExtendMenuItemClickListener;
import com.zx.zhuangxiu.R;

import java.io.File;

/**
 * onCreate reads conversationId and onViewCreated hands it to the layout, registering this
 * fragment for menu taps and bubble clicks. Each menu item starts a picker under its own request
 * code, and onActivityResult sends what comes back. A result other than OK is ignored. The camera
 * photo is sent from cameraUri, which is saved before launch because the camera returns no data. A
 * map result needs a non-empty address, or a toast is shown instead. A picked image, video or file
 * is sent from data.getData(). The protected pickers and startMapLocation can be overridden one by
 * one.
 */
public class EaseChatFragment extends Fragment implements OnChatExtendMenuItemClickListener, MessageListItemClickListener {

    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_SELECT_VIDEO = 11;
    protected static final int REQUEST_CODE_SELECT_FILE = 12;

    protected EaseChatLayout chatLayout;
    protected String conversationId;
    private Uri cameraUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatLayout = view.findViewById(R.id.layout_chat);
        chatLayout.init(conversationId, this);
        chatLayout.setOnChatExtendMenuItemClickListener(this);
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (itemId == R.id.extend_item_take_picture) {
            selectPicFromCamera();
        } else if (itemId == R.id.extend_item_picture) {
            selectPicFromLocal();
        } else if (itemId == R.id.extend_item_location) {
            startMapLocation(REQUEST_CODE_MAP);
        } else if (itemId == R.id.extend_item_video) {
            selectVideoFromLocal();
        } else if (itemId == R.id.extend_item_file) {
            selectFileFromLocal();
        }
    }

    protected void selectPicFromCamera() {
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri),
                REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    protected void startMapLocation(int requestCode) {
    }

    protected void selectVideoFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_CODE_SELECT_VIDEO);
    }

    protected void selectFileFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_CODE_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            chatLayout.sendImageMessage(cameraUri);
        } else if (requestCode == REQUEST_CODE_MAP && data != null) {
            String address = data.getStringExtra("address");
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getContext(), R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
            } else {
                chatLayout.sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                        address, data.getStringExtra("buildingName"));
            }
        } else if (data != null && data.getData() != null) {
            if (requestCode == REQUEST_CODE_LOCAL) {
                chatLayout.sendImageMessage(data.getData());
            } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
                chatLayout.sendVideoMessage(data.getData());
            } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
                chatLayout.sendFileMessage(data.getData());
            }
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    public void onUserAvatarClick(String username) {
    }
}
