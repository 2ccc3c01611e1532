/*
 * Phone-number sign-in screen. onCreate goes straight to goHome when PhoneSignIn.signedInUser() is
 * nonzero. Otherwise the button checks the typed number and hands it to PhoneSignIn.signIn. goHome
 * starts the chat sign-in on its own thread, opens HomeActivity and finishes this screen, so the
 * back key does not come back here.
 */
package com.zx.zhuangxiu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.exceptions.HyphenateException;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.im.HunxinCreatAccount;
import com.zx.zhuangxiu.im.HunxinLogin;
import com.zx.zhuangxiu.im.ImUtils;
import com.zx.zhuangxiu.model.UserInfo;
import com.zx.zhuangxiu.signin.PhoneSignIn;
import com.zx.zhuangxiu.utils.ToastUtil;

/**
 * Sign-in by phone number. A user already signed in goes straight on to the home screen.
 */
public class PhoneLoginActivity extends AppCompatActivity {

    /**
     * Set only when the layout is shown, and signIn is reachable only from that layout's button,
     * so signIn never sees it null.
     */
    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PhoneSignIn.signedInUser() != 0) {
            goHome();
            // Returning here keeps the layout and views from being set up on a screen that goHome
            // has already finished.
            return;
        }
        setContentView(R.layout.activity_phone_login);
        phone = findViewById(R.id.login_phone);
        findViewById(R.id.login_button).setOnClickListener(this::signIn);
    }

    private void signIn(final View button) {
        String number = phone.getText().toString().trim();
        if (number.isEmpty()) {
            ToastUtil.showShort(this, getString(R.string.login_phone_empty));
            return;
        }
        // The match covers the whole trimmed string: a 1 followed by exactly ten digits, eleven in
        // all. For example, 10000000000 passes, while 1000000000 (ten digits) and 20000000000
        // fail.
        if (!number.matches("1\\d{10}")) {
            ToastUtil.showShort(this, getString(R.string.login_phone_wrong));
            return;
        }
        // Disabled while the request is out so a second tap cannot send it again. Only onFailure
        // turns it back on, since success leaves the screen.
        button.setEnabled(false);
        PhoneSignIn.signIn(this, number, new PhoneSignIn.Callback() {
            @Override
            public void onSignedIn() {
                goHome();
            }

            @Override
            public void onFailure(String msg) {
                button.setEnabled(true);
                ToastUtil.showShort(PhoneLoginActivity.this, msg);
            }
        });
    }

    private void goHome() {
        signInIm();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Signs the user in to chat: the IM account (made once, off the UI thread), the log-in, then the user's nickname.
     */
    private static void signInIm() {
        // The method is static, so the thread and its nested callbacks hold no reference to this
        // activity, which finishes right after. Each step starts only from the previous step's
        // success callback. Any onError or onFailure ends the chain at that step and shows
        // nothing.
        new Thread(() -> ImUtils.createAccount(new HunxinCreatAccount() {
            @Override
            public void creaetAccountSuccess() {
                ImUtils.login(new HunxinLogin() {
                    @Override
                    public void loginSuccess() {
                        OkHttpUtils.get(URLS.userDetails(String.valueOf(URLS.getUser_id())),
                                new OkHttpUtils.ResultCallback<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo response) {
                                        ImUtils.updateUser(response.getData().getNickName());
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
            }

            @Override
            public void onError(HyphenateException e) {
            }
        })).start();
    }
}
