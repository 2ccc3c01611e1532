package com.zx.zhuangxiu.activity.anew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

/** What the profile tests share: signing in another user, and photos from the camera-or-gallery dialog. */
public final class ProfileTests {

    /** A 1x1 PNG, as a camera or the gallery would hand over. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private ProfileTests() {
    }

    public static void signIn(int userId) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(URLS.USER_ID, userId).commit();
        Constants.userId = userId;
    }

    /** Taps the slot, picks the camera, and answers as the camera does: the photo written where it was asked. */
    public static void takePhoto(Activity activity, View slot) throws Exception {
        takePhoto(activity, slot, PNG);
    }

    public static void takePhoto(Activity activity, View slot, byte[] photo) throws Exception {
        // FileProvider keeps the folders it resolved for the whole process; each test has folders of its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.paizhao).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Files.write(new File(dir, out.getLastPathSegment()).toPath(), photo);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Taps the slot, picks the gallery, and answers as the gallery does: the chosen image's Uri. */
    public static void chooseFromGallery(Activity activity, View slot) throws Exception {
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bendixiangce).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        File picked = new File(activity.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** True once the last upload's progress dialog is closed. */
    public static boolean uploadProgressClosed() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && !dialog.isShowing();
    }
}
