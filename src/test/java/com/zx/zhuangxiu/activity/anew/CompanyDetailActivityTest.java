/*
 * Drives CompanyDetailActivity against a signed-in backend, opening it with a pkId extra and
 * reading its profile header, its posts list and its licence image. The first test also taps the
 * phone, licence and address rows and checks the Intent each tap starts. The second checks that a
 * company with no posts and no place has those rows gone. profile joins five TextViews with "|" so
 * that one assertion covers the whole header.
 */
package com.zx.zhuangxiu.activity.anew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.activity.MulitiImageActivity;
import com.zx.zhuangxiu.activity.Picture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {

    @Before
    public void start() throws Exception {
        // Called before each test, so every screen's requests meet a running backend and a
        // signed-in user.
        TestSupport.startServerSignedIn();
    }

    @Test
    public void aCompanyWithPostsShowsItsProfileAndPosts() throws Exception {
        CompanyDetailActivity screen = open(5);
        RecyclerView posts = screen.findViewById(R.id.rcv_tiezi);
        ImageView licence = screen.findViewById(R.id.iyingye);
        // Posts and licence arrive separately, so the wait covers both the two post rows and a set
        // drawable; checking only one could race the other.
        TestSupport.waitUntil(() -> posts.getChildCount() == 2 && licence.getDrawable() != null);
        assertEquals("美家装饰|王经理|北京市朝阳区望京街20号|01088886666|装修公司", profile(screen));
        // The intrinsic width checks the decoded image itself, not only that some drawable was
        // set.
        assertEquals(4, licence.getDrawable().getIntrinsicWidth());
        assertEquals("厨房翻新前后对比，欢迎到店参观",
                ((TextView) posts.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_tiezi).getVisibility());

        // Each tap below starts one activity, and getNextStartedActivity takes them in order, so
        // each tap must be followed by its own read.
        screen.findViewById(R.id.ephone).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:01088886666", dial.getAction() + " " + dial.getData());
        licence.performClick();
        // The picture list travels as a Serializable extra, so it is cast back to
        // ArrayList<Picture>.
        ArrayList<Picture> pictures = (ArrayList<Picture>) shadowOf(screen).getNextStartedActivity()
                .getSerializableExtra(MulitiImageActivity.PICTUER_LIST);
        assertEquals("http://www.photo-server.example/images/licence5.png", pictures.get(0).getPicture());
        screen.findViewById(R.id.acom_ddress_rl).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("北京市朝阳区望京街20号 39.99 116.47",
                map.getStringExtra("map") + " " + map.getStringExtra("lat") + " " + map.getStringExtra("lon"));
    }

    @Test
    public void withoutPostsOrAPlaceTheirRowsAreHidden() throws Exception {
        CompanyDetailActivity screen = open(6);
        // Without posts there is nothing in the list to wait on, so a filled company name marks
        // that the profile has loaded.
        TestSupport.waitUntil(() -> ((TextView) screen.findViewById(R.id.company_name)).length() > 0);
        assertEquals("老刘装修队|刘强|北京市丰台区丰台路3号|13900000006|个人工人", profile(screen));
        for (int id : new int[]{R.id.tv_tiezi, R.id.rcv_tiezi, R.id.acom_ddress_rl}) {
            // GONE rather than INVISIBLE is required, so these rows take no space.
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    private static CompanyDetailActivity open(int pkId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("pkId", pkId);
        return Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
    }

    private static String profile(CompanyDetailActivity screen) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.company_name, R.id.linkman_name, R.id.company_address, R.id.ephone,
                R.id.company_regist_rb1}) {
            // The separator goes before every value except the first, so five fields give four
            // bars, and an empty field still keeps its slot, as in "a||c".
            text.append(text.length() == 0 ? "" : "|").append(((TextView) screen.findViewById(id)).getText());
        }
        return text.toString();
    }
}
