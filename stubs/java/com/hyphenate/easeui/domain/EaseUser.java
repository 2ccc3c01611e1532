// Stand-in for the IM UI kit's EaseUser (com.hyphenate.easeui.domain), which needs the whole IM SDK: an IM user's
// nickname as the app gives it; the user name and avatar are taken and not kept, as the stand-in's rows show neither.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private String nickname;

    public EaseUser(String username) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
    }
}
