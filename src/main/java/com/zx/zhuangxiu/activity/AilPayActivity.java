package com.zx.zhuangxiu.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.easeui.model.EaseEvent;
import com.zx.zhuangxiu.billing.PayService;
import com.zx.zhuangxiu.im.MessageViewModel;

/**
 * Alipay: hands the "pay" request to the payment service, tells the outcome and finishes. Started with
 * "sendmoney"=true, a paid transfer is announced as the "send_money" event.
 */
public class AilPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PayService.pay(getIntent().getStringExtra("pay"))) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra("sendmoney", false)) {
                new ViewModelProvider(this).get(MessageViewModel.class)
                        .setMessageChange(EaseEvent.create("send_money", EaseEvent.TYPE.MESSAGE));
            }
        } else {
            Toast.makeText(this, unpaidText(), Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    protected String unpaidText() {
        return "支付宝支付未成功";
    }
}
