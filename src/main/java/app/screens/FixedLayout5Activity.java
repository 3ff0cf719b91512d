/*
 * Shows one fixed layout resource as this activity's whole screen on creation.
 */
package app.screens;

import android.app.Activity;
import android.os.Bundle;

public class FixedLayout5Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493240);
    }
}
