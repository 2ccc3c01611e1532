/*
 * Sets up the chat SDK and the current user's chat identity, and supplies contact names and
 * avatars to the chat UI. initIm must run first: it adds the connection listener, registers
 * message-row delegates and installs the settings and user providers only when EaseIM init reports
 * success. createAccount and login both use the user id from URLS as the chat user name and
 * URLS.getUserImPassword() as the password. Contact profiles pass through default
 * SharedPreferences: getEaseUser reads what updata writes after a backend lookup, and updata
 * announces newly fetched profiles on the LiveDataBus channel "contact_update".
 */
package com.zx.zhuangxiu.im;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.delegate.EaseCustomAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseFileAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.provider.EaseSettingsProvider;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.zx.zhuangxiu.ECApplication;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.im.livedatas.LiveDataBus;
import com.zx.zhuangxiu.model.UserInfo;

public class ImUtils {
    public static void initIm(Context context){

        EMOptions options = new EMOptions();
        options.setAppKey("YOUR_ORG#YOUR_APP");
        options.setAutoLogin(true);
        // init returns false when setup fails; in that case nothing below is registered.
        boolean success = EaseIM.getInstance().init(context, options);
        if (success) {
            // 设置全局监听
            EMClient.getInstance().addConnectionListener(new IMConnectionListener());
            //注册不同交互样式

            registerConversationType();
            initEaseUI(context);
        }
    }
    /**
     * Preference key holding the int user id whose chat account was last created here; reading it
     * gives -1 when nothing is stored.
     */
    public static final String creat_Account_success="creat_Account_success";
    /**
     * Makes sure a chat account exists for the current user before telling the listener. For
     * example, with stored id 42 and current user 42 it returns at once through
     * creaetAccountSuccess; with stored -1 or another id it asks the server. The server call
     * returns or throws in place, so the listener runs on the calling thread. A null listener is
     * accepted.
     */
    public static void createAccount(HunxinCreatAccount hunxinCreatAccount){
       int id= PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).getInt(creat_Account_success,-1);
        Log.e("qqq", "createAccount:id="+id );
        Log.e("qqq", "createAccount: +URLS.getUser_id()) )"+ URLS.getUser_id());
        if(id==URLS.getUser_id()){
            if(hunxinCreatAccount!=null)hunxinCreatAccount.creaetAccountSuccess();
            return;
        }
        try {
            // The chat user name is the numeric user id as text, so user 42 registers as "42".
            EMClient.getInstance().createAccount(String.valueOf(URLS.getUser_id()), URLS.getUserImPassword());
            // The id is recorded only after a real creation, so the next call for this user skips
            // the server.
            PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).edit().putInt(creat_Account_success, URLS.getUser_id()).apply();
            if(hunxinCreatAccount!=null)hunxinCreatAccount.creaetAccountSuccess();
        } catch (HyphenateException e) {
            e.printStackTrace();
            // 账号已存在时按创建成功处理
            if(e.getMessage().contains("already exist")){
                if(hunxinCreatAccount!=null)hunxinCreatAccount.creaetAccountSuccess();
            }else {
                if(hunxinCreatAccount!=null)hunxinCreatAccount.onError(e);
            }
        }
    }

    /**
     * Logs the current user into chat, or reports success at once when the SDK already has a
     * session. Failures pass on the SDK's error code and message unchanged; a null listener is
     * accepted.
     */
    public static void login(HunxinLogin hunxinLogin){

        if (!EMClient.getInstance().isLoggedIn()) {
            EMClient.getInstance().login(String.valueOf(URLS.getUser_id()), URLS.getUserImPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    if(hunxinLogin!=null)hunxinLogin.loginSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    if(hunxinLogin!=null)hunxinLogin.onError(i,s);
                }
            });
        }else {
            if(hunxinLogin!=null)hunxinLogin.loginSuccess();
        }

    }
    /**
     * Registers the delegate classes that draw each kind of chat message row, including the app's
     * own location, text and order delegates; EaseTextAdapterDelegate is set as the default type.
     */
    private static void registerConversationType() {
        Log.e("qqq", "registerConversationType: ");
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(EaseExpressionAdapterDelegate.class)    //表情大图
                .addMessageType(EaseFileAdapterDelegate.class)   //文件
                .addMessageType(EaseImageAdapterDelegate.class)    //图片
                .addMessageType(EaseCustomLocationAdapterDelegate.class)    //位置
                .addMessageType(EaseVideoAdapterDelegate.class)     //视频
                .addMessageType(EaseVoiceAdapterDelegate.class)     //语音
                .addMessageType(EaseCustomAdapterDelegate.class)     //定制
                .addMessageType(ChatTxtNewAdapterDelegate.class)
                .addMessageType(ChatTxtOrderNewAdapterDelegate.class)

                .setDefaultMessageType(EaseTextAdapterDelegate.class);//默认为文本消息
    }
    /**
     * Publishes a new nickname for the current user to the chat server; both callbacks are empty,
     * so callers get no confirmation and failures go unseen.
     */
    public static void updateUser(String nickname) {
        EMUserInfo userInfo = new EMUserInfo();
        userInfo.setUserId(String.valueOf(URLS.getUser_id()));
        userInfo.setNickname(nickname);
        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
            @Override
            public void onError(int error, String errorMsg) {

            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }
    /**
     * Installs the providers EaseIM queries while showing chats. Each settings method returns true
     * whatever the message, so every message may notify, sound and vibrate, and the speaker is
     * reported open. User lookups go to getEaseUser.
     */
    private static void initEaseUI(Context context){
        EaseIM.getInstance().setSettingsProvider(new EaseSettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }


        }).setUserProvider(new EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                    Log.e("qqq", "getUser:11111 "+username);
                    return getEaseUser(username);
            }
        });
    }

    /**
     * Builds a chat user from cached profile data. The nickname is stored under the username
     * itself and the avatar under the username written twice, so user "42" reads the keys "42" and
     * "4242". With a cached nickname it returns the user at once and calls updata to refresh the
     * cache quietly. Without one it returns null and calls updata(username, true), which fetches
     * the profile and then posts a contact_update event so views can ask again.
     */
    public static EaseUser getEaseUser(String username) {
        EaseUser easeUser=new EaseUser(username);
        String nickName = PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).getString(username, "");
        String photo = PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).getString(username+username, "");
        Log.e("qqq", "getEaseUser: "+nickName );
        if(!TextUtils.isEmpty(nickName)){
            easeUser.setNickname(nickName);
            // The avatar is passed on as an empty string when no photo was cached.
            easeUser.setAvatar(photo);
            updata(username,false);
            return easeUser;
        }else {
            updata(username,true);
            return null;
        }
    }

    /**
     * Fetches a user's details from the backend and writes nickname and avatar under the keys
     * getEaseUser reads. refresh is true only when the caller had nothing cached; in that case a
     * CONTACT event named "contact_update" is posted so listeners re-query the now-filled cache.
     * onFailure is empty, so a failed request leaves the cache unchanged.
     */
    public static void updata(final String username, final boolean refresh) {
        OkHttpUtils.get(URLS.userDetails(username), new OkHttpUtils.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) throws PackageManager.NameNotFoundException {
                // an answer without a user (e.g. one the backend doesn't know) leaves the profile as it is
                if (userInfo.getData() == null) {
                    return;
                }
                Log.e("qqq", "onSuccess: "+username+userInfo.getData().getNickName() );
                PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).edit().putString(username,userInfo.getData().getNickName()).apply();
                PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).edit().putString(username+username,userInfo.getData().getUserUrl()).apply();
                if(refresh){
                    EaseEvent contact_update = EaseEvent.create("contact_update", EaseEvent.TYPE.CONTACT);
                    // postValue may be called from any thread, and observers receive the event on
                    // the main thread.
                    LiveDataBus.get().with("contact_update").postValue(contact_update);
                }

            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

}
