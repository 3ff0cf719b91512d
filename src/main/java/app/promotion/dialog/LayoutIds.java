package app.promotion.dialog;

public final class LayoutIds {

    public static final int layoutRes01 = 2130903052;

    public static final int dialogAmount = R.layout.dialog_amount;
    public static final int activityPresetList = R.layout.misc_preset_list;
    public static final int itemPreset = R.layout.misc_preset_item;
    public static final int fragmentSettings = R.layout.steps_fragment_settings;
}
