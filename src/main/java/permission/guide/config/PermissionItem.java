/*
 * Base type for one permission's guide content: subclasses supply the guide type, title,
 * description and button text, and may override getSubtitle, which returns null here.
 */
package permission.guide.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 权限引导需要的一些数据
 */
public abstract class PermissionItem {
    public String name;

    public PermissionItem(@NonNull String name) {
        // Rejects both null and empty names with IllegalArgumentException, because @NonNull is not
        // enforced at runtime.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("权限引导 权限名错误");
        }
        this.name = name;
    }

    /**
     * 权限引导页的类型
     */
    public abstract GuideType getType();

    /**
     * 权限名称
     */
    public String getName() {
        return name;
    }

    /**
     * 副标题，默认为 null
     */
    public String getSubtitle() {
        return null;
    }

    /**
     * 权限引导页的标题
     */
    public abstract CharSequence getTitle();

    /**
     * 权限描述
     */
    public abstract CharSequence getDescription();

    /**
     * 按钮文字
     */
    public abstract CharSequence getButtonText();
}
