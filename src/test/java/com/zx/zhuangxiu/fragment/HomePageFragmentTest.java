/*
 * Opens HomeActivity on a signed-in server before each test and checks its home page. Three
 * picture slots load, and after the type 1 home images get another photoUrl, a pull shows the new
 * picture. Choosing the second recommended type swaps the product list, and the same-image icon
 * starts SameImageActivity.
 */
package com.zx.zhuangxiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.SameImageActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    private BackendServer server;
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        server = TestSupport.startServerSignedIn();
        // Built before each test, so every test starts from a home page loaded from a new server.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsTheServedPicturesInTheirSlotsAndAPullShowsAChange() throws Exception {
        ImageView professional1 = home.findViewById(R.id.home_recommend_professional1);
        ImageView freeGoods = home.findViewById(R.id.more_hot_bargain_goods);
        ImageView carService4 = home.findViewById(R.id.home_recommend_car_service4);
        // The slots load their pictures one by one, so the wait covers all three.
        TestSupport.waitUntil(() -> width(professional1) == 8 && width(freeGoods) == 8 && width(carService4) == 8);

        // Only the entries of type 1 get the new URL; the test expects the professional1 slot to
        // be fed by them.
        for (JsonElement e : server.state.getAsJsonArray("homeImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("type").getAsInt() == 1) {
                image.addProperty("photoUrl", "http://www.photo-server.example/images/post/1a.png");
            }
        }
        // The pull reloads the home images from the changed server state.
        TestSupport.pull(home.findViewById(R.id.refresh));
        // Polled because the new picture arrives after the refresh request returns.
        TestSupport.waitUntil(() -> width(professional1) == 4);
    }

    @Test
    public void choosingARecommendedTypeShowsItsProducts() throws Exception {
        RecyclerView types = home.findViewById(R.id.home_recommend_type);
        RecyclerView products = home.findViewById(R.id.home_recommend_list);
        // The first type's products are shown before any type is chosen.
        TestSupport.waitUntil(() -> types.getChildCount() == 3 && names(products).equals(List.of("仿古瓷砖", "实木地板")));

        types.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> names(products).equals(List.of("智能马桶", "淋浴花洒")));
        TextView price = products.getChildAt(0).findViewById(R.id.recommend_list_rice);
        // The price is prefixed with ￥ and keeps one decimal, so 2399 shows as ￥2399.0.
        assertEquals("￥2399.0", price.getText().toString());
    }

    @Test
    public void theSameImageIconOpensTheImageSearch() {
        home.findViewById(R.id.iv_same_image).performClick();
        assertEquals(SameImageActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The width of the picture a slot shows (the stand-in's placeholders are 8 wide, post 1a is 4). */
    private static int width(ImageView view) {
        // A slot with no picture yet counts as width 0, so the waits can poll before loading ends.
        return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads only laid-out children, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.recommend_list_text)).getText().toString());
        }
        return names;
    }
}
