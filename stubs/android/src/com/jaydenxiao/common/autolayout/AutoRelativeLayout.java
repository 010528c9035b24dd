// Stand-in for com.jaydenxiao.common (a library no registry serves): the library's screen-scaling
// RelativeLayout, here a plain RelativeLayout.
package com.jaydenxiao.common.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
