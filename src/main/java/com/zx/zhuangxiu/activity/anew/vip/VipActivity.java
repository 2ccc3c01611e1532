/*
 * Shows a VIP purchase screen: it loads the purchasable tiers into a horizontal list, fills the
 * profile header from the user's account data, and lets the user pick a tier and a payment method.
 * Buying runs as a chain of requests: vipMemberShip creates a purchase for the chosen tier id and
 * stores the returned paylogId, getjiesuan then asks for payment data for that id with type 2 or
 * 3, and the matching payment activity is started with it. selectId, currentPayAli and the two
 * commission amounts are fields shared between the click handlers and the network callbacks.
 */
package com.zx.zhuangxiu.activity.anew.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.AilPayActivity;
import com.zx.zhuangxiu.activity.WeiXinZFActivity;
import com.zx.zhuangxiu.activity.anew.charge.ChargeActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.VipPayResultBean;
import com.zx.zhuangxiu.activity.anew.vip.adatper.VipListAdapter;
import com.zx.zhuangxiu.activity.anew.vip.bean.VipItemBean;
import com.zx.zhuangxiu.model.MydexinxiBean;
import com.zx.zhuangxiu.model.ZhifubaoBean;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;

public class VipActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView vip_time;
    private TextView vip_name;
    private TextView vip_phone;
    private CircleImageView vip_head;
    private ImageView vip_level;
    private TextView vip_submit_txt;
    private ImageView vip_pay_select_wetchat;
    private ImageView vip_pay_select_ali;
    private VipListAdapter vipListAdapter;
    /**
     * Tier id sent on submit; it stays 1 until the tier list loads or the user taps a tier, so a
     * submit before then requests id 1.
     */
    private int selectId=1;
    /**
     * getVipList replaces this reference with the server's list, and the item click handler reads
     * this field, so positions are looked up in whichever list was loaded last.
     */
    private List<VipItemBean.DataDTO> data=new ArrayList<>();
    /**
     * Set by each successful vipMemberShip response and read by getjiesuan, which parses it as an
     * int.
     */
    private String paylogId;
    String TAG="VipActivity: ";
    /**
     * Both amounts start at 0 and are only filled in by getMyInfo; opening the charge screen
     * before that passes zeros.
     */
    private double useCommissionMoney=0;
    private double commissionMoney=0;
    /**
     * Starts false, so WeChat Pay is the selected method until the user taps the Alipay row.
     */
    private  boolean currentPayAli=false;
    private int payNum=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        initView();
        getVipList();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the header and commission amounts after returning
        // from the charge or payment screens.
        super.onResume();
        getMyInfo();
    }
    private void getMyInfo() {
        final String url = URLS.mydata(URLS.getUser_id());
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<MydexinxiBean>() {

            @Override
            public void onFailure( final Exception e) {
            }

            @Override
            public void onSuccess( MydexinxiBean response) {
                // Only a result of 1 updates the view; a failure callback or any other result
                // leaves the previous values shown.
                if (response.getResult() == 1) {
                    MydexinxiBean.DataBean mydata = response.getData();
                    vip_name.setText(mydata.getNickname());
                    String phone=mydata.getTelenumber();
                    // Only 11-character numbers are masked, keeping the first three and last four
                    // characters, e.g. "12345678901" becomes "123****8901"; any other length
                    // leaves the label unchanged.
                    if (TextUtils.isEmpty(phone)==false&&phone.length()==11){
                        String prefix = phone.substring(0, 3);
// 中间4位用星号代替
                        String maskedPart = "****";
//  最后4位重新拼接
                        String suffix = phone.substring(7, phone.length());
                        vip_phone.setText(prefix+maskedPart+suffix);
                    }

                    String endTime=mydata.getPartnerInfo().getEndTime();
                    // Requiring at least ten characters keeps substring(0, 10) in range; shorter
                    // values leave the label as it was.
                    if (TextUtils.isEmpty(endTime)==false&&endTime.length()>9){
                        String time =  endTime.substring(0, 10);
                        vip_time.setText("("+time+" 到期"+")");
                    }
                    String iconUrl=mydata.getPartnerInfo().getIconUrl();
                    if (TextUtils.isEmpty(iconUrl)==false){
                        ImageUtils.loadImage(vip_level,iconUrl);
                    }
                    String userUrl=mydata.getUserUrl();
                    if (TextUtils.isEmpty(userUrl)==false){
                        ImageUtils.loadImage(vip_head,userUrl);
                    }

                    // Kept for the charge screen, which receives them as the "money" and "moneyt"
                    // extras.
                    useCommissionMoney=mydata.getUseCommissionMoney();
                    commissionMoney=mydata.getCommissionMoney();

                }

            }
        });
    }
    private void initView() {
        findViewById(R.id.vip_back).setOnClickListener(this);
        findViewById(R.id.vip_pay_wetchat).setOnClickListener(this);
        findViewById(R.id.vip_pay_ali).setOnClickListener(this);
        findViewById(R.id.vip_submit).setOnClickListener(this);
        findViewById(R.id.vip_charge).setOnClickListener(this);
        vip_time=findViewById(R.id.vip_time);
        vip_name=findViewById(R.id.vip_name);
        vip_phone=findViewById(R.id.vip_phone);
        vip_head=findViewById(R.id.vip_head);
        vip_level=findViewById(R.id.vip_level);
        vip_submit_txt=findViewById(R.id.vip_submit_txt);
        vip_pay_select_wetchat=findViewById(R.id.vip_pay_select_wetchat);
        vip_pay_select_ali=findViewById(R.id.vip_pay_select_ali);
        RecyclerView vip_recyclerview_list=findViewById(R.id.vip_recyclerview_list);
        LinearLayoutManager fm = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        vip_recyclerview_list.setLayoutManager(fm);
        // The adapter starts with the empty field list; getVipList hands it the loaded list later.
        vipListAdapter=new VipListAdapter(this,data,R.layout.item_vip_list);
        vip_recyclerview_list.setAdapter(vipListAdapter);
        vipListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                VipItemBean.DataDTO moreBean = data.get(position);
                vip_submit_txt.setText("支付￥"+moreBean.getPrice()+"开通vip");
                // Marking the row selected in the adapter is separate from selectId, which is what
                // the submit button actually sends.
                vipListAdapter.setSelect(position);
                selectId=moreBean.getId();
                Logger.d(TAG+"选择的vip等级selectId: "+selectId+"支付￥"+moreBean.getPrice()+"开通vip");
            }
        });
    }
    /**
     * Updates the two check icons for the chosen payment method. Since there are only two states,
     * a request for the current method returns early and any other request flips currentPayAli;
     * the chosen row gets image_check_select and the other gets image_check.
     */
    public void switchPay(boolean ispayali){
          if (ispayali==currentPayAli){
              return;
          }
          currentPayAli=!currentPayAli;
         if (currentPayAli){
             vip_pay_select_wetchat.setImageResource(R.mipmap.image_check);
             vip_pay_select_ali.setImageResource(R.mipmap.image_check_select);
         }else{
             vip_pay_select_ali.setImageResource(R.mipmap.image_check);
             vip_pay_select_wetchat.setImageResource(R.mipmap.image_check_select);
         }
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.vip_back:
               finish();break;
           case R.id.vip_pay_ali:
               switchPay(true);break;
           case R.id.vip_pay_wetchat:
               switchPay(false);break;
           case R.id.vip_submit:
               // Starts the purchase chain with the tier id currently held in selectId.
               vipMemberShip(selectId);break;
           case R.id.vip_charge:
               // The two amounts are those from the last successful getMyInfo response.
               Intent intent=new Intent(this,ChargeActivity.class);
               intent.putExtra("money",useCommissionMoney);
               intent.putExtra("moneyt",commissionMoney);
               startActivity(intent);
       }
    }

    private void getVipList() {
        final String url = URLS.getVIPList();
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<VipItemBean>() {

            @Override
            public void onFailure( final Exception e) {
            }

            @Override
            public void onSuccess( VipItemBean response) {
                if (response.getResult() == 1) {
                    // With a non-empty list the first tier becomes the default, so both the button
                    // text and selectId match item 0 until the user taps another tier.
                    data=response.getData();
                    if (data!=null&&data.size()>0){
                        vip_submit_txt.setText("支付￥"+data.get(0).getPrice()+"开通vip");
                        selectId=data.get(0).getId();
                    }
                    vipListAdapter.setData(data);
                    vipListAdapter.updateData(data);
                }
            }
        });
    }
    /**
     * Requests a purchase for the given tier id; on result 1 it stores the paylogId and goes
     * straight on to getjiesuan, choosing the type from the payment method selected at the moment
     * the response arrives.
     */
    private  void vipMemberShip(int memberShip){

        final String url = URLS.beanVip(memberShip);
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<VipPayResultBean>() {

            @Override
            public void onFailure( Exception e) {
            }

            @Override
            public void onSuccess( VipPayResultBean response) {
                if (response.getResult() == 1) {
                    VipPayResultBean.DataDTO dataDTO = response.getData();
                   paylogId = dataDTO.getPaylogId();
                    Logger.d(TAG+" paylogId:"+paylogId);
                    // 2 = Alipay, 3 = WeChat Pay
                    if(currentPayAli){
                        getjiesuan(2);
                    }
                    else{
                        getjiesuan(3);
                    }
                }
            }
        });
    }
    /**
     * Requests payment data for the stored paylogId and the given type; payTYpe is final so the
     * callback can read it to decide which payment activity to open.
     */
    private void getjiesuan(final int payTYpe) {

        // Integer.parseInt needs paylogId to be a numeric string; it was set by the vipMemberShip
        // response just before this call.
        final String url = URLS.jiesaun( Integer.parseInt(paylogId),payTYpe);

        Logger.d(TAG+" payTYpe:"+payTYpe+",paylogId"+paylogId);
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<ZhifubaoBean>() {
            @Override
            public void onFailure( Exception e) {

                    Toast.makeText(VipActivity.this, "支付失败哦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ZhifubaoBean object) {

                if (object.getResult() == 1) {

                    // Type 2 opens the Alipay activity and type 3 the WeChat one, each receiving
                    // the server's request data in the "pay" extra; any other type starts nothing.
                    if (payTYpe == 2) {
                        Intent intent = new Intent(VipActivity.this, AilPayActivity.class);
                        intent.putExtra("pay", object.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    } else if (payTYpe == 3) {
                        Intent intent = new Intent(VipActivity.this, WeiXinZFActivity.class);
                        intent.putExtra("pay", object.getData().getPayResult().getRequestData());
                        startActivity(intent);
                    }


                } else {
                    // A result other than 1 shows the same failure toast as a failed request.
                    Toast.makeText(VipActivity.this, "支付失败哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
