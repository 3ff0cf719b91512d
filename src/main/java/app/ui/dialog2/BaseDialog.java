package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseDialog extends Dialog {

    public final Context context;
    public final View contentView;
    public int width;
    public int height;

    public BaseDialog(Context context, View view, int width, int height, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.contentView = view;
        this.width = width;
        this.height = height;
        initWindow();
    }


    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void show() {
        Context context = this.context;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        // 宿主Activity已结束或销毁时不显示
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (isShowing()) {
                dismiss();
            }
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            attributes.width = this.width;
            attributes.height = this.height;
            window.setAttributes(attributes);
            super.show();
        }
    }

    public final void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(this.contentView);
    }

    // mask的各位决定对应参数是否取默认值
    public BaseDialog(Context context, View view, int width, int height, int themeResId, int mask, DefaultConstructorMarker marker) {
        this(context, view, (mask & 4) != 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width, (mask & 8) != 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height, (mask & 16) != 0 ? 0 : themeResId);
    }

}
