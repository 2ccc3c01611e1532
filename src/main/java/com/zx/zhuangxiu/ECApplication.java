package com.zx.zhuangxiu;

import android.app.Application;

public class ECApplication extends Application {

    private static ECApplication application;

    public static ECApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
