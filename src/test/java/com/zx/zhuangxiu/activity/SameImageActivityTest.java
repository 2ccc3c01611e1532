/*
 * Tests the image search screen using goods pictures taken from the backend's image store. The
 * picture of goods 102 is handed back as an album pick; the result list must put that goods first
 * at full similarity and open its details on tap. The same is done with the picture of goods 103
 * re-encoded as JPEG. A camera photo must then be refused by size, also when the screen is
 * recreated between launching the camera and receiving its result.
 */
package com.zx.zhuangxiu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SameImageActivityTest {

    @Test
    public void aPictureFromTheAlbumFindsItsGoodsFirstAndTooBigAPhotoIsRefused() throws Exception {
        BackendServer server = TestSupport.startServerSignedIn();
        ActivityController<SameImageActivity> controller = Robolectric.buildActivity(SameImageActivity.class).setup();
        SameImageActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.mingxi_listview);

        File picture = new File(activity.getCacheDir(), "album.png");
        // The backend state keeps images as Base64 text keyed by path, so decoding gives the raw
        // PNG bytes of goods 102.
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                server.state.getAsJsonObject("images").get("/images/goods/m102.png").getAsString()));
        activity.findViewById(R.id.tv_xiangce).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with a plain file URI for the picture just written to the cache
        // folder.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Three results are expected, and the wait covers the asynchronous search.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("乳胶漆 18L", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_list_text)).getText());
        assertEquals("相似度：100%", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_list_rice)).getText());
        View first = list.getChildAt(0);
        first.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, details.getIntExtra("pkId", 0));

        // another goods' picture as a JPEG, as a camera would store it
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(
                server.state.getAsJsonObject("images").get("/images/goods/m103.png").getAsString())));
        // JPEG has no alpha channel, so the PNG is drawn onto an opaque RGB image first; ImageIO
        // may refuse to write an image with alpha as JPEG.
        BufferedImage rgb = new BufferedImage(png.getWidth(), png.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(png, 0, 0, null);
        File jpeg = new File(activity.getCacheDir(), "album.jpg");
        ImageIO.write(rgb, "jpg", jpeg);
        activity.findViewById(R.id.tv_xiangce).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg)));
        // Waiting for a different first child keeps the old list from passing the check before the
        // new search returns.
        TestSupport.waitUntil(() -> list.getChildCount() == 3 && list.getChildAt(0) != first);
        assertEquals("实木复合地板", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_list_text)).getText());
        // Even after lossy JPEG encoding, the match is still expected at 100%.
        assertEquals("相似度：100%", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_list_rice)).getText());

        activity.findViewById(R.id.tv_paizhao).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the camera intent's output URI points: the app's external
        // pictures folder, under the URI's last segment.
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result carries no data, so the screen has to read the file it asked the
        // camera to write.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> "图片不能大于1M".equals(ShadowToast.getTextOfLatestToast()));

        // the camera again, while the screen is made again as under memory pressure: the photo is still found
        activity.findViewById(R.id.tv_paizhao).performClick();
        camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.recreate();
        // The expected toast has the same text as the previous one, so only a rise in the count
        // taken here shows a new toast.
        int toasts = ShadowToast.shownToastCount();
        // The result goes to the recreated instance, which must still know where the photo was to
        // be written.
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("图片不能大于1M", ShadowToast.getTextOfLatestToast());
    }
}
