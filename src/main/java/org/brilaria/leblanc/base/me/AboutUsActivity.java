package org.brilaria.leblanc.base.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import org.brilaria.leblanc.base.AppConfigurationProvider;

import support.ui.view.window.WindowHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ucc.ucb.ua2.ui.BaseActivity;
import ui.binding.ImageTextToolbarBinding;
import app.util.click.AppInfo;

public final class AboutUsActivity
        extends BaseActivity<ImageTextToolbarBinding> {
    /**
     * Called by the toolbar's navigation listener. It finishes this activity, which closes the
     * screen and returns to whatever screen launched it.
     */
    public static final void onNavigationClick(AboutUsActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Needs a non-null context; the intent targets this class directly and carries no data.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, AboutUsActivity.class));
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public ImageTextToolbarBinding inflate(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ImageTextToolbarBinding imageTextToolbarBindingInflate = ImageTextToolbarBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(imageTextToolbarBindingInflate, "inflate(inflater)");
        return imageTextToolbarBindingInflate;
    }

    @Override
    public void setupView(ImageTextToolbarBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WindowHelper.applyInsets(this);
        WindowHelper.applyStatusBar(this);
        // The toolbar must be set as the support action bar before getSupportActionBar is read
        // below, or the title and up-arrow settings would not reach it.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(
                (View v) -> onNavigationClick(this, v));
        ActionBar supportActionBar = getSupportActionBar();
        // Skipped when no action bar is available, so only the views in the binding get filled.
        if (supportActionBar != null) {
            supportActionBar.setTitle(AppInfo.getAppName(this));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        binding.imageView.setImageDrawable(AppInfo.getAppIcon(this));
        binding.firstText.setText(AppInfo.getAppName(this));
        binding.secondText.setText(AppInfo.getVersionName(this));
        binding.thirdText.setText(AppConfigurationProvider.Companion.getInstance().provideCopyright(this));
    }
}
