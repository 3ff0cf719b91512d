// Stand-in for lihang's ShadowLayout (com.github.lihangleo2:ShadowLayout), which is not served
// here: a plain FrameLayout; this program only uses it as a click target.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) { super(context); }

    public ShadowLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
