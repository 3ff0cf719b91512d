package app.ui.dialog3;

import android.content.Context;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    public static void show$default(DialogHelper dialogHelper, Context context, Function0 actionCallback, int i, Object obj) {
        if ((i & 2) != 0) {
            actionCallback = null;
        }
        dialogHelper.show(context, actionCallback);
    }

    public final void show(Context context, final Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
        new OptionDialog(context, onDismiss).show();
    }
}
