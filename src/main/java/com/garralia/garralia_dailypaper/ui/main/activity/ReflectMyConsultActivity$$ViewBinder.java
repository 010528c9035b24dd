/*
 * Binds ReflectMyConsultActivity's back, title, list and loading views by id and sends back clicks
 * to onViewClicked; unbind nulls the same four fields. Every lookup is required, so the layout
 * must contain all four ids when bind runs.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class ReflectMyConsultActivity$$ViewBinder<T extends ReflectMyConsultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Only back gets a listener here, matching the single id in the activity's click
        // annotation; the debouncing wrapper ignores a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.IR_reflectList, "field 'IRreflectList'");
        target.IRreflectList = finder.castView(view, R.id.IR_reflectList, "field 'IRreflectList'");

        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.IRreflectList = null;
        target.loadedTip = null;
    }
}
