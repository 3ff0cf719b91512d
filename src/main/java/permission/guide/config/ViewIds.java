/*
 * Holds view id constants for the guide overlay layouts. GuideWindow finds idOpenButton in
 * rootView to start shrinking the guide. It finds idConfirmButton and idIcon in the small floating
 * view, to grow the guide back and to show the configured button icon. It uses idScaleTarget both
 * to set the scaling pivot and to detach the GuideView on release.
 */
package permission.guide.config;

import androidx.annotation.IdRes;

/**
 * 引导层布局中View的id
 */
public final class ViewIds {
    @IdRes
    public static final int idRoot = 2131296348;
    @IdRes
    public static final int idSkip = 2131296468;
    @IdRes
    public static final int idContent = 2131296815;
    @IdRes
    public static final int idBackground = 2131297417;
    /**
     * 图标
     */
    @IdRes
    public static final int idIcon = 2131296811;
    @IdRes
    public static final int idTitle = 2131297483;
    @IdRes
    public static final int idHint = 2131297499;
    @IdRes
    public static final int idMessage = 2131297736;
    @IdRes
    public static final int idGuideImage = 2131297995;

    /**
     * 缩放目标
     */
    @IdRes
    public static final int idScaleTarget = 2131296689;

    @IdRes
    public static final int idFooter = 2131298077;

    @IdRes
    public static final int idArrow = 2131298127;
    @IdRes
    public static final int idNext = 2131298140;
    /**
     * 重新展开引导
     */
    @IdRes
    public static final int idConfirmButton = 2131296810;
    @IdRes
    public static final int idCloseButton = 2131298255;
    /**
     * 收起引导
     */
    @IdRes
    public static final int idOpenButton = 2131296798;

}
