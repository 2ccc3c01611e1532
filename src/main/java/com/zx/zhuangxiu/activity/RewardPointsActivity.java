/*
 * Shows the user's points balance, its rules and an expiry note, and exchanges a typed number of
 * points through a server call. onCreate reads the rule text, expiry text and balance from the
 * intent. initView fills the views and installs a watcher that flags amounts above the balance.
 * Tapping the exchange button checks the amount again and opens a confirmation dialog. Only the
 * dialog's confirm button calls getTiXianInfo, which sends the request and closes the screen with
 * RESULT_OK on success; leaving by the back key or the back view also returns RESULT_OK.
 */
package com.zx.zhuangxiu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.model.TiXianBean;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;

public class RewardPointsActivity extends AppCompatActivity implements View.OnClickListener {


    private String scoreRule;//规则
    private String scoreExpire;//过期
    private TextView rules;// 规则
    private TextView mMingXi;
    private TextView jine_back;
    private TextView jine_money;
    private TextView jine_tixian;
    private EditText jine_jine;
    /**
     * Balance from the intent, 0 when the extra is missing; typed amounts are compared against it
     * as whole numbers.
     */
    private double score;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog confirmDialog;
    private TextView warning;
    private TextView tips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_points);
        scoreRule = getIntent().getStringExtra("pointsRule");
        scoreExpire = getIntent().getStringExtra("pointsExpire");
        score = getIntent().getDoubleExtra("score",0);
        initView();

    }


    private void initView() {
        mMingXi = (TextView) findViewById(R.id.jine_mingxi);
        jine_back = (TextView) findViewById(R.id.jine_back);
        jine_money = (TextView) findViewById(R.id.jine_money);
        jine_tixian = (TextView) findViewById(R.id.jine_tixian);
        jine_jine = (EditText) findViewById(R.id.jine_jine);
        warning = (TextView) findViewById(R.id.warning);
        tips = (TextView) findViewById(R.id.tips);
        rules = (TextView) findViewById(R.id.tv_rules);

        jine_tixian.setOnClickListener(this);
        mMingXi.setOnClickListener(this);
        jine_back.setOnClickListener(this);

        jine_money.setText(String.valueOf(score));
        rules.setText(scoreRule);
        // The expiry note is hidden entirely when no text was passed.
        if (!TextUtils.isEmpty(scoreExpire)){
            tips.setVisibility(View.VISIBLE);
            tips.setText(scoreExpire);
        }else {
            tips.setVisibility(View.GONE);
        }

        jine_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String info = s.toString().trim();
                // Amounts with a leading zero, such as 0 or 05, are cleared; setText triggers this
                // watcher again with empty text, which hides the warning.
                if (info.startsWith("0")) {
                    jine_jine.setText(null);
                }
                // The warning shows while the typed number exceeds the balance; with a balance of
                // 100.5, typing 100 hides it and typing 101 shows it.
                warning.setVisibility(!TextUtils.isEmpty(info) && Integer.parseInt(info) > score ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The caller gets RESULT_OK whether or not an exchange happened.
                setResult(RESULT_OK);
                this.finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.jine_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.jine_mingxi:
                intent.setClass(this, ScoreDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.jine_tixian://确认兑换
                String info = jine_jine.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    Toast.makeText(this, "请输入正确的积分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Amounts above the balance stop here with the warning shown; the request itself
                // is only reached from the confirmation dialog.
                if (Integer.parseInt(info) > score) {
                    warning.setVisibility(View.VISIBLE);
                    return;
                } else {
                    warning.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info)) {
                    showConfirmDialogDialog(URLS.getUser_id(), Integer.parseInt(info), "确认兑换 " + Integer.parseInt(info) + " 积分？");
                } else {
                    Toast.makeText(this, "请输入正确的积分", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getTiXianInfo(int userId, String score) {
        OkHttpUtils.get(URLS.scoreExchange(userId, score), new OkHttpUtils.ResultCallback<TiXianBean>() {
            @Override
            public void onSuccess(TiXianBean data) {
                // A result of 1 is the only success case; any other result shows the server's
                // message and keeps the screen open for another try.
                if (data.getResult() == 1) {
                    Toast.makeText(RewardPointsActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(RewardPointsActivity.this, "很抱歉，" + data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request shows only the exception message and leaves the screen open.
                Toast.makeText(RewardPointsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showConfirmDialogDialog(int userId, int score, String message) {
        // The keyboard is hidden first so it does not cover the dialog.
        SoftKeyboardUtil.hideSoftKeyboard(this);//关闭软键盘
        View inflate = LayoutInflater.from(this).inflate(R.layout.score_exchange_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        TextView quxiao = (TextView) inflate.findViewById(R.id.kefu_dialog_quxiao);
        TextView hujiao = (TextView) inflate.findViewById(R.id.kefu_dialog_hujiao);
        TextView score_message = inflate.findViewById(R.id.score_message);
        score_message.setText(message);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field, which is assigned below before the dialog is shown, so it is set
                // by the time either button can be tapped.
                confirmDialog.dismiss();
            }
        });
        hujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // The dialog closes before the request is sent, and the amount goes to the server
                // as a decimal string.
                getTiXianInfo(userId, score + "");
            }
        });
        confirmDialog = builder.create();
        // Zero spacing around the custom view, so its layout fills the dialog frame.
        confirmDialog.setView(inflate, 0, 0, 0, 0);
        confirmDialog.show();
    }
}
