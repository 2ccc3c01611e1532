// Stand-in for the IM SDK's EMUserInfoManager (com.hyphenate.chat), whose SDK can't run here: the users' profiles
// on the IM server, kept in memory; a logged-in user updates their own.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {

    private final Map<String, EMUserInfo> infos = new HashMap<>();

    /** Answers with the nickname set. */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        EMUserInfo info = new EMUserInfo();
        info.setNickname(userInfo.getNickname());
        synchronized (this) {
            infos.put(me, info);
        }
        callback.onSuccess(info.getNickname());
    }
}
