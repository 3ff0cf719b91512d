package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageDialog extends BaseDialog {

    public String message;
    public final Function0<Unit> dismissCallback;

    public MessageDialog(Context context, String message, Function0<Unit> dismissCallback) {
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_window_b,
                new FrameLayout(context)), -1, 0, 0, 24, null);
        this.message = message;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Function0<Unit> callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindMessage();
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    public final void bindMessage() {
        if (!TextUtils.isEmpty(this.message)) {
            ((TextView) findViewById(R.id.tv_msg)).setText(this.message);
        }
    }

    // mask的各位决定对应参数是否取默认值
    public MessageDialog(Context context, String message, Function0<Unit> dismissCallback, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : dismissCallback);
    }

}
