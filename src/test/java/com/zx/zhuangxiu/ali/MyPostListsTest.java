/*
 * Tests the collected-post rows twice. In MyCollectActivity a row's label uncollects and
 * recollects its post, edit mode shows checkboxes, and deleting both ticked rows empties the list
 * and the server's postCollects. The second test builds MyPostCollectListAdapter directly from
 * page 0 of the post list, keeping only collected posts, and checks uncollecting and the comment
 * entry. The list field is set by each test before the row and label helpers read it.
 */
package com.zx.zhuangxiu.ali;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.CommentsActivity;
import com.zx.zhuangxiu.activity.MyCollectActivity;
import com.zx.zhuangxiu.model.PostListData;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPostListsTest {

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    private BackendServer server;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServerSignedIn();
    }

    @Test
    public void myCollectionsTickedInEditModeAreDeletedFromTheListAndTheServer() throws Exception {
        MyCollectActivity screen = screens.open(MyCollectActivity.class, new Intent());
        list = screen.findViewById(R.id.collect_list);
        // The signed-in user has two collected posts, one row each.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        label(0).performClick();
        // The first tap uncollects, so the label turns to 收藏.
        TestSupport.waitUntil(() -> label(0).getText().toString().equals("收藏"));
        label(0).performClick();
        TestSupport.waitUntil(() -> label(0).getText().toString().equals("已收藏"));
        // The second tap collects again and toasts 收藏成功.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Outside edit mode the checkbox area is hidden.
        assertEquals(View.GONE, row(0).findViewById(R.id.llcheckbox).getVisibility());
        TestSupport.click(TestSupport.screen(screen), R.id.collect_edit);
        // The edit button shows the checkbox areas, and the wait makes sure they are visible
        // before they are ticked.
        TestSupport.waitUntil(() -> row(0).findViewById(R.id.llcheckbox).getVisibility() == View.VISIBLE);
        row(0).findViewById(R.id.llcheckbox).performClick();
        row(1).findViewById(R.id.llcheckbox).performClick();

        // Delete removes every ticked row, here both, from the list and from the server.
        TestSupport.click(TestSupport.screen(screen), R.id.collect_delete);
        TestSupport.waitUntil(() -> list.getChildCount() == 0);
        assertEquals(0, server.state.getAsJsonArray("postCollects").size());
    }

    @Test
    public void myCollectedPostsAreUncollectedByTheirPostIdAndCommentedOn() throws Exception {
        List<PostListData.DataBean> rows = new ArrayList<>();
        // Page 0 is fetched through the app's own client; a failure adds nothing, so the wait
        // below never sees three rows.
        OkHttpUtils.get(URLS.getPostListData(0), new OkHttpUtils.ResultCallback<PostListData>() {
            @Override
            public void onSuccess(PostListData response) {
                rows.addAll(response.getData());
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        TestSupport.waitUntil(() -> rows.size() == 3);
        // A bare AppCompatActivity hosts the adapter, so no collection screen takes part in this
        // test.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // Two of the three posts are collected, which matches the two rows awaited below.
        rows.removeIf(row -> !row.isCollected());
        list.setAdapter(new MyPostCollectListAdapter(host, rows, false));
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("已收藏", label(0).getText().toString());
        label(0).performClick();
        TestSupport.waitUntil(() -> label(0).getText().toString().equals("收藏"));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        // After uncollecting the first row, one collection remains on the server.
        assertEquals(1, server.state.getAsJsonArray("postCollects").size());

        row(0).findViewById(R.id.ll_pinglun).performClick();
        Intent comments = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // dataID carries the row's post id, 1 for the first collected post.
        assertEquals(1, comments.getIntExtra("dataID", 0));
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    /**
     * The collect label of a row, whose text is 已收藏 when collected and 收藏 when not.
     */
    private TextView label(int position) {
        return row(position).findViewById(R.id.tv_shoucang);
    }
}
