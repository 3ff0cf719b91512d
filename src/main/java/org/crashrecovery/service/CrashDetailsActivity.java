/*
 * Builds a selectable, scrollable text view in code and fills it from one string extra of the
 * starting intent.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.startup3.StringDecoder;

/** Shows a crash's stack trace. */
public class CrashDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        text.setTextIsSelectable(true);
        // The extra's key comes from StringDecoder; when the extra is absent, the text stays
        // empty.
        text.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
