/*
 * Takes a deposit order from the user and carries it through to payment. On create it fetches the
 * list of usage remarks for a bottom picker. The user then unlocks a slider and requests an SMS
 * code, which starts a 60-second countdown on the send button, and submits phone, amount, remark
 * and code. submit checks these and posts them as JSON to create the order. The returned id is
 * kept in paylogId, and a payment-method dialog opens with the returned balance. The chosen method
 * in payTYpe goes with paylogId to the settlement request. Its reply opens AilPayActivity or
 * WeiXinZFActivity, or finishes the screen after a wallet payment. The checkPass flag set by the
 * slider gates both the code request and submission.
 */
package com.zx.zhuangxiu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.goodsmanager.adapter.RemarkListAdapter;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.RemarkBean;
import com.zx.zhuangxiu.model.DepositBillBean;
import com.zx.zhuangxiu.model.DepositUseBean;
import com.zx.zhuangxiu.model.PostDepositBean;
import com.zx.zhuangxiu.model.YanzhengmaBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.DecimalDigitsInputFilter;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;
import com.zx.zhuangxiu.view.VerificationSeekBar;

import java.util.ArrayList;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;

import okhttp3.RequestBody;

/**
 * 订定金
 */
public class DepositActivity extends AppCompatActivity {

    //滑动验证
    private VerificationSeekBar seekbar;
    // 滑动验证是否成功
    private boolean checkPass = false;
    //手机号
    private EditText etPhone;
    //定金金额
    private EditText etMoney;
    //定金用途备注
    private EditText etRemark;
    //验证码
    private EditText etCode;
    //确认按钮
    private TextView tvSubmit;
    //发送验证码按钮
    private TextView tvSendCode;

    //备注底部弹出框
    private Dialog bottomDialog;

    /**
     * Created by initDialog only the first time the bottom dialog is shown, then reused. Its item
     * positions index straight into remarkBeanArrayList.
     */
    private RemarkListAdapter remarkListAdapter;
    //备注数组
    private ArrayList<RemarkBean> remarkBeanArrayList = new ArrayList<>();

    //支付相关弹框
    private AlertDialog confirmDialog;
    /**
     * Only 2, 3 and 5 are set here, and getjiesuan uses that value to pick the next screen. Each
     * payment dialog resets it to 2, the radio it shows checked.
     */
    int payTYpe = 2;
    //订单id
    private int paylogId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        //初始化
        initView();
        // initView has to run first, because initListener attaches listeners to tvSendCode,
        // tvSubmit and seekbar, which stay null until initView looks them up.
        initListener();
        //定金用途列表
        getDepositUse();
    }

    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        //点击显示下拉框
        findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the startup fetch returned nothing or has not arrived yet, a tap fetches
                // again instead of opening the picker. getDepositUse never opens the dialog
                // itself, so the list appears only on a later tap.
                if (remarkBeanArrayList.isEmpty()) {
                    getDepositUse();
                } else {
                    showBottomDialog();
                }
            }
        });


        //点击发送验证码
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(DepositActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the trimmed length is checked. Exactly 11 characters passes, while 10 or 12
                // is rejected with the same toast that submit uses.
                if (etPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(DepositActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //滑动验证没通过
                if (!checkPass) {
                    Toast.makeText(DepositActivity.this, "请向右滑动解锁", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only with an 11-character phone and a passed slider.
                getyanzhengma();
            }
        });

        //确认上传
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        //滑动验证是否成功
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release counts only at full progress. Anything short snaps back to 0. Once
                // passed, the bar is disabled, so checkPass stays true for the rest of this
                // screen's life.
                if (seekBar.getProgress() == seekBar.getMax()) {
                    seekbar.setEnabled(false);
                    ((TextView) findViewById(R.id.tv_lock)).setText("验证通过");
                    ((TextView) findViewById(R.id.tv_lock)).setTextColor(Color.WHITE);
                    checkPass = true;
                } else {
                    seekBar.setProgress(0);
                }
            }
        });

    }

    private void initView() {
        seekbar = (VerificationSeekBar) findViewById(R.id.sb_progress);
        etPhone = (EditText) findViewById(R.id.et_phone_number);
        etMoney = (EditText) findViewById(R.id.et_money);
        //保留两位小数
        etMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});
        etRemark = (EditText) findViewById(R.id.et_remark);
        etCode = (EditText) findViewById(R.id.et_code);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSendCode = (TextView) findViewById(R.id.tv_send_code);

    }


    /**
     * 显示底部dialog
     */
    public void showBottomDialog() {
        // Built once and reused, so the adapter and click handlers are set up on the first show
        // only.
        if (bottomDialog == null) {
            initDialog();
        }
        bottomDialog.show();
    }


    /***
     * RecyclerView弹出框
     */
    public void initDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.remark_botttom_dialog, null);
        bottomDialog.setContentView(contentView);
        RecyclerView history_recyclerView = contentView.findViewById(R.id.goods_search_recyclerView);
        remarkListAdapter = new RemarkListAdapter(this, new ArrayList<>(), R.layout.item_remark);
        history_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        history_recyclerView.setAdapter(remarkListAdapter);
        remarkListAdapter.setData(remarkBeanArrayList);
        remarkListAdapter.updateData(remarkBeanArrayList);
        remarkListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is read from remarkBeanArrayList rather than from the adapter, so
                // both must keep the same order. The cursor is then moved to the end of the
                // inserted text.
                String desc = remarkBeanArrayList.get(position).desc;
                etRemark.setText(desc);
                etRemark.setSelection(desc.length());
                bottomDialog.dismiss();

            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> bottomDialog.dismiss());
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        //设置宽度，获取手机屏幕的宽度
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }


    /**
     * 点击提交
     */
    public void submit() {
        // validate  手机号验证
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(DepositActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            Toast.makeText(DepositActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // validate  定金
        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            Toast.makeText(DepositActivity.this, "请输入定金金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the text fails to parse, money stays 0. That input then gets the same "enter amount"
        // toast as "0" or "0.00".
        double money = 0;
        try {
            money = Double.parseDouble(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (money == 0) {
            Toast.makeText(DepositActivity.this, "请输入定金金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // validate  定金用途备注
        if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            Toast.makeText(DepositActivity.this, "请输入用途备注", Toast.LENGTH_SHORT).show();
            return;
        }
        // validate  滑动验证
        //滑动验证没通过
        if (!checkPass) {
            Toast.makeText(DepositActivity.this, "请向右滑动解锁", Toast.LENGTH_SHORT).show();
            return;
        }
        // validate  验证码
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            Toast.makeText(DepositActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        String code = etCode.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The plain text of the double, so "12.50" becomes "12.5", "100" becomes "100.0" and
        // "12345678" stays "12345678". This same string is sent in the body and parsed back for
        // the balance check.
        String moneyText = java.math.BigDecimal.valueOf(money).toPlainString();
        // The user id becomes text by concatenation, and Gson serializes the bean into the JSON
        // request body.
        String toJson = new Gson().toJson(new PostDepositBean(URLS.getUser_id() + "", moneyText, code, remark, phone));

        // moneyText is passed along so the success callback compares the balance against exactly
        // the amount that was sent.
        createDepositOrder(toJson, moneyText);

    }

    /**
     * On result 1 it stores the new order id in paylogId, which getjiesuan later sends, and opens
     * the payment dialog with the returned balance. Any other result shows the server's message
     * and leaves the form filled so the user can resubmit.
     */
    public void createDepositOrder(String toJson, String money) {
        RequestBody requestBody = RequestBody
                .create(Constants.JSON, toJson);
        OkHttpUtils.post(URLS.createDepositOrder(), requestBody, new OkHttpUtils.ResultCallback<DepositBillBean>() {
            @Override
            public void onSuccess(DepositBillBean response) {
                if (response.getResult() != 1) {
                    Toast.makeText(DepositActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This has to be set before the dialog opens, because every settlement path reads
                // paylogId.
                paylogId = response.getData().getId();
                Toast.makeText(DepositActivity.this, "订单生成成功", Toast.LENGTH_SHORT).show();
                // 显示支付方式
                showAddMoneyDialogDialog(response.getData().getBalance(), Double.parseDouble(money));
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(DepositActivity.this, "订单生成失败哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取定金用途
     */
    public void getDepositUse() {
        // A null or empty reply keeps the old list. Otherwise the contents are replaced in place,
        // so the dialog's click handler keeps indexing the same list object. Failures stay silent,
        // and tapping tv_select retries.
        OkHttpUtils.get(URLS.depositUse(), new OkHttpUtils.ResultCallback<DepositUseBean>() {
            @Override
            public void onSuccess(DepositUseBean response) {
                if (response.getData() == null || response.getData().isEmpty()) {
                    return;
                }
                remarkBeanArrayList.clear();
                remarkBeanArrayList.addAll(response.getData());
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    private CountDownTimer timer;

    /**
     * 发送验证码倒计时操作
     *
     * @param textView
     */
    private void CountDown(final TextView textView) {
        // The button stays disabled from here until onFinish. The timer field holds only the
        // latest countdown, which onDestroy and the failure path cancel.
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        textView.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms remaining shows as "59秒后可重发".
                textView.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取验证码");

            }
        };
        timer.start();
    }

    /**
     * 获取定金验证码
     */
    public void getyanzhengma() {
        String phone = etPhone.getText().toString().trim();
        // The countdown and its "sent" toast start before the request returns. A failed request
        // stops it, frees the button and shows why.
        CountDown(tvSendCode);
        OkHttpUtils.get(URLS.getDepositcode(phone), new OkHttpUtils.ResultCallback<YanzhengmaBean>() {
            @Override
            public void onSuccess(YanzhengmaBean response) {
                if (response.getResult() != 1) {
                    // A non-1 result goes through the same path as a network failure, so the
                    // server's message is shown and the countdown is reset.
                    onFailure(new Exception(response.getMsg()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                // cancel alone stops the ticks but does not call onFinish. Calling onFinish
                // directly re-enables the button and restores its label at once.
                timer.cancel();
                timer.onFinish();
                Toast.makeText(DepositActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested. Cancelling it stops ticks from writing
        // to the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * 支付方式选择
     */
    private void showAddMoneyDialogDialog(double yue, double money) {
        payTYpe = 2;
        // The keyboard left open from the form is hidden so it doesn't cover the dialog.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        //加载dialog的内容
        View view = LayoutInflater.from(this).inflate(R.layout.add_dingjin_dialog, null);//dialg的内容

        //创建dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(view);

        //加载取消和确定按钮
        TextView cancel = (TextView) view.findViewById(R.id.kefu_dialog_quxiao);
        TextView confirm = (TextView) view.findViewById(R.id.kefu_dialog_hujiao);

        TextView tvQianBao = (TextView) view.findViewById(R.id.tv_qianbao);

        // The balance is shown through double-to-string conversion, so a balance of 100 shows as
        // "100.0".
        tvQianBao.setText(yue + "");


        //radioButton
        RadioButton zhifubao = view.findViewById(R.id.radiozhifubao);
        RadioButton wenxin = view.findViewById(R.id.radioweixin);
        RadioButton qianbao = view.findViewById(R.id.qianbaozhifu);

        // The wallet option is enabled only when the balance covers the amount. With money 50.0, a
        // balance of 50.0 enables it and 49.99 disables it.
        if (yue >= money) {
            qianbao.setEnabled(true);
        } else {
            qianbao.setEnabled(false);
        }
        // Each listener writes payTYpe only when its button becomes checked. The button being
        // unchecked at the same moment therefore never overwrites the new choice.
        zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 2;
                }
            }
        });
        wenxin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 3;
                }
            }
        });
        qianbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 5;
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });


        // A wallet payment needs one more confirmation dialog, while the other methods go straight
        // to settlement.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (payTYpe == 5) {
                    showConfirmDialogDialog("钱包支付", "确定使用钱包支付吗？");
                } else {
                    getjiesuan();

                }
            }
        });

        // The cancel and confirm handlers read the confirmDialog field when clicked, so they
        // dismiss whichever dialog was stored last, which is this one while it is showing.
        confirmDialog = builder.create();
        // This re-sets the same view with zero spacing around it, so the layout fills the dialog.
        confirmDialog.setView(view, 0, 0, 0, 0);
        confirmDialog.show();
    }

    /**
     * Sends paylogId and the current payTYpe. payTYpe is read again in the callback, so the branch
     * follows its value when the reply arrives.
     */
    private void getjiesuan() {
        OkHttpUtils.get(URLS.jiesaun(paylogId, payTYpe), new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
            @Override
            public void onSuccess(ZhifubaoBean response) {
                // Only result 1 leads anywhere. Any other result, and any failure, leaves the user
                // on this screen with a failure toast.
                if (response.getResult() == 1) {
                    if (payTYpe == 2) {
                        //支付宝
                        Intent intent1 = new Intent(DepositActivity.this, AilPayActivity.class);
                        // The request data string from the reply goes to the next screen as the
                        // "pay" extra.
                        intent1.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent1);
                        // This screen finishes 1500 ms after the payment screen starts. seekbar
                        // serves only as a view to post the delayed task from.
                        seekbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    } else if (payTYpe == 3) {
                        //微信
                        Intent intent1 = new Intent(DepositActivity.this, WeiXinZFActivity.class);
                        intent1.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent1);
                        seekbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    } else if (payTYpe == 5) {
                        //钱包
                        Toast.makeText(DepositActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // A wallet payment needs no further screen, so the activity closes at once
                        // after the toast.
                        finish();
                    }

                } else {
                    Toast.makeText(DepositActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(DepositActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This dialog reuses the confirmDialog field, so its own buttons dismiss it. Confirming then
     * settles with payTYpe still 5, as it was when the payment dialog opened this one.
     */
    private void showConfirmDialogDialog(String title, String message) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        //加载dialog的内容
        View view = LayoutInflater.from(this).inflate(R.layout.score_balance_dialog, null);//dialg的内容

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(view);

        //加载取消和确定按钮
        TextView cancel = (TextView) view.findViewById(R.id.kefu_dialog_quxiao);
        TextView confirm = (TextView) view.findViewById(R.id.kefu_dialog_hujiao);
        TextView messageS = (TextView) view.findViewById(R.id.score_message);
        TextView zhifuTitle = (TextView) view.findViewById(R.id.kefu_dialog_dianhua);

        zhifuTitle.setText(title);
        messageS.setText(message);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                getjiesuan();
            }
        });

        confirmDialog = builder.create();
        confirmDialog.setView(view, 0, 0, 0, 0);
        confirmDialog.show();
    }
}
