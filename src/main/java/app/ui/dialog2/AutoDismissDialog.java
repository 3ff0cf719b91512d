package app.ui.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import app.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AutoDismissDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public String message;
    public final Function0<Unit> dismissCallback;

    static {
        new Companion(null);
    }

    public AutoDismissDialog(Context context, String message, Function0<Unit> dismissCallback) {
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_window_b, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.message = message;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindMessage();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        HandlerUtilsKt.cancelDelayed(this.autoDismissTask);
        Function0<Unit> actionCallback = this.dismissCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
            // 显示5秒后自动关闭
            HandlerUtilsKt.postDelayed(5000L, this.autoDismissTask);
        }
    }

    public final void bindMessage() {
        if (!TextUtils.isEmpty(this.message)) {
            ((TextView) findViewById(R.id.tv_msg)).setText(this.message);
        }
    }

    private static final class AutoDismissTask extends Lambda<Unit> implements Function0<Unit> {
        final AutoDismissDialog dialog;

        AutoDismissTask(AutoDismissDialog autoDismissDialog) {
            super(0);
            this.dialog = autoDismissDialog;
        }

        @Override
        public Unit invoke() {
            dismissIfShowing();
            return Unit.INSTANCE;
        }

        public final void dismissIfShowing() {
            AutoDismissDialog autoDismissDialog = this.dialog;
            if (autoDismissDialog.isShowing()) {
                autoDismissDialog.dismiss();
            }
        }
    }

    // mask的各位决定对应参数是否取默认值
    public AutoDismissDialog(Context context, String message, Function0<Unit> dismissCallback, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : dismissCallback);
    }

    public final Function0<Unit> autoDismissTask = new AutoDismissTask(this);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
