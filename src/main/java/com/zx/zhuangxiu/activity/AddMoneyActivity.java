/*
 * Collects a top-up amount, lets the user pick a payment channel in a dialog, and hands the
 * server's payment request to a payment screen. onCreate reads the passed balance and initView
 * wires the input filters and click handlers. A jine_tixian click opens the dialog through
 * showAddMoneyDialogDialog, whose confirm button posts the amount to URLS.addMoney() and stores
 * the returned paylogId. getjiesuan then uses the paylogId and payTYpe fields to fetch request
 * data, starts AilPayActivity for 2 or WeiXinZFActivity for 3, and finishes this screen.
 */
package com.zx.zhuangxiu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.model.ShopFreeBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.DecimalDigitsInputFilter;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;
import com.zx.zhuangxiu.view.MyPopupWindow;

import okhttp3.FormBody;

/**
 * Acts as the single click listener for jine_tixian, jine_mingxi and jine_back, and onClick
 * dispatches on the view id.
 */
public class AddMoneyActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mMingXi;
    private MyPopupWindow mPopupWindow;
    private TextView jine_back;
    /**
     * Comes from the "balance" extra and is only shown in jine_money; the entered amount is not
     * compared with it.
     */
    private double balance;
    private TextView jine_money;
    private EditText jine_jine;
    private TextView jine_tixian;
    /**
     * Written by the addMoney success callback just before getjiesuan parses it with
     * Integer.parseInt, so it has to hold a whole number by then.
     */
    private String paylogId = "";
    /**
     * Each dialog resets this to 2, the radio it shows checked; if no radio is touched it stays 2.
     */
    int payTYpe = 2;//记录支付类型  2 支付宝支付  3 微信支付
    /**
     * Assigned at the end of showAddMoneyDialogDialog. The dialog's button listeners read this
     * field, and they can only fire after create has assigned it.
     */
    private AlertDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        Intent intent = getIntent();
        // Falls back to 0 when the starting intent carries no "balance" extra.
        balance = intent.getDoubleExtra("balance", 0);
        initView();
    }

    private void initView() {
        mMingXi = (TextView) findViewById(R.id.jine_mingxi);
        jine_back = (TextView) findViewById(R.id.jine_back);
        jine_money = (TextView) findViewById(R.id.jine_money);
        jine_tixian = (TextView) findViewById(R.id.jine_tixian);
        jine_jine = (EditText) findViewById(R.id.jine_jine);
        jine_tixian.setOnClickListener(this);
        mMingXi.setOnClickListener(this);
        jine_back.setOnClickListener(this);
        jine_money.setText(String.valueOf(balance));


        //过滤输入的信息
        InputFilter[] filters = new InputFilter[2];
        // The LengthFilter in the next slot caps the text at 8 characters, so an amount with two
        // decimals can go up to 12345.67.
        filters[0] = new DecimalDigitsInputFilter(2);
        filters[1] = new InputFilter.LengthFilter(8); // 设置长度
        jine_jine.setFilters(filters);
        // All three callbacks are empty, so typing has no effect beyond the filters.
        jine_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Leaving by the back key reports the same result as the jine_back button.
                setResult(RESULT_OK);
                finish();
                return false;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jine_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.jine_tixian:
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the toast.
                String s = jine_jine.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(s)) {
                    // The amount is parsed to a double here and later written back into the
                    // request body as a string.
                    showAddMoneyDialogDialog(URLS.getUser_id(), Double.parseDouble(s));
                } else {
                    Toast.makeText(this, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 展示支付方式的dialog
     */
    private void showAddMoneyDialogDialog(int user_id, double money) {
        // Resets the channel on every open so a choice from an earlier dialog doesn't carry over;
        // this matches the radio the layout shows checked.
        payTYpe = 2;
        // Hides the soft keyboard before the dialog appears.
        SoftKeyboardUtil.hideSoftKeyboard(this);

        View view = LayoutInflater.from(this).inflate(R.layout.add_money_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        TextView noBtn = (TextView) view.findViewById(R.id.kefu_dialog_quxiao);
        TextView yesBtn = (TextView) view.findViewById(R.id.kefu_dialog_hujiao);

        RadioButton radiozhifubao = (RadioButton) view.findViewById(R.id.radiozhifubao);
        RadioButton radioweixin = (RadioButton) view.findViewById(R.id.radioweixin);
        // Each listener acts only when its button becomes checked, so payTYpe always follows the
        // most recently checked radio.
        radiozhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 2;
                }
            }
        });
        radioweixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 3;
                }
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before the request starts, so it is gone while the network
                // call runs.
                confirmDialog.dismiss();
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Both branches post the same body to the same URL; payTYpe only matters later, in
                // getjiesuan.
                if (payTYpe == 3) {
                    FormBody body = new FormBody.Builder()
                            .add("userId", "" + URLS.getUser_id())
                            .add("money", "" + money)
                            .build();
                    OkHttpUtils.post(URLS.addMoney(), body, new OkHttpUtils.ResultCallback<ShopFreeBean>() {
                        @Override
                        public void onSuccess(ShopFreeBean response) {
                            // A result of 1 means the order was created; any other value shows the
                            // server's msg and stops.
                            if (response.getResult() != 1) {
                                Toast.makeText(AddMoneyActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ShopFreeBean.DataBean shopFree = response.getData();
                            // The id must be stored before calling getjiesuan, which reads it from
                            // the field rather than taking a parameter.
                            paylogId = shopFree.getPaylogId();
                            getjiesuan();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(AddMoneyActivity.this, "支付失败哦", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    FormBody body = new FormBody.Builder()
                            .add("userId", "" + URLS.getUser_id())
                            .add("money", "" + money)
                            .build();
                    OkHttpUtils.post(URLS.addMoney(), body, new OkHttpUtils.ResultCallback<ShopFreeBean>() {
                        @Override
                        public void onSuccess(ShopFreeBean response) {
                            if (response.getResult() != 1) {
                                Toast.makeText(AddMoneyActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ShopFreeBean.DataBean shopFree = response.getData();
                            paylogId = shopFree.getPaylogId();
                            getjiesuan();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(AddMoneyActivity.this, "支付失败哦", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });

        confirmDialog = builder.create();
        // Re-sets the same view with zero spacing on all four sides.
        confirmDialog.setView(view, 0, 0, 0, 0);
        confirmDialog.show();

    }

    private void getjiesuan() {
        // The URL is built from the stored id and channel, e.g. paylogId "105" with payTYpe 3 asks
        // for request data for log 105 on the channel 3 path.
        OkHttpUtils.get(URLS.jiesaun(Integer.parseInt(paylogId), payTYpe), new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
            @Override
            public void onSuccess(ZhifubaoBean response) {
                if (response.getResult() == 1) {
                    // The request data is passed as the "pay" extra, and finish removes this
                    // screen so Back does not return here.
                    if (payTYpe == 2) {
                        Intent intent = new Intent(AddMoneyActivity.this, AilPayActivity.class);
                        intent.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                        finish();
                    } else if (payTYpe == 3) {
                        Intent intent = new Intent(AddMoneyActivity.this, WeiXinZFActivity.class);
                        intent.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A non-1 result here and a network failure below both show the same generic
                    // toast.
                    Toast.makeText(AddMoneyActivity.this, "支付失败哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(AddMoneyActivity.this, "支付失败哦", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
