/*
 * Exercises PersonInfoActivity against a signed-in backend; open builds the screen and waits until
 * the saved name has loaded. The first test reads the loaded profile, then drives the two
 * work-type wheels, the birth-date dialog with its minimum-age check, and the next-step button.
 * The second fills the address through AutoMapAddressActivity, the head photo, the work years and
 * the skills, saves, then reads the backend's record for user 1 and reopens the screen. The third
 * gives the camera an empty file to see a refused upload. text is package-private so
 * ShenfenzhengActivityTest can import it.
 */
package com.zx.zhuangxiu.activity.anew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.automap.AutoMapAddressActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    private BackendServer server;
    private PersonInfoActivity activity;

    @Before
    public void open() throws Exception {
        // The backend handle is kept so that a test can read back what the screen saved, as
        // user(1) does below.
        server = TestSupport.startServerSignedIn();
        activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Every test begins only once the saved name is shown, so the profile request has already
        // answered.
        TestSupport.waitUntil(() -> "张伟".equals(text(activity, R.id.ename)));
    }

    @Test
    public void showsTheSavedProfileAndPicksWorkTypeAndBirthDate() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shenfenzheng_next).getVisibility());
        assertEquals("水电工", text(activity, R.id.fabu_name));
        // The birth date comes as epoch milliseconds and is shown in the device's zone, so the
        // expected text converts the same instant with the system default zone rather than
        // hard-coding a date that would shift between zones.
        assertEquals(Instant.ofEpochMilli(504921600000L).atZone(ZoneId.systemDefault()).toLocalDate().toString(),
                text(activity, R.id.born_data));

        activity.findViewById(R.id.fabu_name).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's view holds the two wheels side by side: child 0 is the group and child 1
        // the type, and for the saved work type both start on index 1.
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        NumberPicker groups = (NumberPicker) wheels.getChildAt(0);
        NumberPicker types = (NumberPicker) wheels.getChildAt(1);
        assertEquals(1, groups.getValue());
        assertEquals(1, types.getValue());
        groups.setValue(2);
        types.setValue(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("瓦工", text(activity, R.id.fabu_name));

        // A birth date in 2015 is under 18 years old, so it is refused with a toast; the dialog is
        // still returned to read its allowed range.
        DatePickerDialog date = pickBirthDate(2015, 0, 1);
        assertEquals("年龄不能小于18岁", ShadowToast.getTextOfLatestToast());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(date.getDatePicker().getMinDate());
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(date.getDatePicker().getMaxDate());
        // Calendar months are zero-based, so 1900-0-1 is 1 January 1900 and 2099-11-31 is 31
        // December 2099.
        assertEquals("1900-0-1 2099-11-31", first.get(Calendar.YEAR) + "-" + first.get(Calendar.MONTH) + "-"
                + first.get(Calendar.DATE) + " " + last.get(Calendar.YEAR) + "-" + last.get(Calendar.MONTH) + "-"
                + last.get(Calendar.DATE));
        // Month 0 is January, which the screen writes as 01 in 1990-01-10.
        pickBirthDate(1990, 0, 10);
        assertEquals("1990-01-10", text(activity, R.id.born_data));
        // The age depends on today's date, so the expected value is computed with Period.between
        // instead of being fixed.
        assertEquals(Period.between(LocalDate.of(1990, 1, 10), LocalDate.now()).getYears() + "", text(activity, R.id.age));

        activity.findViewById(R.id.shenfenzheng_next).performClick();
        assertEquals(ShenfenzhengActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesAddressHeadPhotoAndWorkYearsShownOnTheNextOpen() throws Exception {
        activity.findViewById(R.id.register_person_address_tv).performClick();
        Intent toMap = shadowOf(activity).getNextStartedActivity();
        // The map screen is built from the very Intent the address tap started; its result is then
        // handed back with receiveResult, the way the framework would return it.
        AutoMapAddressActivity map = Robolectric.buildActivity(AutoMapAddressActivity.class, toMap).setup().get();
        ((EditText) map.findViewById(R.id.automap_address)).setText("上海市浦东新区世纪大道100号");
        map.findViewById(R.id.automap_ok).performClick();
        assertTrue(map.isFinishing());
        shadowOf(activity).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        ProfileTests.takePhoto(activity, activity.findViewById(R.id.ihead));
        // The upload runs in the background, and its progress dialog closing marks its end.
        TestSupport.waitUntil(ProfileTests::uploadProgressClosed);

        EditText years = activity.findViewById(R.id.person_time);
        long t = SystemClock.uptimeMillis();
        // A real DOWN and UP touch pair at (5, 5) is sent instead of requestFocus, so the test
        // checks that tapping the work-years field focuses it.
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(years.isFocused());
        years.setText("8");
        String skills = "水电安装十年，会布线、改水、装灯具和卫浴，手艺扎实。";
        ((EditText) activity.findViewById(R.id.egerenjienng)).setText(skills);
        activity.findViewById(R.id.geren_zhuce).performClick();
        // Saving is asynchronous, so its success toast is the signal; the screen then finishes.
        TestSupport.waitUntil(() -> "修改信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());

        JsonObject user = server.user(1);
        // The coordinates come from the map screen's result and are read from the backend's record
        // for user 1.
        assertEquals("39.9042,116.4074", user.get("latitude").getAsString() + "," + user.get("longitude").getAsString());
        String head = user.get("userUrl").getAsString();
        assertEquals("http://www.photo-server.example/uploads/4.jpg", head);
        // Fetching the stored head URL checks that the bytes served back equal the PNG the camera
        // step wrote.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(URLS.route(head)).build()).execute()
                .body().bytes();
        assertArrayEquals(ProfileTests.PNG, served);

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // A second screen reloads from the backend; waiting on the skills text makes sure the
        // saved profile, not an empty form, is what gets checked.
        TestSupport.waitUntil(() -> skills.equals(text(again, R.id.egerenjienng)));
        assertEquals("上海市浦东新区世纪大道100号", text(again, R.id.register_person_address_tv));

        // saved again without the address picker: the saved coordinates stay
        ((EditText) again.findViewById(R.id.person_time)).setText("9");
        again.findViewById(R.id.geren_zhuce).performClick();
        TestSupport.waitUntil(again::isFinishing);
        assertEquals("39.9042,116.4074", user.get("latitude").getAsString() + "," + user.get("longitude").getAsString());
    }

    @Test
    public void aRefusedUploadClosesTheProgressAndShowsTheServersMessage() throws Exception {
        // An empty photo file gets the upload refused; the refusal text must appear as a toast and
        // the progress dialog must still close.
        ProfileTests.takePhoto(activity, activity.findViewById(R.id.ihead), new byte[0]);
        TestSupport.waitUntil(() -> "没有上传文件".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ProfileTests.uploadProgressClosed());
    }

    private DatePickerDialog pickBirthDate(int year, int month, int day) {
        activity.findViewById(R.id.born_data).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker and the positive button reports that date to the screen; the
        // looper is idled so the resulting label changes land before returning.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
