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
import com.zx.zhuangxiu.model.PostListData;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPostListsTest {

    private BackendServer server;
    private AppCompatActivity host;
    private RecyclerView list;
    private final List<PostListData.DataBean> rows = new ArrayList<>();

    /** The newest posts as the signed-in user sees them, and a screen with a list to show them. */
    @Before
    public void start() throws Exception {
        server = TestSupport.startServerSignedIn();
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
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
    }

    @Test
    public void myPostsAreSelectedInEditModeAndCollectedFromTheirRow() throws Exception {
        MyPostListAdapter adapter = new MyPostListAdapter(host, rows);
        list.setAdapter(adapter);
        adapter.setiSEdit(true);
        TestSupport.waitUntil(() -> list.getChildCount() > 1);
        row(0).findViewById(R.id.llcheckbox).performClick();
        row(1).findViewById(R.id.llcheckbox).performClick();
        assertEquals(List.of(3, 1), adapter.getSelected());
        adapter.exitEdit();
        TestSupport.waitUntil(() -> row(0).findViewById(R.id.llcheckbox).getVisibility() == View.GONE);
        assertEquals(List.of(), adapter.getSelected());

        label(0).performClick();
        TestSupport.waitUntil(() -> label(0).getText().toString().equals("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCollectedPostsAreUncollectedByTheirPostIdAndCommentedOn() throws Exception {
        rows.removeIf(row -> !row.isCollected());
        list.setAdapter(new MyPostCollectListAdapter(host, rows, false));
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("已收藏", label(0).getText().toString());
        label(0).performClick();
        TestSupport.waitUntil(() -> label(0).getText().toString().equals("收藏"));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state.getAsJsonArray("postCollects").size());

        row(0).findViewById(R.id.ll_pinglun).performClick();
        Intent comments = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getIntExtra("dataID", 0));
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    private TextView label(int position) {
        return row(position).findViewById(R.id.tv_shoucang);
    }
}
