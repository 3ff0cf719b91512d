/*
 * Holds twenty-eight string resource ids, stringRes01 to stringRes28, whose values rise by one in
 * the same order as the names. Each is a static final int set to a constant, so Java inlines the
 * value into any class that reads it. A changed value here therefore reaches those classes only
 * after they are recompiled. The @StringRes annotation lets lint check that these constants are
 * used where a string resource id is expected.
 */
package permission.guide.config;

import androidx.annotation.StringRes;

/**
 * 字符串引用
 */
public final class StringResources {
    @StringRes
    public final static int stringRes01 = 2131755521;
    @StringRes
    public final static int stringRes02 = 2131755522;
    @StringRes
    public final static int stringRes03 = 2131755523;
    @StringRes
    public final static int stringRes04 = 2131755524;
    @StringRes
    public final static int stringRes05 = 2131755525;
    @StringRes
    public final static int stringRes06 = 2131755526;
    @StringRes
    public final static int stringRes07 = 2131755527;
    @StringRes
    public final static int stringRes08 = 2131755528;
    @StringRes
    public final static int stringRes09 = 2131755529;
    @StringRes
    public final static int stringRes10 = 2131755530;
    @StringRes
    public final static int stringRes11 = 2131755531;
    @StringRes
    public final static int stringRes12 = 2131755532;
    @StringRes
    public final static int stringRes13 = 2131755533;
    @StringRes
    public final static int stringRes14 = 2131755534;
    @StringRes
    public final static int stringRes15 = 2131755535;
    @StringRes
    public final static int stringRes16 = 2131755536;
    @StringRes
    public final static int stringRes17 = 2131755537;
    @StringRes
    public final static int stringRes18 = 2131755538;
    @StringRes
    public final static int stringRes19 = 2131755539;
    @StringRes
    public final static int stringRes20 = 2131755540;
    @StringRes
    public final static int stringRes21 = 2131755541;
    @StringRes
    public final static int stringRes22 = 2131755542;
    @StringRes
    public final static int stringRes23 = 2131755543;
    @StringRes
    public final static int stringRes24 = 2131755544;
    @StringRes
    public final static int stringRes25 = 2131755545;
    @StringRes
    public final static int stringRes26 = 2131755546;
    @StringRes
    public final static int stringRes27 = 2131755547;
    @StringRes
    public final static int stringRes28 = 2131755548;
}
