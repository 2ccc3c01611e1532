// Stand-in for the IM SDK's EMUserInfo (com.hyphenate.chat), whose SDK can't run here: a user's profile on the IM
// server.
package com.hyphenate.chat;

public class EMUserInfo {

    private String userId;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
