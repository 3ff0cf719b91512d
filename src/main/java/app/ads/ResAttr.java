package app.ads;

public final class ResAttr {
    public static final int ATTR_1 = 2130771992;

    public static final int spinnerAnim = com.weldeza.stepcount.R.anim.spinner_anim;
}
