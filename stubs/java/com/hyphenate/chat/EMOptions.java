// Stand-in for the IM SDK's EMOptions (com.hyphenate.chat), whose SDK can't run here: the client's settings.
package com.hyphenate.chat;

public class EMOptions {

    private String appKey;
    private boolean autoLogin = true;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
