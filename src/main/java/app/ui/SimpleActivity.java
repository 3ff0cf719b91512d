/*
 * Shows the simple layout with no setup beyond what BaseActivity does.
 */
package app.ui;

import android.os.Bundle;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;

public final class SimpleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.simpleLayout);
    }
}
