package com.garralia.garralia_dailypaper.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A layout that tells its listener when the soft keyboard opens or closes: the keyboard is taken to be
 * open while the visible part of the window is more than a quarter of the screen shorter than it.
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                getWindowVisibleDisplayFrame(visible);
                int screenHeight = getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean active = keyboardHeight > screenHeight / 4;
                if (active != mIsKeyboardActive) {
                    mIsKeyboardActive = active;
                    if (mListener != null) {
                        mListener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
                    }
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
