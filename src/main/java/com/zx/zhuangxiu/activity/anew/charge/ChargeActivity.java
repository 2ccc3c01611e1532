/*
 * Shows the user's commission balance and a paged list of incoming commission records, and lets
 * the user request a withdrawal of a whole-number amount. Balance and total arrive as intent
 * extras and are rendered once in initView. getChargeList pages the list with a page counter that
 * refresh resets to 1 and load-more steps forward. The withdraw button opens a dialog whose parsed
 * amount goes to cashSubmit, which lowers the local balance on success; another button opens
 * CashOutActivity.
 */
package com.zx.zhuangxiu.activity.anew.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView charge_money;
    private SmartRefreshLayout mRefresh;
    private TextView charge_money_total;
    private ChargeListAdapter adapter;
    /**
     * money is the withdrawable balance and moneyt the total; both are doubles read from the
     * intent.
     */
    private double money, moneyt;
    /**
     * Next list page; page 1 sends the reply to updateData rather than addAll.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        money = getIntent().getDoubleExtra("money", 0);
        moneyt = getIntent().getDoubleExtra("moneyt", 0);
        // A missing or zero total falls back to the balance, e.g. money 120.5 with no moneyt extra
        // shows a total of 120.5.
        if (moneyt == 0) {
            moneyt = money;
        }
        initView();
        // The first load runs after initView, so the adapter and refresh layout fields are set
        // before the callback uses them.
        getChargeList();
    }

    private void initView() {
        findViewById(R.id.charge_cash_submit).setOnClickListener(this);
        findViewById(R.id.charge_cash_out).setOnClickListener(this);
        findViewById(R.id.charge_back).setOnClickListener(this);
        charge_money_total = findViewById(R.id.charge_money_total);
        charge_money_total = findViewById(R.id.charge_money_total);
        charge_money = findViewById(R.id.charge_money);
        // Doubles print with Java's default formatting, so a balance of 100 shows as ￥100.0.
        charge_money.setText("￥" + money);
        TextView viewById = findViewById(R.id.charge_money_beizhu);
        viewById.setText("(备注：刚刚到帐的佣金会锁定15天哦，15天后解除锁定)");
        charge_money_total.setText("总金额" + moneyt + "元，可提现余额（元）" + money);
        RecyclerView recyclerView = findViewById(R.id.charge_recyclerview);
        mRefresh = findViewById(R.id.charge_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new ChargeListAdapter(this, new ArrayList<>(), R.layout.item_charge_list));
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getChargeList();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getChargeList();
            }
        });
    }


    private void getChargeList() {
        OkHttpUtils.get(URLS.getChargeList(page), new OkHttpUtils.ResultCallback<ChargeItemBean>() {
            @Override
            public void onSuccess(ChargeItemBean response) {
                // Result 1 is success; anything else goes to onFailure with null, which that
                // method never reads.
                if (response.getResult() == 1) {
                    List<ChargeItemBean.DetailDTO.DataDTO> data = response.getData().getData();
                    // page is read when the reply lands: page 1 ends the refresh indicator and
                    // passes rows to updateData, while higher pages end load-more and go to
                    // addAll.
                    if (page == 1) {
                        mRefresh.finishRefresh();
                        adapter.updateData(data);
                    } else {
                        mRefresh.finishLoadMore();
                        adapter.addAll(data);
                    }

                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                Toast.makeText(ChargeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提现
    private void cashSubmit(int md) {
        // The amount is sent as an int in the request URL, and the reply's result decides whether
        // the local balance changes.
        OkHttpUtils.get(URLS.cashSubmit(md), new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getResult() == 1) {
                    Toast.makeText(ChargeActivity.this, "成功提交，等待审核", Toast.LENGTH_LONG).show();
                    // Only the local balance and its label drop by the submitted amount, e.g.
                    // 100.0 minus 30 shows ￥70.0; the total line keeps its initView text and the
                    // list is not reloaded.
                    money = money - md;
                    charge_money.setText("￥" + money);
                } else {
                    // On any other result, the server's msg field is shown as the reason.
                    Toast.makeText(ChargeActivity.this, response.msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(ChargeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.charge_back:
                finish();
                break;
            case R.id.charge_cash_submit:
                showDialog();
                break;
            case R.id.charge_cash_out:
                Intent intent = new Intent();
                intent.setClass(this, CashOutActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_cash, null);
        builder.setView(v);
        // builder.show() creates and displays the dialog; the reference is kept so both button
        // handlers can dismiss it.
        final AlertDialog dialog = builder.show();
        v.findViewById(R.id.dialog_cash_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = v.findViewById(R.id.dialog_cash_edit);
                try {
                    String s = editText.getText().toString();
                    // Empty input stops here with a prompt and keeps the dialog open.
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(ChargeActivity.this, "请填写数字", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // parseInt accepts only whole numbers, so input like 12.5 throws and lands in
                    // the catch with the same prompt; the dialog is dismissed only after a parsed
                    // amount is submitted.
                    int md = Integer.parseInt(s);
                    cashSubmit(md);
                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(ChargeActivity.this, "请填写数字", Toast.LENGTH_LONG).show();
                }
            }
        });
        v.findViewById(R.id.dialog_cash_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is resized after showing to 40% of display height and 90% of display width,
        // e.g. a 1080x1920 display gives 972 by 768 pixels; the int casts drop any fraction.
        lp.height = (int) (display.getHeight() * 0.4);
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
    }
}
