/*
 * Shows one text field and two buttons: OK packs the trimmed text and the location read at the
 * moment of the tap into a result Intent and closes, while back closes with nothing.
 */
package com.zx.zhuangxiu.activity.automap;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.location.LocationStandIn;

/**
 * Address picker: the typed address goes back with the current location, as result code 888 with the
 * extras "add", "lat" and "lon" (Strings).
 */
public class AutoMapAddressActivity extends AppCompatActivity {

    public static final int RESULT_ADDRESS = 888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_map_address);
        EditText address = findViewById(R.id.automap_address);
        // Finishing without setResult hands the caller RESULT_CANCELED and no data.
        findViewById(R.id.automap_back).setOnClickListener(v -> finish());
        findViewById(R.id.automap_ok).setOnClickListener(v -> {
            Location location = LocationStandIn.current();
            Intent data = new Intent();
            // Trimming turns " abc " into "abc"; an empty field still goes back, as "".
            data.putExtra("add", address.getText().toString().trim());
            // Appending "" turns the doubles into text, so 30.5 arrives as "30.5" and the receiver
            // has to parse it back.
            data.putExtra("lat", location.getLatitude() + "");
            data.putExtra("lon", location.getLongitude() + "");
            // Callers must test for 888 here, because RESULT_OK is -1 and never matches.
            setResult(RESULT_ADDRESS, data);
            finish();
        });
    }
}
