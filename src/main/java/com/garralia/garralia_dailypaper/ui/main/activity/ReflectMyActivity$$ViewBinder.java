/*
 * Binds ReflectMyActivity's views by id into its fields and sends clicks on the back view and the
 * commit view to onViewClicked. bind must run once the layout is in place, because every lookup is
 * required. unbind clears the same five fields so the activity stops holding the views.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class ReflectMyActivity$$ViewBinder<T extends ReflectMyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // without this view stops binding here rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener suppresses a rapid repeat click, so one tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.tv_Reflect_Commit, "field 'tvReflectCommit' and method 'onViewClicked'");
        target.tvReflectCommit = finder.castView(view, R.id.tv_Reflect_Commit, "field 'tvReflectCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.IR_reflectList, "field 'IRreflectList'");
        target.IRreflectList = finder.castView(view, R.id.IR_reflectList, "field 'IRreflectList'");

        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.tvReflectCommit = null;
        target.IRreflectList = null;
        target.loadedTip = null;
    }
}
