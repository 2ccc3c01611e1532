package com.zx.zhuangxiu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zx.zhuangxiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void showsExtrasAndChosenSpecs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("pkId", 7);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.plain_content);
        assertEquals("商品详情", ((TextView) activity.findViewById(R.id.plain_title)).getText().toString());
        assertEquals("pkId: 7\n", content.getText().toString());

        activity.updateNumberAndType(2, 3, 59.5);
        assertEquals("pkId: 7\n已选2种，共3件，合计￥59.50", content.getText().toString());

        activity.findViewById(R.id.plain_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
