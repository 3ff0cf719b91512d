/*
 * A full-screen loading dialog whose message is set through setContent; touches outside it never
 * cancel it, and the back key cancels it only when cancelable is true.
 */
package app.weather.voice;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import org.brilaria.leblanc.weather.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.leblanc_weather_AccountCoreDialog);

        setContentView(R.layout.leblanc_weather_dialog_v_loading);
        // FLAG_ALT_FOCUSABLE_IM is passed as both value and mask, so only that window flag
        // changes.
        getWindow().setFlags(LayoutParams.FLAG_ALT_FOCUSABLE_IM, LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);

        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // A tap here closes the dialog even when cancelable is false, because dismiss() ignores
        // that setting.
        findViewById(R.id.ll_v_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        ((TextView)findViewById(R.id.content)).setText(content);
    }

}
