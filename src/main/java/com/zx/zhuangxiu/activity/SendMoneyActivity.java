/*
 * Collects a deposit amount, creates a wallet transfer order on the server for the receiver id
 * passed in by actionStartForResult, then lets the user pick a payment channel and settles that
 * order. Control runs from submit to createDepositOrder to showAddMoneyDialogDialog, through an
 * optional wallet confirmation, and on to getjiesuan. getjiesuan either hands the server's request
 * data to the Alipay or WeChat screen or finishes directly after a wallet payment. The order id
 * from creation is kept in paylogId and the chosen channel in payTYpe, and getjiesuan reads both,
 * so an order must be created before settling. The screen also finishes with a result when a
 * "send_money" event arrives on the shared message view model.
 */
package com.zx.zhuangxiu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.hyphenate.easeui.model.EaseEvent;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.im.MessageViewModel;
import com.zx.zhuangxiu.model.DepositBillBean;
import com.zx.zhuangxiu.model.PostSendMoneyBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.DecimalDigitsInputFilter;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;

import okhttp3.RequestBody;

public class SendMoneyActivity extends AppCompatActivity {
    private EditText etMoney;
    private TextView tvSubmit;
    private Dialog bottomDialog;
    /**
     * Holds whichever dialog was shown last. The channel dialog and the wallet confirmation both
     * assign it, so each dismiss call acts on the dialog currently open.
     */
    private AlertDialog confirmDialog;
    // 2: Alipay, 3: WeChat Pay, 5: wallet
    int payTYpe=2;
    /**
     * Stays -1 until an order is created successfully; getjiesuan sends whatever value it holds.
     */
    private int paylogId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_money_activity);
        initView();
        initListener();
        /*noinspection unchecked*/
        new ViewModelProvider(this).get(MessageViewModel.class).getMessageChange().with("send_money", EaseEvent.class)
                .observe(this, event -> onMoneySent(event));

    }

    private void onMoneySent(EaseEvent event) {
        // The event itself is ignored; only its arrival matters.
        finishWithResult();
    }

    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvSubmit.setOnClickListener(v -> submit());
    }

    private void initView() {
        etMoney = findViewById(R.id.et_money);
        // The length filter caps the text at 8 characters including the decimal point, so 12345.67
        // is the longest two-decimal amount that fits.
        etMoney.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2),new InputFilter.LengthFilter(8)});
        tvSubmit = findViewById(R.id.tv_submit);
    }

    public void submit() {
        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            Toast.makeText(SendMoneyActivity.this, "请输入定金金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unparseable text such as "." leaves money at 0, so it gets the same prompt as empty
        // input, as does "0.00".
        double money = 0;
        try {
            money = Double.parseDouble(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
            if (money ==0){
                Toast.makeText(SendMoneyActivity.this, "请输入定金金额", Toast.LENGTH_SHORT).show();
                return;
            }
            // valueOf goes through Double.toString and toPlainString avoids exponent notation, so
            // 100 becomes "100.0" and 12.50 becomes "12.5".
            String totalPrice=java.math.BigDecimal.valueOf(money).toPlainString();
            Gson gson=new Gson();
          // The bean carries the receiver id from the launching intent, an empty string, the
          // normalised amount, and the current user id as text.
          String json=  gson.toJson(new PostSendMoneyBean(getIntent().getStringExtra("receveid"),"",totalPrice,""+  URLS.getUser_id()));
          createDepositOrder(json,totalPrice);
    }
    public void createDepositOrder(String json,String total_money){

            RequestBody body = RequestBody.create(Constants.JSON, json);
        Log.e("TAG", "submit: toJson" +json);
            OkHttpUtils.post(URLS.createWalletTransferOrder(), body, new OkHttpUtils.ResultCallback<DepositBillBean>() {

                @Override
                public void onSuccess(DepositBillBean response) {
                    // Any result other than 1 shows the server message and stops, leaving paylogId
                    // unchanged.
                    if (response.getResult() != 1) {
                        Toast.makeText(SendMoneyActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    paylogId=response.getData().getId();
                    // The amount is re-parsed from the same string that was sent, so the wallet
                    // check compares the balance against exactly the ordered amount.
                    showAddMoneyDialogDialog(response.getData().getBalance(),Double.parseDouble(total_money));
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(SendMoneyActivity.this, "订单生成失败哦", Toast.LENGTH_SHORT).show();
                }
            });


    }
    private void showAddMoneyDialogDialog(double jiaoyi_money,double total_money){
        // Reset on every opening so a channel chosen in an earlier dialog does not carry over into
        // this one.
        payTYpe=2;
            SoftKeyboardUtil.hideSoftKeyboard(this);

            View layoutView = LayoutInflater.from(SendMoneyActivity.this).inflate(R.layout.add_dingjin_dialog, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(SendMoneyActivity.this);

            builder.setView(layoutView);

            TextView kefu_dialog_quxiao = (TextView) layoutView.findViewById(R.id.kefu_dialog_quxiao);

            TextView kefu_dialog_hujiao = (TextView) layoutView.findViewById(R.id.kefu_dialog_hujiao);
            TextView tv_qianbao = (TextView) layoutView.findViewById(R.id.tv_qianbao);
            tv_qianbao.setText(""+jiaoyi_money);
            RadioButton radiozhifubao = (RadioButton) layoutView.findViewById(R.id.radiozhifubao);
            RadioButton radioweixin = (RadioButton) layoutView.findViewById(R.id.radioweixin);
            RadioButton qianbaozhifu = (RadioButton) layoutView.findViewById(R.id.qianbaozhifu);
            // The wallet option is disabled when the balance is below the amount. For example, a
            // balance of 50.0 against 80.0 disables it, so payTYpe can become 5 only when the
            // balance covers the deposit.
            qianbaozhifu.setEnabled(jiaoyi_money>=total_money);
            // Each listener writes payTYpe only when its own button becomes checked; being
            // unchecked changes nothing.
            radiozhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payTYpe=2;
                    }
                }
            });
            radioweixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payTYpe=3;
                    }
                }
            });
        qianbaozhifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payTYpe=5;
                }
            }
        });
            kefu_dialog_quxiao.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });

            // Wallet payment goes through a second confirmation dialog, while the other channels
            // settle at once with the current payTYpe.
            kefu_dialog_hujiao.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    if (payTYpe==5){
                        showConfirmDialogDialog("钱包支付","确定使用钱包支付吗？");
                    }else {
                        getjiesuan();
                    }
                }
            });

            confirmDialog = builder.create();

            // Setting the view again with zero spacing drops the default padding around the custom
            // layout.
            confirmDialog.setView(layoutView, 0, 0, 0, 0);

            confirmDialog.show();
    }

    private void getjiesuan(){
            // The order id and channel are read when the request is built, so they must already be
            // set by the dialog flow.
            OkHttpUtils.get(URLS.jiesaun(paylogId, payTYpe), new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
                @Override
                public void onSuccess(ZhifubaoBean response) {
                    // Only a result of 1 acts. Any other result, like a network failure, leaves
                    // the screen as is with a failure toast.
                    if (response.getResult()==1) {
                    // For Alipay and WeChat this screen stays open after launching the payment
                    // screen. It can finish with a result only through the "send_money" event; a
                    // back press finishes it without setting one.
                    if (payTYpe==2){
                                Intent intent = new Intent(SendMoneyActivity.this, AilPayActivity.class);
                        intent.putExtra("sendmoney", true);
                        intent.putExtra("pay",response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    }else if (payTYpe==3){
                            Intent intent = new Intent(SendMoneyActivity.this, WeiXinZFActivity.class);
                        intent.putExtra("sendmoney", true);
                        intent.putExtra("pay",response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    }else if (payTYpe==5){
                        Toast.makeText(SendMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Wallet payment needs no further screen, so success finishes immediately
                        // with the result.
                        finishWithResult();
                    }

                    } else {
                        Toast.makeText(SendMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(SendMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            });
    }
    /**
     * The "money" extra is the trimmed text as typed, not the normalised amount. For example,
     * "12.50" is returned while "12.5" was sent with the order. "remark" is always empty.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
            intent.putExtra("money",etMoney.getText().toString().trim());
            intent.putExtra("remark","");
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * The first argument fills the heading view and the second the message view. The dialog
     * replaces the already dismissed channel dialog in confirmDialog.
     */
    private void showConfirmDialogDialog(String dianhua,String contect){
            SoftKeyboardUtil.hideSoftKeyboard(this);

            View layoutView = LayoutInflater.from(SendMoneyActivity.this).inflate(R.layout.score_balance_dialog, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(SendMoneyActivity.this);

            builder.setView(layoutView);

            TextView kefu_dialog_quxiao = (TextView) layoutView.findViewById(R.id.kefu_dialog_quxiao);

            TextView kefu_dialog_hujiao = (TextView) layoutView.findViewById(R.id.kefu_dialog_hujiao);
            TextView score_message = (TextView) layoutView.findViewById(R.id.score_message);
        TextView kefu_dialog_dianhua = layoutView.findViewById(R.id.kefu_dialog_dianhua);
        kefu_dialog_dianhua.setText(dianhua);
        score_message.setText(contect);
            kefu_dialog_quxiao.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            kefu_dialog_hujiao.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    confirmDialog.dismiss();
                    // payTYpe is still 5 here, so settlement takes the wallet branch.
                    getjiesuan();

                }
            });


        confirmDialog = builder.create();
        confirmDialog.setView(layoutView, 0, 0, 0, 0);

        confirmDialog.show();
    }

    /**
     * Callers get the result in onActivityResult under requestCode, carrying the "money" and
     * "remark" extras set by finishWithResult.
     */
    public static void actionStartForResult(Fragment fragment, int requestCode, String receveid) {
        // The fragment's host activity serves as the launch context, and the result goes back to
        // the fragment under requestCode.
        Intent intent = new Intent(fragment.getActivity(), SendMoneyActivity.class);
        intent.putExtra("receveid",receveid);
        fragment.startActivityForResult(intent, requestCode);
    }
}
