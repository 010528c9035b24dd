// Stand-in for com.jaydenxiao.common (a library no registry serves): a spinner that shows while a screen
// loads and hides when it is done.
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingTip extends FrameLayout {
    public enum LoadStatus {
        loading, finish
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context));
        setVisibility(View.GONE);
    }

    public void setLoadingTip(LoadStatus status) {
        setVisibility(status == LoadStatus.loading ? View.VISIBLE : View.GONE);
    }
}
