/*
 * Opens the QR code screen with a user passed in the intent and reads the shown bitmap back with
 * ZXing, to check that it encodes that user as JSON. It then taps save and checks the toast and
 * the one file written to the app's pictures folder. A second case starts the screen with no user
 * and expects an error toast and the screen closing.
 */
package com.zx.zhuangxiu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.utils.UserBeanQrcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest {

    @Test
    public void showsTheUsersCodeAndSavesItToPictures() throws Exception {
        TestSupport.startServerSignedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)
                .putExtra("userBeanQrcode", new UserBeanQrcode(1, "张师傅", "13800000001"));
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        View save = activity.findViewById(R.id.tv_sva);
        assertEquals(View.VISIBLE, save.getVisibility());
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Pixels are copied row by row with a stride equal to the width, the packed ARGB layout
        // RGBLuminanceSource expects. The binarizer then turns them into black and white modules
        // for the reader.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text is the user's id, name and phone as compact JSON, in that order.
        assertEquals("{\"id\":1,\"name\":\"张师傅\",\"phone\":\"13800000001\"}", read);

        save.performClick();
        assertEquals("保存成功，请您到 相册/图库 中查看", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }

    @Test
    public void withoutTheUserItSaysSoAndCloses() {
        // Only create() is run, because the screen is expected to give up during creation.
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).create().get();
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
