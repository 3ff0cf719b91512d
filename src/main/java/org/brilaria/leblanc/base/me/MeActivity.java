/*
 * Hosts the about screen: it sets the activity layout, applies insets and status bar styling, then
 * places a new AboutFragment into the container view, replacing any fragment already there.
 */
package org.brilaria.leblanc.base.me;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import support.ui.view.window.WindowHelper;

import lib.module.app.base.LayoutRes;
import lib.module.app.base.IdRes;
import app.about.AboutFragment;

public final class MeActivity
        extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMe);
        WindowHelper.applyInsets(this);
        WindowHelper.applyStatusBar(this);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(IdRes.container, AboutFragment.Companion.newInstance()).commitAllowingStateLoss();
    }
}
