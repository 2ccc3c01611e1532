/*
 * Robolectric tests for the posts page that HomeActivity shows after its second bottom tab is
 * clicked, run against a backend that TestSupport starts with a user already signed in. Before
 * each test, open builds the home screen, switches to the posts page, and the test then waits for
 * the posts to reach the ListViews of the two pager pages, types 0 and 1. The helpers find a
 * page's list through the type argument of the fragment that owns each pager child, and read its
 * items as post contents. They also join a row's visible texts and check which activity the home
 * screen started next.
 */
package com.zx.zhuangxiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.CommentsActivity;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.MulitiImageActivity;
import com.zx.zhuangxiu.activity.Picture;
import com.zx.zhuangxiu.activity.anew.PostEditActivity;
import com.zx.zhuangxiu.activity.anew.ReportActivity;
import com.zx.zhuangxiu.model.PostListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostFragmentTest {

    /**
     * Contents of the three posts both lists are expected to hold, given in the order the type 0
     * page shows them.
     */
    private static final String KITCHEN = "厨房翻新前后对比，欢迎到店参观";
    private static final String HOUSE = "全屋整装套餐，现场施工实拍";
    private static final String WIRING = "水电改造完工，欢迎咨询";

    private ActivityController<HomeActivity> controller;

    @Before
    public void open() throws Exception {
        TestSupport.startServerSignedIn();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // showPosts clicks a view of the created home screen, so it must run after setup; the
        // recreate test calls it again because the rebuilt activity has new views.
        showPosts();
    }

    @Test
    public void tabsListTheNewestAndTheNearestAndRowsOpenTheirScreens() throws Exception {
        // Both pages fill asynchronously, so the test waits until each holds three items before
        // comparing their order.
        TestSupport.waitUntil(() -> contents(0).size() == 3 && contents(1).size() == 3);
        assertEquals(List.of(KITCHEN, HOUSE, WIRING), contents(0));
        ((TabLayout) home().findViewById(R.id.goods_tab)).getTabAt(1).select();
        // After the second tab is selected, the type 1 page lists the same three posts in reverse
        // order.
        assertEquals(List.of(WIRING, HOUSE, KITCHEN), contents(1));

        // Row 0 of the type 1 page is the wiring post; title, nickname, comment count, collect
        // label and distance are compared as one joined string.
        View wiring = list(1).getChildAt(0);
        assertEquals("水电改造完工，欢迎咨询|张师傅|0条评论|已收藏|562m", texts(wiring));
        wiring.findViewById(R.id.worker_llfengxian).performClick();
        // The report area starts ReportActivity with the poster's phone number as the phone extra.
        assertEquals("13800000001", opened(ReportActivity.class).getStringExtra("phone"));
        wiring.findViewById(R.id.ll_pinglun).performClick();
        Intent comments = opened(CommentsActivity.class);
        // The comments screen gets the post id as dataID and 4 as type.
        assertEquals(2, comments.getIntExtra("dataID", 0));
        assertEquals(4, comments.getIntExtra("type", 0));

        View house = list(1).getChildAt(1);
        assertEquals("全屋整装套餐，现场施工实拍|美家装饰|3条评论|已收藏|8km", texts(house));
        ((RecyclerView) house.findViewById(R.id.rcv_image)).getChildAt(1).findViewById(R.id.imageView).performClick();
        // Clicking picture index 1 in the house row opens the viewer at position 1, with the full
        // picture list whose entry 1 is that picture's URL.
        Intent viewer = opened(MulitiImageActivity.class);
        assertEquals(1, viewer.getIntExtra(MulitiImageActivity.PICTUER_POSTION, 0));
        assertEquals("http://www.photo-server.example/images/post/1b.png",
                ((ArrayList<Picture>) viewer.getSerializableExtra(MulitiImageActivity.PICTUER_LIST)).get(1).getPicture());

        // The add button belongs to the home screen, not a row, and starts the post editor.
        home().findViewById(R.id.report_add).performClick();
        opened(PostEditActivity.class);
    }

    @Test
    public void collectingThenUncollectingShowsTheFirstLabelAgain() throws Exception {
        TestSupport.waitUntil(() -> contents(0).size() == 3);
        // Each click toggles the collect state through the backend, and the label only changes
        // once the answer arrives, so every step waits for the label before reading the latest
        // toast.
        label().performClick();
        TestSupport.waitUntil(() -> label().getText().toString().equals("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        label().performClick();
        TestSupport.waitUntil(() -> label().getText().toString().equals("收藏"));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTabsComeBackWhenTheHomeScreenIsRebuilt() throws Exception {
        TestSupport.waitUntil(() -> contents(0).size() == 3);
        // recreate destroys and rebuilds HomeActivity, so the posts tab is clicked again and the
        // list must refill with rows laid out, not just items in its adapter.
        controller.recreate();
        showPosts();
        TestSupport.waitUntil(() -> contents(0).size() == 3 && list(0).getChildCount() > 0);
    }

    @Test
    public void theTwoTabsAndTheirPagesComeBackWhenThePostsViewIsMadeAgain() throws Exception {
        TestSupport.waitUntil(() -> contents(0).size() == 3);
        FragmentManager manager = home().getSupportFragmentManager();
        // The posts fragment is registered under the tag tab1; detaching and attaching it with
        // commitNow destroys and remakes its view synchronously.
        Fragment posts = manager.findFragmentByTag("tab1");
        manager.beginTransaction().detach(posts).commitNow();
        manager.beginTransaction().attach(posts).commitNow();
        // The remade view must show exactly two tabs, not a second set added to the first, and its
        // type 0 page must fill again.
        assertEquals(2, ((TabLayout) home().findViewById(R.id.goods_tab)).getTabCount());
        TestSupport.waitUntil(() -> contents(0).size() == 3 && list(0).getChildCount() > 0);
    }

    private HomeActivity home() {
        return controller.get();
    }

    private void showPosts() {
        ((ViewGroup) home().findViewById(R.id.home_tabs)).getChildAt(1).performClick();
    }

    /** The collect label of the newest post, the kitchen. */
    private TextView label() {
        return list(0).getChildAt(0).findViewById(R.id.tv_shoucang);
    }

    /** The list on the page of the given type. */
    private ListView list(int type) {
        // Pages are matched by their fragment's type argument rather than child position, so the
        // result does not depend on the order the pager adds pages; no page of that type yet gives
        // an AssertionError.
        ViewPager pager = home().findViewById(R.id.goods_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (FragmentManager.findFragment(page).requireArguments().getInt("type") == type) {
                return page.findViewById(R.id.service_fragment_listview);
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    private List<String> contents(int type) {
        List<String> contents = new ArrayList<>();
        ListView list = list(type);
        // Reads adapter items rather than row views, so every post counts even when not all rows
        // are laid out.
        for (int i = 0; i < list.getCount(); i++) {
            contents.add(((PostListData.DataBean) list.getItemAtPosition(i)).getContent());
        }
        return contents;
    }

    private static String texts(View row) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tv_title, R.id.tv_nickname, R.id.tv_num, R.id.tv_shoucang, R.id.tv_weizhi}) {
            // Puts a bar between texts and none before the first, giving
            // title|nickname|count|label|distance.
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }

    private Intent opened(Class<?> screen) {
        // getNextStartedActivity takes the oldest started intent not yet read, so each opened call
        // consumes one and the calls must follow the order of the clicks.
        Intent intent = shadowOf(home()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
