package com.zx.zhuangxiu;

import android.app.Application;

import com.hyphenate.chat.EMClient;
import com.zx.zhuangxiu.im.IMMessageListener;
import com.zx.zhuangxiu.im.ImUtils;

public class ECApplication extends Application {

    private static ECApplication application;

    public static ECApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ImUtils.initIm(this);
        EMClient.getInstance().chatManager().addMessageListener(new IMMessageListener());
    }
}
