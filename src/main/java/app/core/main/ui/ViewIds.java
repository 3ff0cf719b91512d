package app.core.main.ui;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int TIMER_TEXT = R.id.steps_timer_text;
    public static final int COUNTER_TEXT = R.id.steps_counter_text;
    public static final int CLOSE_BUTTON = R.id.steps_close_button;
    public static final int REFILL_BUTTON = R.id.steps_refill_button;
    public static final int WEB_VIEW = R.id.misc_web_page_view;
    public static final int PAGE_CALLBACK = R.id.misc_web_page_loading;
}
