package app.analytics;

import android.content.Context;
import android.util.TypedValue;

import app.core.env.AppContextHolder;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppUtils {
    public static final Context context;

    public static final int dpToPx(float f) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    public static final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, context.getResources().getDisplayMetrics());
    }

    public static final int parseIntOrZero(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        try {
            return Integer.parseInt(value);
        } catch (Exception unused) {
            return 0;
        }
    }

    public static final boolean notContainsMarker(String str) {
        return str != null && !StringsKt.contains((CharSequence) str, (CharSequence) StringDecoder.decode(""), false);
    }

    static {
        Context context2 = AppContextHolder.INSTANCE.getContext();
        Intrinsics.checkNotNull(context2);
        context = context2;
    }

    public static boolean isMainProcess(String processName) {
        return context.getPackageName().equals(processName);
    }
}
