// Stand-in for the IM SDK's EMUserInfo (com.hyphenate.chat), whose SDK can't run here: a user's profile on the IM
// server, its nickname; the user id is taken and not kept, as EMUserInfoManager files a profile under its owner.
package com.hyphenate.chat;

public class EMUserInfo {

    private String nickname;

    public void setUserId(String userId) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
