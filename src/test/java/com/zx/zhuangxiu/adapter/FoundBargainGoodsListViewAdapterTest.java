package com.zx.zhuangxiu.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.VedioActivity;
import com.zx.zhuangxiu.activity.anew.PersonInfoActivity;
import com.zx.zhuangxiu.model.BarGainGoods;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundBargainGoodsListViewAdapterTest {

    @Test
    public void aBargainNeedsAProfileAndThenOpensItsPage() throws Exception {
        BackendServer server = TestSupport.startServerSignedIn();
        List<BarGainGoods.DataBean> goods = new Gson().fromJson(server.state.get("bargainGoods"),
                new TypeToken<List<BarGainGoods.DataBean>>() {}.getType());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(new FoundBargainGoodsListViewAdapter(host, goods));
        TestSupport.waitUntil(() -> list.getChildCount() == 2);

        Constants.userType = 0;
        list.getChildAt(0).findViewById(R.id.bargaingoods_bt).performClick();
        assertEquals("请完善个人信息，才能发起砍价", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonInfoActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Constants.userType = 1;
        list.getChildAt(1).findViewById(R.id.bargaingoods_bt).performClick();
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(VedioActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("实木复合地板", page.getStringExtra("goodName"));
        assertEquals("http://www.bargain-shop.example/api/bargain/toBargainGoodsView?userBargainGoodsId="
                + page.getIntExtra("ID", 0), page.getStringExtra("vedio_url"));

        list.getChildAt(1).findViewById(R.id.bargaingoods_bt).performClick();
        TestSupport.waitUntil(() -> "这件商品正在砍价中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
