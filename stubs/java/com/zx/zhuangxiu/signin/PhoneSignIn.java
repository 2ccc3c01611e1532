// Stand-in for the phone sign-in service, which is not rebuilt here. It asks the backend stand-in for the user of a
// phone (one user per phone; an unknown phone gets a new user) and records the signed-in user where the app reads
// it: the default SharedPreferences under URLS.USER_ID / URLS.USER_PHONE / URLS.USER_IM_PASSWORD (the chat password
// the backend issues), and Constants.userId; Constants.userType is the backend's userType of the user (1 for a
// registered worker).
package com.zx.zhuangxiu.signin;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.URLS;

public class PhoneSignIn {

    public interface Callback {
        void onSignedIn();

        void onFailure(String msg);
    }

    /** The user signed in on this device, 0 if none; mirrored into Constants.userId. */
    public static int signedInUser() {
        Constants.userId = URLS.getUser_id();
        return Constants.userId;
    }

    public static void signIn(final Context context, String phone, final Callback callback) {
        OkHttpUtils.get(URLS.base() + "/api/user/login?phone=" + Uri.encode(phone),
                new OkHttpUtils.ResultCallback<Answer>() {
                    @Override
                    public void onSuccess(Answer answer) {
                        if (answer.result != 1) {
                            callback.onFailure(answer.msg);
                            return;
                        }
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putInt(URLS.USER_ID, answer.data.id)
                                .putString(URLS.USER_PHONE, answer.data.phone)
                                .putString(URLS.USER_IM_PASSWORD, answer.data.imPassword).apply();
                        Constants.userId = answer.data.id;
                        Constants.userType = answer.data.userType;
                        callback.onSignedIn();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailure("登录失败，请检查网络");
                    }
                });
    }

    static class Answer {
        int result;
        String msg;
        User data;
    }

    static class User {
        int id;
        String phone;
        String imPassword;
        int userType;
    }
}
