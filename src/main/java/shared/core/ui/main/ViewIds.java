package shared.core.ui.main;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int backButton = R.id.backButton;
}
