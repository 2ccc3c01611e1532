package com.zx.zhuangxiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.SameImageActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /** The photo server: one picture per address, as Picasso fetches it. */
    private final Map<String, Bitmap> photos = new ConcurrentHashMap<>();
    private BackendServer server;
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        Picasso picasso = new Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return "http".equals(data.uri.getScheme());
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                return new Result(photo(request.uri.toString()), Picasso.LoadedFrom.NETWORK);
            }
        }).build();
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        Picasso.setSingletonInstance(picasso);
        server = TestSupport.startServerSignedIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void close() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    @Test
    public void showsTheImagesInTheirSlotsAndAPullShowsAChange() throws Exception {
        ImageView professional1 = home.findViewById(R.id.home_recommend_professional1);
        ImageView freeGoods = home.findViewById(R.id.more_hot_bargain_goods);
        ImageView carService4 = home.findViewById(R.id.home_recommend_car_service4);
        TestSupport.waitUntil(() -> shows(professional1, "http://www.photo-server.example/home/1.png")
                && shows(freeGoods, "http://www.photo-server.example/home/11.png")
                && shows(carService4, "http://www.photo-server.example/home/20.png"));

        for (JsonElement e : server.state.getAsJsonArray("homeImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("type").getAsInt() == 1) {
                image.addProperty("photoUrl", "http://www.photo-server.example/home/new.png");
            }
        }
        TestSupport.pull(home.findViewById(R.id.refresh));
        TestSupport.waitUntil(() -> shows(professional1, "http://www.photo-server.example/home/new.png"));
    }

    @Test
    public void choosingARecommendedTypeShowsItsProducts() throws Exception {
        RecyclerView types = home.findViewById(R.id.home_recommend_type);
        RecyclerView products = home.findViewById(R.id.home_recommend_list);
        TestSupport.waitUntil(() -> types.getChildCount() == 3 && names(products).equals(List.of("仿古瓷砖", "实木地板")));

        types.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> names(products).equals(List.of("智能马桶", "淋浴花洒")));
        TextView price = products.getChildAt(0).findViewById(R.id.recommend_list_rice);
        assertEquals("￥2399.0", price.getText().toString());
    }

    @Test
    public void theSameImageIconOpensTheImageSearch() {
        home.findViewById(R.id.iv_same_image).performClick();
        assertEquals(SameImageActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private Bitmap photo(String url) {
        return photos.computeIfAbsent(url, u -> Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }

    private boolean shows(ImageView view, String url) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap() == photo(URLS.route(url));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.recommend_list_text)).getText().toString());
        }
        return names;
    }
}
