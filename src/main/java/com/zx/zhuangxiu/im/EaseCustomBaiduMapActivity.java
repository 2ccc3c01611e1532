/*
 * Shows the device's current coordinates, lets the user type an address and a building name, and
 * returns them to the calling fragment as activity-result extras. The location is read once in
 * onCreate, and that same reading is both displayed and sent.
 */
package com.zx.zhuangxiu.im;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.location.LocationStandIn;

/**
 * Location picker for the chat: the current position with a typed address and building, handed back as
 * "latitude", "longitude", "address" and "buildingName".
 */
public class EaseCustomBaiduMapActivity extends AppCompatActivity {

    /**
     * Launching through the fragment routes the result to that fragment's onActivityResult under
     * requestCode.
     */
    public static void actionStartForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), EaseCustomBaiduMapActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_custom_baidu_map);
        Location location = LocationStandIn.current();
        ((TextView) findViewById(R.id.location_position)).setText(
                getString(R.string.location_position, location.getLatitude(), location.getLongitude()));
        EditText address = findViewById(R.id.location_address);
        EditText building = findViewById(R.id.location_building);
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        findViewById(R.id.location_back).setOnClickListener(v -> finish());
        findViewById(R.id.location_send).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("latitude", location.getLatitude());
            data.putExtra("longitude", location.getLongitude());
            // Trimmed text is sent even when empty, so the caller receives an empty string rather
            // than a missing extra.
            data.putExtra("address", address.getText().toString().trim());
            data.putExtra("buildingName", building.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
