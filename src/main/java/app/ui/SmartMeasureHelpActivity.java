/*
 * Shows one string resource as padded text in a plain view.
 */
package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldeza.stepcount.R;

/** How to use the measuring tools. */
public class SmartMeasureHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView help = new TextView(this);
        // The padding is in raw pixels, not dp, so it looks smaller on dense screens.
        help.setPadding(32, 32, 32, 32);
        help.setText(R.string.misc_tool_help_text);
        setContentView(help);
    }
}
