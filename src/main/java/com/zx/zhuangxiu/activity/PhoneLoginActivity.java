package com.zx.zhuangxiu.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.R;

public class PhoneLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
    }
}
