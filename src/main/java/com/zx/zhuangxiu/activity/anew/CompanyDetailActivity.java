/*
 * Shows a company's or worker's details for the record id passed in the launching intent,
 * reloading it from the server each time the screen resumes. onCreate reads pkId and wires the
 * list and back button once. onResume then calls getDetailsInfo, whose success callback fills the
 * text fields, a tappable phone number, a license image and a map row. It also hands the post list
 * to update, which shows or hides the post section.
 */
package com.zx.zhuangxiu.activity.anew;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.activity.MulitiImageActivity;
import com.zx.zhuangxiu.activity.Picture;
import com.zx.zhuangxiu.ali.MyPostCollectListAdapter;
import com.zx.zhuangxiu.model.PostListData;
import com.zx.zhuangxiu.model.ZhaoGRxqBean;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity  extends AppCompatActivity  implements View.OnClickListener {
    private RecyclerView rcvTiezi;
    MyPostCollectListAdapter adapter;

    private int pkId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail_new);
//        方法一：直接通过getIntent获取所有传递过来的数据
        Bundle bundle = getIntent().getExtras();
        // Every request is built from pkId, so it must be read before onResume runs; a missing key
        // yields 0.
        pkId = bundle.getInt("pkId");
        initView();
    }

    private View tvTiezi;
    private void initView() {
        tvTiezi = findViewById(R.id.tv_tiezi);
        rcvTiezi = findViewById(R.id.rcv_tiezi);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager( this);
        rcvTiezi.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is filled later by update.
        adapter = new MyPostCollectListAdapter( this, new ArrayList<>(), true);
        rcvTiezi.setAdapter(adapter);

        findViewById(R.id.company_regist_back).setOnClickListener(v -> finish());
    }

    /**
     * A null or empty list hides both the heading and the list, leaving the adapter's old data in
     * place but unseen; otherwise both are shown and the adapter data is replaced.
     */
    private void  update(List<PostListData.DataBean> newsList) {
        if (newsList != null && !newsList.isEmpty()) {
            //展示
            tvTiezi.setVisibility(View.VISIBLE);
            rcvTiezi.setVisibility(View.VISIBLE);
            adapter.updateData(newsList);
        } else {
            //隐藏
            tvTiezi.setVisibility(View.GONE);
            rcvTiezi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the data after returning from the map,
        // dialer or image viewer; the listeners are simply reassigned on each load.
        getDetailsInfo();
    }

    private void getDetailsInfo() {
        OkHttpUtils.get(URLS.syFoundWorkerDetailsShow(pkId), new OkHttpUtils.ResultCallback<ZhaoGRxqBean>() {
            @Override
            public void onSuccess(ZhaoGRxqBean response) {
                // Any result other than 1, or a failed request, leaves the screen as it was.
                if (response.getResult() == 1) {
                    ZhaoGRxqBean.DataBean bean = response.getData();
                    //动态
                    update(bean.getNewsList());
                    ((TextView)findViewById(R.id.company_name)).setText(bean.getNickname());
                    ((TextView)findViewById(R.id.linkman_name)).setText(bean.getRealName());
                    ((TextView)findViewById(R.id.company_address)).setText(bean.getAddress());
                    TextView ephone = findViewById(R.id.ephone);
                    // Appending an empty string makes sure setText receives a String whatever type
                    // getTelenumber returns.
                    ephone.setText(bean.getTelenumber()+"");
                    ephone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
                    ephone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent1 = new Intent(Intent.ACTION_DIAL);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in but does not place the call.
                            intent1.setData(Uri.parse("tel:"+bean.getTelenumber()));
                            startActivity(intent1);
                        }
                    });

                    ((TextView)findViewById(R.id.company_regist_rb1)).setText(bean.getTyeString());
                    ImageUtils.loadImage((ImageView) findViewById(R.id.iyingye), bean.getLicense());
                    // The tap handler opens the same license URL in the full-screen viewer through
                    // show.
                    findViewById(R.id.iyingye).setOnClickListener(v -> show(bean.getLicense()));

                    // The map row is shown only when address, latitude and longitude are all
                    // non-empty; its listener is set either way, but a gone view cannot be tapped.
                    if ( !TextUtils.isEmpty(bean.getAddress()) && !TextUtils.isEmpty(bean.getDynamicLatitude()) && !TextUtils.isEmpty(bean.getDynamicLongitude()) ) {
                        findViewById(R.id.acom_ddress_rl).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.acom_ddress_rl).setVisibility(View.GONE);
                    }
                    findViewById(R.id.acom_ddress_rl).setOnClickListener(v -> {
                        Intent intent = new Intent(CompanyDetailActivity.this, MapActivity.class);
                        intent.putExtra("map", bean.getAddress());
                        intent.putExtra("lat", bean.getDynamicLatitude());
                        intent.putExtra("lon", bean.getDynamicLongitude());
                        startActivity(intent);
                    });
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * A single URL is wrapped in a one-item list, so index 0 opens on that picture.
     */
    public void show(String url){
        ArrayList<Picture> pictures = new ArrayList<>();
        pictures.add(new Picture(url));
        MulitiImageActivity.actionStart(this, pictures, 0);
    }

    /**
     * Clicks are handled by the lambdas and anonymous listeners set on each view, so this does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
