/*
 * Builds the wallet's red-packet guide bubble content: a padded TextView with the guide string,
 * made anew on every createView call.
 */
package app.mine.withdraw;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.core.ui.common.bubble.BubblePopupBuilder;
import com.weldeza.stepcount.R;

/** First guide bubble of the wallet: points at the red packet. */
public final class ShakeHintItem implements BubblePopupBuilder.BubbleContent {
    @Override
    public View createView(Context context) {
        TextView text = new TextView(context);
        text.setText(R.string.wallet_guide_red_packet);
        // Padding values are raw pixels, not dp.
        text.setPadding(16, 12, 16, 12);
        return text;
    }
}
