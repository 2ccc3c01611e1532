/*
 * An Application subclass that stores itself in a static field for code without a Context, such as
 * the preference getters in URLS. On start it initialises chat and registers one message listener
 * for incoming messages. It then installs a process-wide Picasso whose downloader passes every
 * image address through URLS.route before opening it.
 */
package com.zx.zhuangxiu;

import android.app.Application;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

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
        // Set before the init calls below, so anything they run can already reach the instance.
        application = this;
        ImUtils.initIm(this);
        EMClient.getInstance().chatManager().addMessageListener(new IMMessageListener());
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new UrlConnectionDownloader(this) {
                @Override
                protected HttpURLConnection openConnection(Uri path) throws IOException {
                    // An image address on a .example host is fetched from the base server instead;
                    // other addresses pass unchanged.
                    return super.openConnection(Uri.parse(URLS.route(path.toString())));
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // a Picasso from an earlier start of the application in this process stays
        }
    }
}
