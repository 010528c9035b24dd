/*
 * Wires SelectAllTimeActivity's eight view fields to the views of its layout. Clicks on back, the
 * two time rows, clear and commit all go to the activity's single onViewClicked, which tells them
 * apart by view id. bind looks up each required view by id and fails with the quoted description
 * if one is missing. It then casts the view to the field type and stores it. The two time text
 * views are bound without listeners and only show what the pickers chose. unbind nulls all eight
 * fields.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class SelectAllTimeActivity$$ViewBinder<T extends SelectAllTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reassigned on every lookup. Each listener is set on the view just
        // found, before the next lookup replaces it.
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
        view = finder.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onViewClicked'");
        target.rlStartTime = finder.castView(view, R.id.rl_startTime, "field 'rlStartTime'");
        // A click anywhere on the whole start row, not only on its text, reaches onViewClicked and
        // opens the start picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onViewClicked'");
        target.rlEndTime = finder.castView(view, R.id.rl_endTime, "field 'rlEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cleanTime, "field 'tvCleanTime' and method 'onViewClicked'");
        target.tvCleanTime = finder.castView(view, R.id.tv_cleanTime, "field 'tvCleanTime'");
        // Clear and commit share the same onViewClicked, and its switch on getId picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commitTime, "field 'tvCommitTime' and method 'onViewClicked'");
        target.tvCommitTime = finder.castView(view, R.id.tv_commitTime, "field 'tvCommitTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are nulled, the activity no longer holds views of the old layout.
        // Touching them after unbind throws a NullPointerException.
        target.back = null;
        target.title = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.tvCleanTime = null;
        target.tvCommitTime = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
    }
}
