package app.ui.contract;

import app.coin.value.TextCount;

public interface FocusUi {
    void setFocus(boolean focus);
    void setUi(TextCount item);
}
