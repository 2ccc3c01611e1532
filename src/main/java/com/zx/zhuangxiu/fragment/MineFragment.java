/*
 * onCreateView finds the three TextViews, makes this fragment the click listener of every id in
 * ENTRIES and starts getMyInfo. The request callback stores the answer in mydata, the one piece of
 * state shared with onClick, which builds each entry's Intent from it. Entries started for a
 * result use REQUEST_RELOAD, the code onActivityResult checks before it reloads.
 */
package com.zx.zhuangxiu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.AddMoneyActivity;
import com.zx.zhuangxiu.activity.DepositActivity;
import com.zx.zhuangxiu.activity.DepositDetailActivity;
import com.zx.zhuangxiu.activity.InviteDetailActivity;
import com.zx.zhuangxiu.activity.MyBargainActivity;
import com.zx.zhuangxiu.activity.MyCollectActivity;
import com.zx.zhuangxiu.activity.NewOrderActivity;
import com.zx.zhuangxiu.activity.QrCodeActivity;
import com.zx.zhuangxiu.activity.RewardPointsActivity;
import com.zx.zhuangxiu.activity.ShoppingCartActivity;
import com.zx.zhuangxiu.activity.anew.CompanyDetailActivity;
import com.zx.zhuangxiu.activity.anew.PersonInfoActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.GoodsManagerActivity;
import com.zx.zhuangxiu.activity.anew.vip.VipActivity;
import com.zx.zhuangxiu.model.MydexinxiBean;
import com.zx.zhuangxiu.utils.UserBeanQrcode;

/**
 * The 我的 tab: the signed-in user's name, balance and points, loaded from URLS.mydata when the tab is made and again
 * when the top-up or points screen comes back with RESULT_OK, and the entries to the user's own screens, which
 * take their extras from that answer.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Only the mine_add_money and mine_points entries start with this code.
     */
    private static final int REQUEST_RELOAD = 1;
    /**
     * Every id must exist in fragment_mine, since the loop sets a listener on each lookup without
     * a null check, and every id needs a case in onClick.
     */
    private static final int[] ENTRIES = {R.id.mine_vip, R.id.mine_add_money, R.id.mine_deposit,
            R.id.mine_deposit_detail, R.id.mine_points, R.id.mine_orders, R.id.mine_cart, R.id.mine_goods,
            R.id.mine_person_info, R.id.mine_qrcode, R.id.mine_invite, R.id.mine_home_page, R.id.mine_bargains,
            R.id.mine_collects};

    private TextView mine_name, mine_balance, mine_score;
    /**
     * Null until the first answer with result 1; a failed or non-1 answer leaves it as it was.
     */
    private MydexinxiBean.DataBean mydata;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mine_name = view.findViewById(R.id.mine_name);
        mine_balance = view.findViewById(R.id.mine_balance);
        mine_score = view.findViewById(R.id.mine_score);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Runs each time the view is created, so coming back from the back stack reloads the data
        // too.
        getMyInfo();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a screen closed with back returns RESULT_CANCELED and triggers
        // no reload.
        if (requestCode == REQUEST_RELOAD && resultCode == Activity.RESULT_OK) {
            getMyInfo();
        }
    }

    private void getMyInfo() {
        OkHttpUtils.get(URLS.mydata(URLS.getUser_id()), new OkHttpUtils.ResultCallback<MydexinxiBean>() {
            @Override
            public void onSuccess(MydexinxiBean response) {
                if (response.getResult() == 1) {
                    mydata = response.getData();
                    mine_name.setText(mydata.getNickname());
                    // String.valueOf passes text, not a number, so setText cannot treat the value
                    // as a string resource id.
                    mine_balance.setText(String.valueOf(mydata.getBalance()));
                    mine_score.setText(String.valueOf(mydata.getScore()));
                }
            }

            // Failures are silent; the shown values and mydata keep what they had.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The entries carry the user's values, so they wait for the first answer.
        if (mydata == null) {
            return;
        }
        // The null check above also holds back entries that pass no extras, such as mine_vip.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.mine_vip:
                intent.setClass(getActivity(), VipActivity.class);
                break;
            case R.id.mine_add_money:
                intent.setClass(getActivity(), AddMoneyActivity.class).putExtra("balance", mydata.getBalance());
                // Return, not break, so the shared startActivity below does not open this screen a
                // second time.
                startActivityForResult(intent, REQUEST_RELOAD);
                return;
            case R.id.mine_deposit:
                intent.setClass(getActivity(), DepositActivity.class);
                break;
            case R.id.mine_deposit_detail:
                intent.setClass(getActivity(), DepositDetailActivity.class).putExtra("dingjin", mydata.getDingjin());
                break;
            case R.id.mine_points:
                intent.setClass(getActivity(), RewardPointsActivity.class).putExtra("score", mydata.getScore())
                        .putExtra("pointsRule", mydata.getPointsRule()).putExtra("pointsExpire", mydata.getPointsExpire());
                startActivityForResult(intent, REQUEST_RELOAD);
                return;
            case R.id.mine_orders:
                intent.setClass(getActivity(), NewOrderActivity.class);
                break;
            case R.id.mine_cart:
                intent.setClass(getActivity(), ShoppingCartActivity.class);
                break;
            case R.id.mine_goods:
                intent.setClass(getActivity(), GoodsManagerActivity.class);
                break;
            case R.id.mine_person_info:
                intent.setClass(getActivity(), PersonInfoActivity.class);
                break;
            case R.id.mine_qrcode:
                // Starts its own screen through actionStart, so it returns before the shared
                // startActivity.
                QrCodeActivity.actionStart(getActivity(),
                        new UserBeanQrcode(mydata.getId(), mydata.getNickname(), mydata.getTelenumber()));
                return;
            case R.id.mine_invite:
                intent.setClass(getActivity(), InviteDetailActivity.class);
                break;
            case R.id.mine_home_page:
                Bundle bundle = new Bundle();
                // The id goes in as an int under pkId, and putExtras copies it into the Intent.
                bundle.putInt("pkId", mydata.getId());
                intent.setClass(getActivity(), CompanyDetailActivity.class).putExtras(bundle);
                break;
            case R.id.mine_bargains:
                intent.setClass(getActivity(), MyBargainActivity.class);
                break;
            case R.id.mine_collects:
                intent.setClass(getActivity(), MyCollectActivity.class);
                break;
        }
        // An id with no case would leave the Intent without a target, and startActivity would
        // throw ActivityNotFoundException.
        startActivity(intent);
    }
}
