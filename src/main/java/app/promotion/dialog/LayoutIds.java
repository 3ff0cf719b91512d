package app.promotion.dialog;

public final class LayoutIds {

    public static final int layoutRes01 = 2130903052;

}
