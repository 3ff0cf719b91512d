package app.analytics;

import android.content.Context;
import android.util.TypedValue;

import app.core.env.AppContextHolder;
import app.core.common.text.StringDecoder;

import uc7.ud5.ua5.uc5_2;
import uc7.udc.ucf_2;

public final class AppUtils {
    public static final Context context;

    public static final int dpToPx(float f) {
        return (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    public static final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    public static final int parseIntOrZero(String value) {
        uc5_2.¤(value, StringDecoder.decode(""));
        try {
            return Integer.parseInt(value);
        } catch (Exception unused) {
            return 0;
        }
    }

    public static final boolean notContainsMarker(String str) {
        return str != null && !ucf_2.¢((CharSequence) str, (CharSequence) StringDecoder.decode(""), false, 2, (Object) null);
    }

    static {
        Context context2 = AppContextHolder.INSTANCE.getContext();
        uc5_2.¢(context2);
        context = context2;
    }
}
