package app.settings.vendor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.startup3.StringDecoder;

import kotlin.text.StringsKt;

public final class VendorSettingsLauncher {

    public final static VendorSettingsLauncher INSTANCE = new VendorSettingsLauncher();

    public final void openAppDetails(Activity activity)
    {
        Intent appDetailIntent = new Intent(StringDecoder.decode(""));
        appDetailIntent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
        try {
            activity.startActivity(appDetailIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void openSettings(Activity activity) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            switch (manufacturer.hashCode()) {
                case -1675632421:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openComponentSettingsE(activity);
                        return;
                    }
                    break;
                case 2427:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openComponentSettingsB(activity);
                        return;
                    }
                    break;
                case 2432928:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openComponentSettingsC(activity);
                        return;
                    }
                    break;
                case 2582855:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openComponentSettingsD(activity);
                        return;
                    }
                    break;
                case 3620012:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openModelSettings(activity);
                        return;
                    }
                    break;
                case 74224812:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openCategorySettings(activity);
                        return;
                    }
                    break;
                case 2141820391:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        this.openComponentSettingsA(activity);
                        return;
                    }
            }
        }

        this.openDefaultSettings(activity);
    }

    public final void openDefaultSettings(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 9) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
        } else if (sdkInt <= 8) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
        }

        activity.startActivity(intent);
    }

    public final void openComponentSettingsA(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), activity.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

    public final void openComponentSettingsB(Activity activity)
    {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

    public final void openComponentSettingsC(Activity activity)
    {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

    public final void openComponentSettingsD(Activity activity)
    {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

    public final void openComponentSettingsE(Activity activity)
    {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

    public final void openCategorySettings(Activity activity)
    {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

    public final void openModelSettings(Activity activity)
    {
        String model = Build.MODEL;
        // Models that match the first pattern but not its variant use the second screen
        boolean matchesFirstPattern = StringsKt.contains(model, StringDecoder.decode(""), false)
                && !StringsKt.contains(model, StringDecoder.decode(""), false);
        if (!matchesFirstPattern && !StringsKt.contains(model, StringDecoder.decode(""), false)) {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            try {
                activity.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
                this.openAppDetails(activity);
            }
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(""),
                StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.openAppDetails(activity);
        }
    }

}
