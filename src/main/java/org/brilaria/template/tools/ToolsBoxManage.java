package org.brilaria.template.tools;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ui.ToolsFragment;

import app.ui.DecibelActivity;
import app.ui.GuaHuaActivity;
import app.ui.ProtractorActivity;
import app.ui.RulerActivity;
import app.ui.SpiritActivity;
import app.ui.SmartMeasureHelpActivity;

public final class ToolsBoxManage {

    public static final ToolsBoxManage INSTANCE = new ToolsBoxManage();

    public final Fragment getDefaultFragment() {
        return new ToolsFragment();
    }

    public final void goDecibelActivity(Context context) {
        context.startActivity(new Intent(context, DecibelActivity.class));
    }

    public final void goGuaHuaActivity(Context context) {
        context.startActivity(new Intent(context, GuaHuaActivity.class));
    }

    public final void goProtractorActivity(Context context) {
        context.startActivity(new Intent(context, ProtractorActivity.class));
    }

    public final void goRulerActivity(Context context) {
        context.startActivity(new Intent(context, RulerActivity.class));
    }

    public final void goSmartMeasureHelpActivity(Context context) {
        context.startActivity(new Intent(context, SmartMeasureHelpActivity.class));
    }

    public final void goSpiritActivity(Context context) {
        context.startActivity(new Intent(context, SpiritActivity.class));
    }
}
