package com.zx.zhuangxiu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.signin.PhoneSignIn;
import com.zx.zhuangxiu.utils.ToastUtil;

/**
 * Sign-in by phone number. A user already signed in goes straight on to the home screen.
 */
public class PhoneLoginActivity extends AppCompatActivity {

    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PhoneSignIn.signedInUser() != 0) {
            goHome();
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
        if (!number.matches("1\\d{10}")) {
            ToastUtil.showShort(this, getString(R.string.login_phone_wrong));
            return;
        }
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
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
