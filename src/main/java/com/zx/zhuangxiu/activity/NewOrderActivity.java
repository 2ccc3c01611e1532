/*
 * Shows the user's orders in a scrollable tab strip, one page per order status, and runs the
 * payment flow for an order. The flow goes in order: createDepositOrder fetches the order's pay
 * record and keeps its id, then showAddMoneyDialogDialog lets the user pick a payment option.
 * Choosing the wallet adds a second confirmation from showConfirmDialogDialog. getjiesuan then
 * sends the settlement request. The dialogs share the confirmDialog field, and the request reads
 * the paylogId and payTYpe fields set earlier in the flow.
 */
package com.zx.zhuangxiu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.NewOrderAdapter;
import com.zx.zhuangxiu.model.DepositBillBean;
import com.zx.zhuangxiu.model.MyOrderBean;
import com.zx.zhuangxiu.model.NewOrderTypeBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;
import com.zx.zhuangxiu.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewOrderActivity extends AppCompatActivity implements View.OnClickListener {

    private TabLayout mGoodsTab;
    private NoScrollViewPager goodsViewPager;
    /**
     * Tab definitions in display order, each pairing a status code with its title. They are filled
     * once from onCreate and handed to the pager adapter.
     */
    private final List<NewOrderTypeBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);

        // Must run before getTabTitles, which uses mGoodsTab and goodsViewPager and would
        // otherwise find them null.
        initView();
        getTabTitles();
    }

    private void getTabTitles() {
        // The first entry uses -1, unlike the positive codes of the other five tabs.
        mList.add(new NewOrderTypeBean(-1, "全部"));
        mList.add(new NewOrderTypeBean(1, "待付款"));
        mList.add(new NewOrderTypeBean(2, "待发货"));
        mList.add(new NewOrderTypeBean(3, "待收货"));
        mList.add(new NewOrderTypeBean(4, "已完成"));
        mList.add(new NewOrderTypeBean(6, "已取消"));
        mGoodsTab.setupWithViewPager(goodsViewPager);
        NewOrderAdapter adapter = new NewOrderAdapter(getSupportFragmentManager(), mList);
        goodsViewPager.setAdapter(adapter);
    }

    private void initView() {
        TextView mBackView = findViewById(R.id.serves_back);
        TextView mSearchView = findViewById(R.id.serves_search);
        mSearchView.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mGoodsTab = findViewById(R.id.goods_tab);
        goodsViewPager = findViewById(R.id.goods_viewpager);
        // Scrollable mode lets the six tabs run wider than the screen instead of being squeezed to
        // fit.
        mGoodsTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.serves_back) {
            onBackPressed();
        }
    }



    /**
     * Holds whichever dialog is showing. Each dialog's buttons dismiss it through this field,
     * which is safe because the payment dialog is dismissed before the confirmation dialog
     * replaces it.
     */
    private AlertDialog confirmDialog;
    /**
     * Stays -1 until a pay record loads successfully. getjiesuan sends whatever value it holds.
     */
    private int paylogId = -1;
    /**
     * Payment type sent to the server: 2 and 3 for the two external payment options, 5 for the
     * wallet. Each payment dialog sets it to the option it opens with, and a checked radio button
     * changes it.
     */
    int payTYpe = 2;

    /**
     * Looks up the pay record for the order's id, turned into a string by concatenation. Only a
     * result of 1 stores the record id and opens the payment dialog with the wallet balance and
     * the order's total price. Any other result shows the server's message, and a network failure
     * shows a toast.
     */
    public void createDepositOrder(final MyOrderBean.DataBean bean) {
        OkHttpUtils.get(URLS.getPaylogInfo(bean.getId() + ""), new OkHttpUtils.ResultCallback<DepositBillBean>() {
            @Override
            public void onSuccess(DepositBillBean response) {
                if (response.getResult() != 1) {
                    Toast.makeText(NewOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                paylogId = response.getData().getId();
                showAddMoneyDialogDialog(response.getData().getBalance(), bean.getTotalprice());
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(NewOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * For example, a balance of 80 against a price of 100 disables the wallet button, so only
     * types 2 or 3 can be chosen.
     */
    private void showAddMoneyDialogDialog(final double balance, double price) {
        SoftKeyboardUtil.hideSoftKeyboard(NewOrderActivity.this);
        View view = LayoutInflater.from(NewOrderActivity.this).inflate(R.layout.add_dingjin_dialog, null);
        // The field outlives each dialog, so without this reset a wallet choice (5) from an
        // earlier dialog would carry into one where the wallet is disabled.
        payTYpe = 2; // the dialog opens with its first option checked
        AlertDialog.Builder builder = new AlertDialog.Builder(NewOrderActivity.this);
        builder.setView(view);

        TextView kefu_dialog_quxiao = view.findViewById(R.id.kefu_dialog_quxiao);
        TextView kefu_dialog_hujiao = view.findViewById(R.id.kefu_dialog_hujiao);
        TextView tv_qianbao = view.findViewById(R.id.tv_qianbao);
        kefu_dialog_hujiao.setText("支付");

        // Concatenation shows the raw double, so a balance of 80 appears as 80.0.
        tv_qianbao.setText(balance + "");
        RadioButton radiozhifubao = (RadioButton) view.findViewById(R.id.radiozhifubao);
        RadioButton radioweixin = (RadioButton) view.findViewById(R.id.radioweixin);
        final RadioButton qianbaozhifu = (RadioButton) view.findViewById(R.id.qianbaozhifu);
        // Wallet payment is only possible when the balance covers the price
        if (balance >= price) {
            qianbaozhifu.setEnabled(true);
        } else {
            qianbaozhifu.setEnabled(false);
        }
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
        qianbaozhifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 5;
                }
            }
        });
        kefu_dialog_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // A wallet payment goes through an extra confirmation dialog first. The other two options
        // request settlement straight away.
        kefu_dialog_hujiao.setOnClickListener(new View.OnClickListener() {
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
        confirmDialog = builder.create();
        // Zero spacing removes the default padding the dialog would otherwise put around the
        // custom layout.
        confirmDialog.setView(view, 0, 0, 0, 0);
        confirmDialog.show();
    }

    /**
     * The title and message come from the caller. Confirming dismisses this dialog and then
     * requests settlement with the stored payment type.
     */
    private void showConfirmDialogDialog(String title, String message) {
        SoftKeyboardUtil.hideSoftKeyboard(NewOrderActivity.this);
        View view = LayoutInflater.from(NewOrderActivity.this).inflate(R.layout.score_balance_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(NewOrderActivity.this);
        builder.setView(view);
        TextView kefu_dialog_quxiao = (TextView) view.findViewById(R.id.kefu_dialog_quxiao);
        TextView kefu_dialog_hujiao = (TextView) view.findViewById(R.id.kefu_dialog_hujiao);
        final TextView messageTv = (TextView) view.findViewById(R.id.score_message);
        TextView dianhua = (TextView) view.findViewById(R.id.kefu_dialog_dianhua);
        dianhua.setText(title);
        messageTv.setText(message);
        kefu_dialog_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        kefu_dialog_hujiao.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Sends the stored pay record id and payment type. Only a result of 1 is acted on. Types 2 and
     * 3 pass the response's request data under the "pay" extra to their matching payment activity,
     * while type 5 just shows a toast. Other results give no feedback.
     */
    private void getjiesuan() {
        OkHttpUtils.get(URLS.jiesaun(paylogId, payTYpe), new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
            @Override
            public void onSuccess(final ZhifubaoBean response) {
                if (response.getResult() == 1) {
                    // payTYpe is read when the response arrives, not when the request was sent.
                    if (payTYpe == 2) {
                        Intent intent = new Intent(NewOrderActivity.this, AilPayActivity.class);
                        intent.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    } else if (payTYpe == 3) {
                        Intent intent = new Intent(NewOrderActivity.this, WeiXinZFActivity.class);
                        intent.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    } else if (payTYpe == 5) {
                        Toast.makeText(NewOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(NewOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
