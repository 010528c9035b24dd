/*
 * Connects ReflectTotalActivity's five view fields to the views of its layout and sends clicks on
 * the back and time views to the activity's onViewClicked. bind looks each view up by resource id
 * and fails with the quoted field description if the view is absent. It then casts the view to the
 * field's type and stores it. unbind nulls the same five fields, so the activity stops pointing at
 * views of a layout that has been torn down.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class ReflectTotalActivity$$ViewBinder<T extends ReflectTotalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view variable is reused. Each listener is attached to the view just found, so
        // it must be set before the next lookup overwrites that variable.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener lets one click through and ignores repeats until the main
        // thread re-enables it, so a fast double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.IR_reflectAll, "field 'IRReflectAll'");
        target.IRReflectAll = finder.castView(view, R.id.IR_reflectAll, "field 'IRReflectAll'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.time = null;
        target.IRReflectAll = null;
        target.loadedTip = null;
    }
}
