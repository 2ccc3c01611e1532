/*
 * Base screen that shows the manifest title and dumps the launching intent's extras as sorted,
 * indented text. Subclasses can override extrasText to show something else in content.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.R;

import java.util.TreeSet;

/**
 * A plain screen: the title from the manifest label, and the extras it was opened with as text.
 */
public class PlainScreenActivity extends AppCompatActivity {

    protected TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        findViewById(R.id.plain_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.plain_title)).setText(getTitle());
        content = findViewById(R.id.plain_content);
        content.setText(extrasText());
    }

    /**
     * Returns an empty string when the intent carries no extras.
     */
    protected String extrasText() {
        return describe(getIntent().getExtras(), "");
    }

    /**
     * Bundle.get(String) is deprecated on newer APIs, so that warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    private static String describe(Bundle bundle, String indent) {
        StringBuilder text = new StringBuilder();
        if (bundle == null) {
            return "";
        }
        // The keys go through a TreeSet so the output order is alphabetical and stable. A nested
        // Bundle recurses with two more spaces of indent. For example, {b=2, a={x=1}} gives "a:\n
        // x: 1\nb: 2\n", and a null value prints as "null".
        for (String key : new TreeSet<>(bundle.keySet())) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                text.append(indent).append(key).append(":\n").append(describe((Bundle) value, indent + "  "));
            } else {
                text.append(indent).append(key).append(": ").append(value).append('\n');
            }
        }
        return text.toString();
    }
}
