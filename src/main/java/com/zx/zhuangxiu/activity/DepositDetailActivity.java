/*
 * Shows the user's deposit records in a pull-to-refresh list, filters them by a status picked from
 * a drop-down popup, and lets each row start paying, freezing or withdrawing a deposit. Every
 * reload goes through getMingXiInfo, which replaces jinEMxTwoList, reapplies the selected filter
 * through updateData and recomputes the withdrawable total. Payment, freeze and withdrawal each
 * call getMingXiInfo again after a successful server reply. Payment is a chain: createDepositOrder
 * fetches a pay record and stores its id in paylogId, the pay dialog stores the chosen channel in
 * payTYpe, and getjiesuan reads both fields to settle. Withdrawal takes a phone number and a
 * verification code, which getyanzhengma requests and guards with a countdown timer that onDestroy
 * cancels.
 */
package com.zx.zhuangxiu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.DepositBean;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.StatusBean;
import com.zx.zhuangxiu.adapter.DepositDetailAdapter;
import com.zx.zhuangxiu.adapter.DepositStatusAdapter;
import com.zx.zhuangxiu.model.CommonBean;
import com.zx.zhuangxiu.model.DepositBillBean;
import com.zx.zhuangxiu.model.DepositDetailBean;
import com.zx.zhuangxiu.model.YanzhengmaBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.DoubleUtils;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;
import com.zx.zhuangxiu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class DepositDetailActivity extends AppCompatActivity {

    private ListView mMingxiListview;
    private SmartRefreshLayout mRefresh;
    private TextView mingxi_back;
    private DepositDetailAdapter adapter;
    private AlertDialog confirmDialog;
    private LinearLayout llStatus;
    private TextView tvStatus;
    private ImageView ivStatus;
    private PopupWindow mPopupWindow;
    private DepositStatusAdapter statusAdapter;
    /**
     * Current filter, starting as the all-records entry whose status -1 makes updateData keep
     * every record. It survives reloads, so a refresh reapplies the same filter, and each new
     * popup adapter is given it to mark the selection.
     */
    private StatusBean selectedStatusBean=new StatusBean(-1,"全部");
    /**
     * Withdrawable-amount label. It first shows the amount passed in by the starting screen, then
     * the total from updateShowTiquMoney once a non-empty list loads.
     */
    private TextView tv_all_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_detail);
        initView();
        getMingXiInfo();
    }

    private void initView() {
        mMingxiListview = (ListView) findViewById(R.id.mingxi_listview);
        mingxi_back = (TextView) findViewById(R.id.mingxi_back);
        llStatus = (LinearLayout) findViewById(R.id.ll_status_content);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        ivStatus = (ImageView) findViewById(R.id.iv_status);
        // Tapping the status bar opens the filter popup anchored under it.
        llStatus.setOnClickListener(v -> showStatusPop(llStatus));

        // The value passed under the key dingjin is shown only until the first successful load
        // replaces the label text.
        String dingjin = getIntent().getStringExtra("dingjin");
        currentMoney = dingjin;
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        tv_all_money.setText("可提取金额："+currentMoney);
        mingxi_back.setOnClickListener(v -> finish());
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        // The header shows the last refresh time. A pull reloads from the server, and
        // getMingXiInfo ends the refresh animation on both success and failure.
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMingXiInfo();
            }
        });
        adapter = new DepositDetailAdapter(this);
        mMingxiListview.setAdapter(adapter);
        // The adapter's row buttons call back here with their DepositBean: freeze asks for
        // confirmation, withdraw opens the code dialog, and pay starts the payment chain.
        adapter.setDongjieClick(new DepositDetailAdapter.DongjieClick() {
            @Override
            public void dongjie(DepositBean bean) {
                showDongjieDialog(bean);
            }
        });
        adapter.setTixianClick(new DepositDetailAdapter.TixianClick() {
            @Override
            public void tixian(DepositBean bean) {
                showTixianDialog(bean);
            }
        });
        adapter.setToPayClick(new DepositDetailAdapter.ToPayClick() {
            @Override
            public void toPay(DepositBean bean) {
                createDepositOrder(bean);
            }
        });


    }

    private void showStatusPop(View llStatus) {

        // Until records have loaded there is nothing to filter, so the popup is not opened.
        if (jinEMxTwoList.isEmpty()) {
            return;
        }
        // A fresh popup and status adapter are built on every open, so the adapter always starts
        // from the current selectedStatusBean.
        initAnalyzePop(llStatus);
        ivStatus.setRotation(180);
        // The arrow is flipped and the window dimmed to half opacity while the popup is open; the
        // popup's dismiss listener undoes both.
        mPopupWindow.showAsDropDown(llStatus,-100,0);
        setWindowShadow(0.5F);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including after the payment screens
        // opened by getjiesuan, so paid orders show their new state. On first launch it follows
        // the call made in onCreate.
        getMingXiInfo();
    }

    private void getMingXiInfo() {
        OkHttpUtils.get(URLS.DepositDetailList(null), new OkHttpUtils.ResultCallback<DepositDetailBean>() {
            @Override
            public void onSuccess(DepositDetailBean depositDetailBean) {
                if (mRefresh!=null){
                    mRefresh.finishRefresh();
                }
                // Result 1 marks success. The old list is cleared before the new data is added, so
                // rows do not pile up across reloads, and the active filter is reapplied rather
                // than reset.
                if (depositDetailBean.getResult() == 1) {
                    jinEMxTwoList.clear();
                    List<DepositBean> data = depositDetailBean.getData();
                    jinEMxTwoList.addAll(data);
                    updateData(selectedStatusBean.status);

                    updateShowTiquMoney();

                } else {
                    Toast.makeText(DepositDetailActivity.this, depositDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The refresh is finished in both callbacks so the pull header does not stay
                // spinning after a failure.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Toast.makeText(DepositDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (mRefresh!=null){
                    mRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Sums totalprice over records with orderstatus 2 that are not isfukuan, the same rule as
     * filter status 3. For records of 100 (status 2, unpaid), 50 (status 2, isfukuan) and 30
     * (status 8) it shows 100. An empty list returns before touching the label, which then keeps
     * its previous text.
     */
    private void updateShowTiquMoney() {
        if(jinEMxTwoList==null||jinEMxTwoList.isEmpty())return;
        double allMoney=0;
        for(DepositBean bean:jinEMxTwoList){
            Log.e("qqq", "updateShowTiquMoney: "+bean.isfukuan());
            if(bean.getOrderstatus()!=null&&bean.getOrderstatus()==2&&!bean.isfukuan()){   //可以提取
                Log.e("qqq1", "updateShowTiquMoney: "+bean.getOrderstatus());
                allMoney= DoubleUtils.add(allMoney,bean.getTotalprice());

            }
            else{
                Log.e("qqq2", "updateShowTiquMoney: "+bean.getOrderstatus());
            }
        }
        tv_all_money.setText("可提取金额¥："+StringUtil.getZeroDouble(allMoney));
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is open, 1.0 after it
     * closes.
     */
    private void setWindowShadow(float v) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v;
        getWindow().setAttributes(lp);
    }

    private void initAnalyzePop(View field) {
        View popView = LayoutInflater.from(this).inflate(R.layout.analysis_pop, null);
        statusAdapter = new DepositStatusAdapter(this);
        statusAdapter.setSelectedStatusBean(selectedStatusBean);
        ListView listview = (ListView) popView.findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes on every pick. Only a status different from the current one
                // refilters the list and relabels the bar, so tapping the current entry does
                // nothing more.
                mPopupWindow.dismiss();
                // The clicked row's StatusBean is taken from the adapter's data at the same
                // position.
                StatusBean data= (StatusBean) statusAdapter.getData().get(position);
                if(data.status!=selectedStatusBean.status) {
                    selectedStatusBean=data;
                    updateData(data.status);
                    tvStatus.setText(data.statusString);

                }


            }
        });
        listview.setDivider(null);
        listview.setAdapter(statusAdapter);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed width of 350 pixels replaces the wrap-content width passed to the constructor.
        mPopupWindow.setWidth(350);
        mPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.bg_pop_deposit));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        //刷新状态
        mPopupWindow.update();
        //设置可触摸、可获取焦点
        mPopupWindow.setTouchable(true);
        // Being focusable lets the back key dismiss the popup; together with outside touches,
        // these closes all run the dismiss listener below.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(() -> {
            ivStatus.setRotation(0);
            setWindowShadow(1.0F);
        });
    }

    /**
     * All records from the last successful load, unfiltered. updateData builds the visible list
     * from it and updateShowTiquMoney sums over it.
     */
    private List<DepositBean> jinEMxTwoList=new ArrayList<>();

    /**
     * Maps a filter status to a rule on orderstatus and the bean's payment flags, then hands the
     * matching records to the adapter. Statuses 2 and 3 split orderstatus 2 by isfukuan, 7 and 8
     * split orderstatus 8 by hasSellerIdFukuan, and -1 keeps everything. Any other value keeps
     * records whose orderstatus equals it; status 5, for example, keeps only orderstatus 5.
     * Records with a null orderstatus match no rule except -1.
     */
    private void updateData(int status) {
        Log.e("qqq", "updateData:status "+status );
        List<DepositBean> tempList=new ArrayList<>();
        // On an empty list the adapter is handed the empty list at once.
        if(jinEMxTwoList.isEmpty()){
            adapter.setmList(tempList);
            return;
        }
        if(status==2){     //未提取、   已支付  ， 已付款
            for(DepositBean bean:jinEMxTwoList){
                if(bean.getOrderstatus()!=null&&bean.getOrderstatus()==2&&bean.isfukuan()){
                    Log.e("qqq", "updateData:  tempList.add1 ");
                    tempList.add(bean);
                }
            }

        }else if(status==3){  //可提取  // 未支付   ，未付款
            for(DepositBean bean:jinEMxTwoList){
                if(!bean.isfukuan()&&bean.getOrderstatus()!=null&&bean.getOrderstatus()==2&&!bean.isfukuan()){
                    tempList.add(bean);
                    Log.e("qqq", "updateData:  tempList.add2 ");
                }
            }

        }else if(status==7){   //已付款  ： 待评价
            for(DepositBean bean:jinEMxTwoList){
                if(bean.getOrderstatus()!=null&&bean.getOrderstatus()==8&&bean.hasSellerIdFukuan()){
                    tempList.add(bean);
                    Log.e("qqq", "updateData:  tempList.add3 ");
                }
            }

        }else if(status==8){   //未付款  ： 已提取
            for(DepositBean bean:jinEMxTwoList){
                if(bean.getOrderstatus()!=null&&bean.getOrderstatus()==8&&!bean.hasSellerIdFukuan() ){
                    tempList.add(bean);
                    Log.e("qqq", "updateData:  tempList.add4 ");
                }
            }

        }else if(status==-1){
            // Here the adapter gets jinEMxTwoList itself rather than a newly built list.
            tempList=jinEMxTwoList;
            Log.e("qqq", "updateData:  tempList.add5 ");
        }else{
            for(DepositBean bean:jinEMxTwoList){
                if(bean.getOrderstatus()!=null&&bean.getOrderstatus()==status ){
                    tempList.add(bean);
                    Log.e("qqq", "updateData:  tempList.add6");
                }
            }
        }

        Log.e("qqq", "updateData: "+tempList.size() );
        adapter.setmList(tempList);

    }

    public void createDepositOrder(DepositBean bean) {
        // Fetches the pay record for this deposit by its id; a result other than 1 shows the
        // server message and stops the chain.
        OkHttpUtils.get(URLS.getPaylogInfo(bean.getId() + ""), new OkHttpUtils.ResultCallback<DepositBillBean>() {
            @Override
            public void onSuccess(DepositBillBean depositBillBean) {
                if (depositBillBean.getResult() != 1) {
                    Toast.makeText(DepositDetailActivity.this, depositBillBean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Kept in a field because getjiesuan reads it when settling.
                paylogId = depositBillBean.getData().getId();
                // The balance decides whether wallet payment is offered in the dialog.
                showAddMoneyDialogDialog(depositBillBean.getData().getBalance(), bean.getTotalprice());
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(DepositDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * 2 opens the Alipay screen, 3 the WeChat screen, and 5 pays from the wallet, as dispatched in
     * getjiesuan. Each dialog resets it to 2, the radio it shows checked.
     */
    int payTYpe = 2;
    /**
     * Pay record id from createDepositOrder; it stays -1 until one has been fetched.
     */
    private int paylogId = -1;

    /**
     * Lets the user choose a payment channel for a deposit. The radio listeners write the choice
     * into payTYpe, which getjiesuan reads later.
     */
    private void showAddMoneyDialogDialog(double balance, double totalprice) {
        payTYpe = 2;

        SoftKeyboardUtil.hideSoftKeyboard(this);

        View view = LayoutInflater.from(this).inflate(R.layout.add_dingjin_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        TextView cancelView = (TextView) view.findViewById(R.id.kefu_dialog_quxiao);
        TextView comfirmView = (TextView) view.findViewById(R.id.kefu_dialog_hujiao);

        TextView tv_qianbao = (TextView) view.findViewById(R.id.tv_qianbao);
        tv_qianbao.setText(balance + "");


        RadioButton radiozhifubao = (RadioButton) view.findViewById(R.id.radiozhifubao);
        RadioButton radiowexin = (RadioButton) view.findViewById(R.id.radioweixin);
        RadioButton qianbao = (RadioButton) view.findViewById(R.id.qianbaozhifu);

        // Wallet payment is offered only when the balance covers the deposit: a balance of 80
        // against 100 disables it, while 100 against 100 allows it.
        qianbao.setEnabled(balance >= totalprice);

        radiozhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payTYpe = 2;
                }
            }
        });

        radiowexin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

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


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        comfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before moving on. Wallet payment asks once more through a
                // second dialog, while Alipay and WeChat settle at once.
                confirmDialog.dismiss();
                if (payTYpe == 5) {
                    showConfirmDialogDialog("钱包支付", "确定使用钱包支付吗？");
                } else {
                    getjiesuan();
                }
            }
        });


        // Stored in confirmDialog so the buttons can close it; showConfirmDialogDialog reuses the
        // same field for its own dialog after this one is dismissed.
        confirmDialog = builder.create();
        // Zero spacing lets the custom layout fill the dialog.
        confirmDialog.setView(view, 0, 0, 0, 0);
        confirmDialog.show();

    }


    /**
     * Second confirmation before wallet payment: tel fills kefu_dialog_dianhua and messageStr
     * fills score_message. Confirming settles with the payTYpe and paylogId already stored.
     */
    private void showConfirmDialogDialog(String tel, String messageStr) {

        SoftKeyboardUtil.hideSoftKeyboard(this);

        View view = LayoutInflater.from(this).inflate(R.layout.score_balance_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        TextView cancelView = (TextView) view.findViewById(R.id.kefu_dialog_quxiao);
        TextView comfirmView = (TextView) view.findViewById(R.id.kefu_dialog_hujiao);
        TextView message = (TextView) view.findViewById(R.id.score_message);
        TextView dianhua = (TextView) view.findViewById(R.id.kefu_dialog_dianhua);
        dianhua.setText(tel);
        message.setText(messageStr);


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        comfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                getjiesuan();
            }
        });


        confirmDialog = builder.create();
        confirmDialog.setView(view, 0, 0, 0, 0);
        confirmDialog.show();
    }

    //冻结弹框
    private void showDongjieDialog(DepositBean bean) {

        SoftKeyboardUtil.hideSoftKeyboard(this);

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("确定冻结该笔订单吗?");
        ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        // Only the positive button sends the freeze request; cancelling just closes the dialog.
        ab.setPositiveButton("冻结", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dongjie(bean);
            }
        });
        ab.create().show();

    }

    /**
     * Settles the stored pay record over the chosen channel. On result 1, Alipay and WeChat get
     * the returned request data as the pay extra of their screens, and wallet payment toasts
     * success and reloads the list. Any other result, or a network failure, shows a payment-failed
     * toast.
     */
    private void getjiesuan() {

        OkHttpUtils.get(URLS.jiesaun(paylogId, payTYpe), new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
            @Override
            public void onSuccess(ZhifubaoBean zhifubaoBean) {

                if (zhifubaoBean.getResult() == 1) {
                    if (payTYpe == 2) {
                        Intent intent = new Intent(DepositDetailActivity.this, AilPayActivity.class);
                        intent.putExtra("pay", zhifubaoBean.getData().getPayResult().getRequestData());
                        startActivity(intent);

                    } else if (payTYpe == 3) {
                        Intent wxIntent = new Intent(DepositDetailActivity.this, WeiXinZFActivity.class);
                        wxIntent.putExtra("pay", zhifubaoBean.getData().getPayResult().getRequestData());
                        startActivity(wxIntent);
                    } else if (payTYpe == 5) {
                        Toast.makeText(DepositDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        getMingXiInfo();
                    }
                } else {
                    Toast.makeText(DepositDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(DepositDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Used only to fill the withdrawable label before the first load.
     */
    private String currentMoney="";


    /**
     * Asks the server to freeze one deposit, with the trade number in the URL and an empty form
     * body. Success reloads the list so the row shows its new state; a result other than 1 appends
     * the server message to the toast.
     */
    public void dongjie(DepositBean bean) {
        //交易单号：有第三方支付单号时传第三方支付单号，否则传支付单id
        String dingdanNO = "";
        if (bean.getRelatepayno() != null) {
            dingdanNO = bean.getRelatepayno();
        } else {
            dingdanNO = bean.getId() + "";
        }


        FormBody build = new FormBody.Builder()
                .build();
        OkHttpUtils.post(URLS.feeeze(dingdanNO), build, new OkHttpUtils.ResultCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getResult() == 1) {
                    Toast.makeText(DepositDetailActivity.this, "冻结成功", Toast.LENGTH_SHORT).show();

                    getMingXiInfo(); //执行刷新


                } else {
                    Toast.makeText(DepositDetailActivity.this, "冻结失败" + commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(DepositDetailActivity.this, "冻结失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    //提现弹框
    private void showTixianDialog(DepositBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View tixian_view = LayoutInflater.from(this).inflate(R.layout.dialog_dingjin_tixian, null);
        builder.setView(tixian_view);
        // builder.show() creates and shows the dialog and returns it, so the listeners below can
        // close it.
        AlertDialog dialog = builder.show();

        EditText et_phone = tixian_view.findViewById(R.id.et_phone);
        EditText et_code = tixian_view.findViewById(R.id.et_code);
        TextView yanzhengma = tixian_view.findViewById(R.id.tv_send_code);

        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same phone check as the confirm button: after trimming, the number must be
                // present and exactly 11 characters long, so a 10-digit entry is rejected.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    Toast.makeText(DepositDetailActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (et_phone.getText().toString().trim().length() != 11) {
                        Toast.makeText(DepositDetailActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    // The countdown starts before the code request is sent; a failed request
                    // stops it.
                    getyanzhengma(yanzhengma, et_phone.getText().toString().trim());          //发送验证码
                    // Focus moves to the code field, ready for the received code.
                    et_code.requestFocus();
                }
            }
        });

        tixian_view.findViewById(R.id.dialog_cash_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {     //关闭弹框
                dialog.dismiss();
            }
        });

        //确认提现
        tixian_view.findViewById(R.id.dialog_dingjin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    Toast.makeText(DepositDetailActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (et_phone.getText().toString().trim().length() != 11) {
                        Toast.makeText(DepositDetailActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        return;

                    }
                }
                // Only the presence of a code is checked here.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    Toast.makeText(DepositDetailActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                String code = et_code.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();

                // The trade number follows the same rule as in dongjie.
                String dingdanNO = "";
                if (bean.getRelatepayno() != null) {
                    dingdanNO = bean.getRelatepayno();
                } else {
                    dingdanNO = bean.getId() + "";
                }

                // Arguments follow tixian's order: trade number, code, then phone.
                tixian(dingdanNO, code, phone);

                dialog.dismiss();
            }
        });

        tixian_view.findViewById(R.id.dialog_cash_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The back key and outside taps cannot close it; only the close button or a confirm does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();

        // Sized from the display: on a 1080 by 2340 screen the window is 972 wide and 936 tall.
        params.height = (int) (display.getHeight() * 0.4);  // 高度设置为屏幕的0.4
        params.width = (int) (display.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        win.setAttributes(params);
    }

    /**
     * Posts the withdrawal with every parameter in the URL and an empty form body. On result 1 it
     * reloads the list; otherwise it shows the failure with the server message.
     */
    private void tixian(String outRequestNo, String sign, String identifyCode) {
//        outRequestNo  交易单号
//        sign  验证码
//        identifyCode  手机号码
        FormBody formBody = new FormBody.Builder().build();
        OkHttpUtils.post(URLS.transfer(outRequestNo, sign, identifyCode), formBody, new OkHttpUtils.ResultCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getResult() == 1) {
                    Toast.makeText(DepositDetailActivity.this, " 提现成功", Toast.LENGTH_SHORT).show();
                    //执行刷新
                    getMingXiInfo();
                } else {
                    Toast.makeText(DepositDetailActivity.this, "提现失败" + commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(DepositDetailActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Requests a verification code for the phone. A reply whose result is not 1 is routed into
     * onFailure with the server message, so both failure paths stop the countdown and show the
     * message.
     */
    public void getyanzhengma(TextView yanzhengma, String phone) {

        CountDown(yanzhengma);
        OkHttpUtils.get(URLS.getDepositcode(phone), new OkHttpUtils.ResultCallback<YanzhengmaBean>() {
            @Override
            public void onSuccess(YanzhengmaBean yanzhengmaBean) {
                if (yanzhengmaBean.getResult() != 1) {
                    onFailure(new Exception(yanzhengmaBean.getMsg()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                // cancel alone would leave the button disabled, so onFinish is called by hand to
                // re-enable it and restore its label at once.
                timer.cancel();
                timer.onFinish();
                Toast.makeText(DepositDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Latest countdown; each code request replaces it, and onDestroy cancels it so no further
     * ticks reach the dialog's views.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Shows the sent toast before the server replies, then disables the send button for 60 seconds
     * and relabels it each second. With 59,400 ms left, integer division shows 59.
     */
    private void CountDown(TextView yanzhengma) {

        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        yanzhengma.setEnabled(false);

        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时中
                yanzhengma.setText(millisUntilFinished / 1000 + "秒后可重发");

            }

            // Re-enables the button and restores its label, whether reached by the timer running
            // out or by a failed request.
            @Override
            public void onFinish() {
                //倒计时完了
                yanzhengma.setEnabled(true);
                yanzhengma.setText("获取验证码");

            }


        }.start();
    }

}
