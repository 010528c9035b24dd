/*
 * Binds SelectProjectActivity's back, title, ok, project list and loading tip fields to its layout
 * by resource id. Clicks on back and ok go to the activity's onViewClicked through debouncing
 * listeners. Each lookup fails with the quoted description if the view is missing, and unbind
 * nulls the five fields again.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class SelectProjectActivity$$ViewBinder<T extends SelectProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // Both ok and back share one debouncing listener type, so a double tap on ok delivers a
        // single result.
        view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = finder.castView(view, R.id.ok, "field 'ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView checks the view against the field's RecyclerView type. A different view type
        // under Rl_project fails here with the quoted description.
        view = finder.findRequiredView(source, R.id.Rl_project, "field 'RlProject'");
        target.RlProject = finder.castView(view, R.id.Rl_project, "field 'RlProject'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.ok = null;
        target.RlProject = null;
        target.loadedTip = null;
    }
}
