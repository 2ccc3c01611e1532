/*
 * Shows one shop order fetched from the server by the id passed in the launching intent, and
 * offers the actions that fit its status: close, pay, refund, change address, track delivery,
 * confirm receipt or edit the total price. Every visit to the foreground calls load(), and each
 * action that succeeds calls it again, so the buttons and amounts always come from the latest
 * server reply. Payment is a chain of calls that share fields: createDepositOrder stores paylogId,
 * the method dialog sets payTYpe, and getjiesuan sends both. Address changes come back through the
 * CurrentAddressManager refresh callback, which posts the new receiver to the server.
 */
package com.zx.zhuangxiu.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.OderBean;
import com.zx.zhuangxiu.activity.anew.shop.CurrentAddressManager;
import com.zx.zhuangxiu.activity.anew.shop.CurrentAdress;
import com.zx.zhuangxiu.adapter.DetailGoodsAdapter;
import com.zx.zhuangxiu.model.BaseBean;
import com.zx.zhuangxiu.model.DepositBillBean;
import com.zx.zhuangxiu.model.WlBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Registers itself with the CurrentAddressManager singleton in onCreate and removes itself in
 * onDestroy, so refresh() runs only while this screen exists.
 */
public class NewOrderDetailActivity extends AppCompatActivity implements View.OnClickListener, CurrentAddressManager.OnRefreshListener {
    private TextView mBack, mAllmoney,mAllmoneyChange, mTvTime, mTvNumber, mWlName, mWlNumber;
    private LinearLayout llchangeLayuout;
    private ImageView mImage;
    private RecyclerView recyclerView;
    /**
     * Read from the "orderId" extra; it stays -1 when the extra is missing, and that value is
     * still sent in every request.
     */
    private int orderId;
    private DetailGoodsAdapter adapter;
    private AlertDialog confirmDialog;
    /**
     * Payment record id returned by getPaylogInfo; it holds -1 until createDepositOrder succeeds,
     * and getjiesuan sends whatever value is stored at that moment.
     */
    private int paylogId = -1;
    /**
     * Selected payment method code: 2 and 3 send the server's request data to a separate activity,
     * and 5 is the wallet, which the server settles directly.
     */
    int payTYpe = 2;
    TextView tv1, tv2, tv3;
    TextView tv4;
    TextView phone,yunfei;
    TextView name,address;
    /**
     * When true, the status buttons are replaced by a single price-editing button; it comes from
     * the optional "change_price" extra.
     */
    private boolean changePrice=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", -1);
        // Only the three-argument actionStart sets this extra; the two-argument one leaves it out,
        // so the value defaults to false.
        changePrice=intent.getBooleanExtra("change_price",false);
        initView();
        CurrentAddressManager.getInstance().registerRefreshListener(this);
    }

    /**
     * The unregister call pairs with the register in onCreate, so the singleton manager keeps no
     * reference to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CurrentAddressManager.getInstance().unregisterRefreshListener(this);
    }

    /**
     * Only binds views and the back button here; the order data is requested later in onResume,
     * because the layout must exist before the callback writes into it.
     */
    private void initView() {
        mBack = (TextView) findViewById(R.id.back);
        mAllmoney = (TextView) findViewById(R.id.tv_allmoney);
        mAllmoneyChange = (TextView) findViewById(R.id.tv_change_allmoney);
        llchangeLayuout=(LinearLayout) findViewById(R.id.ll_money_change);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvNumber = (TextView) findViewById(R.id.tv_number);
        mWlName = (TextView) findViewById(R.id.wl_name);
        mWlNumber = (TextView) findViewById(R.id.wl_number);
        recyclerView = findViewById(R.id.goods_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; load() fills it through setmList once the order arrives.
        adapter = new DetailGoodsAdapter(this, new ArrayList<WlBean.DataBean.OrderItemsBean>());
        recyclerView.setAdapter(adapter);
        mBack.setOnClickListener(this);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        phone=findViewById(R.id.tv_phone);
        name=findViewById(R.id.tv_recename);
        yunfei=findViewById(R.id.yueno);
        address=findViewById(R.id.tv_addressr);

    }

    /**
     * Requests the order for the current user and this orderId, then fills the amounts, time,
     * number, delivery and receiver fields, passes the item list to the adapter and rebuilds the
     * action buttons from the order status. A failed request does nothing, so the screen keeps its
     * last content.
     */
    private void load() {
        OkHttpUtils.get("http://www.shop.example/api/order/getOrderInfo?userId=" + URLS.getUser_id() + "&orderId=" + orderId, new OkHttpUtils.ResultCallback<WlBean>() {
            @Override
            public void onSuccess(WlBean wlBean) {
                // Any result other than 1 shows only a toast and leaves all views and buttons as
                // they were.
                if (wlBean.getResult() == 1) {
                    WlBean.DataBean dataBean = wlBean.getData();
                    //订单总额
                    mAllmoney.setText("¥" + dataBean.getOrder().getTotalprice());
                    //下单时间
                    mTvTime.setText(dataBean.getOrder().getAddTime());
                    //订单编号
                    mTvNumber.setText(dataBean.getOrder().getOrderno());
                    //物流编码
                    String delivercode = wlBean.getData().getOrder().getDelivercode();
                    // With no delivery code the number field is cleared, so a reload never keeps
                    // an older value.
                    if (TextUtils.isEmpty(delivercode)) {
                        mWlNumber.setText("");
                    } else {
                        mWlNumber.setText(delivercode);
                    }
                    //物流名称
                    String delivername = dataBean.getOrder().getDelivername();
                    if (TextUtils.isEmpty(delivername)) {
                        mWlName.setText("暂无物流信息");
                    } else {
                        mWlName.setText(delivername);
                    }
                    //运费
                    yunfei.setText(dataBean.getFreightString());
                    //收货人
                    name.setText(dataBean.getOrder().getReceivername());
                    //地址
                    address.setText(dataBean.getOrder().getReceiverAddress());
                    //联系方式
                    phone.setText(dataBean.getOrder().getReceiverphone());
                    // 订单列表
                    List<WlBean.DataBean.OrderItemsBean> list = dataBean.getOrderItems();
                    adapter.setmList(list);
                    //订单状态
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    tv4.setVisibility(View.GONE);
                    tv1.setOnClickListener(null);
                    tv2.setOnClickListener(null);
                    tv3.setOnClickListener(null);
                    tv4.setOnClickListener(null);
                    // Status and id are read once here; the button listeners below capture these
                    // values, so they act on the order from this load and not from any later one.
                    int status = dataBean.getOrder().getOrderstatus();
                    int id = dataBean.getOrder().getId();
                    //更换总价
                    if(dataBean.getOrder().getModifyPrice()!=null){
                        llchangeLayuout.setVisibility(View.VISIBLE);
                        mAllmoneyChange.setText(""+dataBean.getOrder().getModifyPrice());
                        mAllmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                    }else {
                        llchangeLayuout.setVisibility(View.GONE);
                        mAllmoney.getPaint().setFlags(0);
                    }

                    // The price-editing mode ignores the status entirely: only tv4 is shown, and
                    // it opens GaiMoneyActivity for this order. The status branches run only when
                    // the flag is false.
                    if (changePrice){
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("修改总价");
                        tv4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GaiMoneyActivity.actionStart(NewOrderDetailActivity.this,orderId);
                            }
                        });
                    }else {
                        // Status 1 shows close, change address and pay. Any status other than 1, 2
                        // or 3 matches no branch, so all four buttons stay hidden.
                        if (status == 1) {
                            tv1.setVisibility(View.VISIBLE);
                            tv1.setText("关闭交易");
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText("修改地址");
                            tv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeAdresss(id);
                                }
                            });
                            tv3.setVisibility(View.VISIBLE);
                            tv3.setText("去支付");
                            tv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCloseOrderDialog(id);
                                }
                            });
                            tv3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createDepositOrder(wlBean.getData().getOrder());
                                }
                            });
                        } else if (status == 2) {
                            // Status 2 shows change address and a refund request; there is no
                            // close or pay button.
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText("修改地址");
                            tv3.setVisibility(View.VISIBLE);
                            tv3.setText("申请退款");
                            tv3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showRefundOrderDialog(id);
                                }
                            });
                            tv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeAdresss(id);
                                }
                            });
                        } else if (status == 3) {
                            // Status 3 shows delivery tracking and confirm receipt; the tracking
                            // button searches on the delivery code of this reply, which may be
                            // empty.
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText("查看物流");
                            tv3.setVisibility(View.VISIBLE);
                            tv3.setText("确认收货");
                            tv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jumpBrowser(wlBean.getData().getOrder().getDelivercode());
                                }
                            });
                            tv3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showComfiOrderDialog(id);
                                }
                            });
                        }

                    }


                } else {
                    // The user sees this toast only for a result other than 1; a network failure
                    // goes to onFailure, which shows nothing.
                    Toast.makeText(NewOrderDetailActivity.this, "暂无该订单信息", Toast.LENGTH_LONG).show();
                }
            }

            // Left empty, so a failed fetch gives no message and keeps the previous screen
            // content.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * The id argument is not used; it only opens MylookaddressActivity. Any new receiver reaches
     * the server later through refresh(), not from this method.
     */
    private void changeAdresss(int id) {
        Intent intent = new Intent(NewOrderDetailActivity.this, MylookaddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Starts the screen without the price flag, so the status buttons are shown.
     */
    public static void actionStart(Context context, int oderID) {
        Intent intent = new Intent(context, NewOrderDetailActivity.class);
        intent.putExtra("orderId", oderID);
        context.startActivity(intent);
    }
    /**
     * Starts the screen with the price flag; passing true replaces all status actions with the
     * price-editing button.
     */
    public static void actionStart(Context context, int oderID,boolean changePrice) {
        Intent intent = new Intent(context, NewOrderDetailActivity.class);
        intent.putExtra("orderId", oderID);
        intent.putExtra("change_price",changePrice);
        context.startActivity(intent);
    }


    //关闭订单取消订单
    private void showCloseOrderDialog(final int id) {
        // Asks for confirmation before closing; only the positive button calls close(id), and it
        // dismisses the dialog first.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定关闭该笔订单吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                close(id);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //确认收货
    private void showComfiOrderDialog(final int id) {
        // Confirmation for receipt; only the positive button reaches confirmReceipt, so a cancel
        // sends no request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认收货?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmReceipt(id);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts the order id both in the URL built by URLS.postcloseOrder and as a JSON body, then
     * reloads the order on success so the buttons switch to the new status.
     */
    public void close(int oderID) {
        Gson gson = new Gson();
        // OderBean takes the id as a string, so the int is joined with an empty string; id 42
        // becomes the body built from "42".
        String request = gson.toJson(new OderBean(oderID + ""));
        Log.e("qqq", "close: " + request);
        RequestBody body = RequestBody.create(Constants.JSON, request);

        // A non-1 result shows the server's message; a network failure shows nothing.
        OkHttpUtils.post(URLS.postcloseOrder(oderID + ""), body, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) throws PackageManager.NameNotFoundException {
                if (baseBean.getResult() == 1) {
                    ToastUtil.showShort(NewOrderDetailActivity.this, "关闭成功");
                    // Reloading here is what hides the status-1 buttons; without it they would
                    // stay usable on a closed order.
                    load();
                } else {
                    ToastUtil.showShort(NewOrderDetailActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

    }


    /**
     * Same request pattern as close(), sent to the refund URL, with the fixed text "remark" as its
     * second argument.
     */
    public void Refund(int oderID) {
        Gson gson = new Gson();
        String request = gson.toJson(new OderBean(oderID + ""));
        Log.e("qqq", "close: " + request);
        RequestBody body = RequestBody.create(Constants.JSON, request);

        // The remark is always the literal "remark"; the user cannot enter text for it.
        OkHttpUtils.post(URLS.refundOrder(oderID + "", "remark"), body, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) throws PackageManager.NameNotFoundException {
                if (baseBean.getResult() == 1) {
                    ToastUtil.showShort(NewOrderDetailActivity.this, "退款成功");
                    load();
                } else {
                    ToastUtil.showShort(NewOrderDetailActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    //申请退款取消订单
    private void showRefundOrderDialog(final int id) {
        // Confirmation for a refund; only the positive button calls Refund(id).
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定申请退款吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("退款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Refund(id);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //接口确认收货
    public void confirmReceipt(int orderId) {
        // Sends the order id as a query parameter in a GET request; no body is sent.
        OkHttpUtils.get("http://www.shop.example/api/order/conformOrder?orderId=" + orderId, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only result 1 gives feedback and reloads; any other result or a failure leaves
                // the screen silent and unchanged.
                if (baseBean.getResult() == 1) {
                    Toast.makeText(NewOrderDetailActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                    load();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    //查看物流  .跳转浏览器进行查询
    public void jumpBrowser(String num) {
        // Hands the delivery code to any app that handles web search, as its query; no tracking
        // request is made here.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // Needed because the search may open in another app's task rather than on top of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, num); // search string
        startActivity(intent);
    }

    //支付
    public void createDepositOrder(WlBean.DataBean.OrderBean order) {
        // First step of payment: fetches the payment record for the order, stores its id in
        // paylogId and opens the method dialog with the wallet balance and the order total.
        OkHttpUtils.get(URLS.getPaylogInfo(order.getId() + ""), new OkHttpUtils.ResultCallback<DepositBillBean>() {
            @Override
            public void onSuccess(DepositBillBean response) {
                if (response.getResult() != 1) {
                    Toast.makeText(NewOrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored in a field because the dialog button that later calls getjiesuan has no
                // other way to reach this id.
                paylogId = response.getData().getId();
                // The order total passed here is the original price from this load, not the
                // modified price shown on screen.
                showAddMoneyDialogDialog(response.getData().getBalance(), order.getTotalprice());
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(NewOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the method picker; yu is the wallet balance and price the amount due. The dialog is
     * kept in confirmDialog so its own buttons can dismiss it.
     */
    private void showAddMoneyDialogDialog(double yu, double price) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        LayoutInflater flater = LayoutInflater.from(this);
        View myview = flater.inflate(R.layout.add_dingjin_dialog, null);
        payTYpe = 2; // the dialog opens with its first option checked
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(myview);
        TextView tv_quxiao = myview.findViewById(R.id.kefu_dialog_quxiao);
        TextView tv_hujiao = myview.findViewById(R.id.kefu_dialog_hujiao);
        TextView tv_qianbao = myview.findViewById(R.id.tv_qianbao);
        tv_hujiao.setText("支付");
        tv_qianbao.setText(yu + "");
        RadioButton rb_zhifubao = myview.findViewById(R.id.radiozhifubao);
        RadioButton rb_weixin = myview.findViewById(R.id.radioweixin);
        RadioButton rb_qianbao = myview.findViewById(R.id.qianbaozhifu);
        // The wallet option can be chosen only when the balance covers the price: balance 50.0
        // against price 80.0 disables it, while 80.0 against 80.0 enables it.
        rb_qianbao.setEnabled(yu >= price);
        // Each radio button writes its code into payTYpe only when it becomes checked, so the
        // field always holds the last method picked.
        rb_zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 2;
                }
            }
        });
        rb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 3;
                }
            }
        });
        rb_qianbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 5;
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing is all the cancel does; paylogId and payTYpe keep their values until
                // the next payment attempt.
                confirmDialog.dismiss();
            }
        });
        tv_hujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                // The wallet needs a second confirmation; the other methods go straight to
                // getjiesuan.
                if (payTYpe == 5) {
                    showConfirmDialogDialog("钱包支付", "确定使用钱包支付吗？");
                } else {
                    getjiesuan();
                }

            }
        });
        // Overwrites confirmDialog; the previous dialog has already been dismissed by the time a
        // new one is created, so each dismiss call targets the one on screen.
        confirmDialog = builder.create();
        // Sets the view again with zero spacing so the custom layout fills the dialog without
        // padding.
        confirmDialog.setView(myview, 0, 0, 0, 0);
        confirmDialog.show();
    }

    /**
     * Generic two-button confirmation using the same confirmDialog field; its confirm button calls
     * getjiesuan, which uses the payTYpe and paylogId already stored.
     */
    private void showConfirmDialogDialog(String toptext, String detail) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        LayoutInflater flater = LayoutInflater.from(this);
        View myview = flater.inflate(R.layout.score_balance_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(myview);
        TextView tv_quxiao = myview.findViewById(R.id.kefu_dialog_quxiao);
        TextView tv_hujiao = myview.findViewById(R.id.kefu_dialog_hujiao);
        TextView topview = myview.findViewById(R.id.kefu_dialog_dianhua);
        TextView detailview = myview.findViewById(R.id.score_message);
        topview.setText(toptext);
        detailview.setText(detail);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        tv_hujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request, so a second tap cannot send it twice
                // from the same dialog.
                confirmDialog.dismiss();
                getjiesuan();
            }
        });
        confirmDialog = builder.create();
        confirmDialog.setView(myview, 0, 0, 0, 0);
        confirmDialog.show();
    }

    /**
     * Sends the stored paylogId and payTYpe. On result 1, methods 2 and 3 pass the server's
     * request data to AilPayActivity or WeiXinZFActivity, and 5 only shows a toast because the
     * server has already charged the wallet.
     */
    private void getjiesuan() {
        OkHttpUtils.get(URLS.jiesaun(paylogId, payTYpe), new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
            @Override
            public void onSuccess(ZhifubaoBean response) {
                if (response.getResult() == 1) {
                    // The branch uses payTYpe as it is when the reply arrives, not as it was when
                    // the request was sent.
                    if (payTYpe == 2) {
                        Intent intent = new Intent(NewOrderDetailActivity.this, AilPayActivity.class);
                        intent.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    } else if (payTYpe == 3) {
                        Intent intent = new Intent(NewOrderDetailActivity.this, WeiXinZFActivity.class);
                        intent.putExtra("pay", response.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    } else if (payTYpe == 5) {
                        // No reload follows here, so the status buttons change only on the next
                        // onResume.
                        Toast.makeText(NewOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Loading here instead of in onCreate refreshes the order each time the user returns, for
     * example from a payment, address or price screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    /**
     * Called by CurrentAddressManager when the current address changes. A null address clears the
     * receiver fields on screen and sends nothing.
     */
    @Override
    public void refresh() {
        Log.e("qqq", "refresh: 11111");
        CurrentAdress adress = CurrentAddressManager.getInstance().getCurrentAddress();
        if (adress == null) {
            phone.setText("");
            address.setText("");
            name.setText("");
            return;
        }
        // Uses the orderId field, not an id captured at load time, so the change applies to the
        // order this screen was opened with.
        modify(orderId, adress.getDetailAddress(), adress.getName(), adress.getTele());

    }
    /**
     * Sends the new detail address, name and phone in the URL built by URLS.modifyOrderAddress,
     * along with the same JSON id body as close(), and reloads on success so the fields show what
     * the server stored.
     */
    public void modify(int oderID, String address, String name, String phone) {
        Gson gson = new Gson();
        String request = gson.toJson(new OderBean(oderID + ""));
        Log.e("qqq", "close: " + request);
        RequestBody body = RequestBody.create(Constants.JSON, request);
        // Unlike close and Refund, a network failure here does show a toast.
        OkHttpUtils.post(URLS.modifyOrderAddress(oderID + "", address, name, phone), body, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) throws PackageManager.NameNotFoundException {
                if (baseBean.getResult() == 1) {
                    ToastUtil.showShort(NewOrderDetailActivity.this, "修改成功");
                    load();
                } else {
                    ToastUtil.showShort(NewOrderDetailActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(NewOrderDetailActivity.this, "修改失败");
            }
        });

    }
}
