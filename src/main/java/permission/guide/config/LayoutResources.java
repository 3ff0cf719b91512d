/*
 * Holds layout resource ids for the guide overlay; GuideWindow inflates layoutGuideOpen once, as
 * the small floating view it shows while the full guide is shrunk away.
 */
package permission.guide.config;

import androidx.annotation.LayoutRes;

/**
 * 对话框布局引用
 */
public final class LayoutResources {
    @LayoutRes
    public final static int layoutGuide01 = 2131494426;
    @LayoutRes
    public final static int layoutGuide02 = 2131494427;
    /**
     * 收起引导后显示的布局
     */
    @LayoutRes
    public static final int layoutGuideOpen = 2131494428;
    @LayoutRes
    public static final int layoutGuide04 = 2131494429;
    @LayoutRes
    public final static int layoutGuideClose = 2131494430;
}
