/*
 * Lists the kinds of guide page that a PermissionItem reports from getType.
 */
package permission.guide.config;

/**
 * 引导类型
 */
public enum GuideType {
    CLICK,
    TURN_PAGE_CLICK_APP,
    TURN_PAGE_CLICK_PERMISSION,
    SCROLL_CLICK_APP,
    SCROLL_CLICK_PERMISSION
}
