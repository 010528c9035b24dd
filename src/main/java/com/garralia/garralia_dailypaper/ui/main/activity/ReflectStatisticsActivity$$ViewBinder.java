/*
 * Binds ReflectStatisticsActivity's ten views by id into its fields and wires the back view and
 * the time view to onViewClicked. Every lookup is required, so the layout must hold each id before
 * bind runs.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class ReflectStatisticsActivity$$ViewBinder<T extends ReflectStatisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Debounced so that a rapid double tap on back is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

        // The id times fills the field named time; a click on it reaches onViewClicked, which
        // opens the month picker.
        view = finder.findRequiredView(source, R.id.times, "field 'time' and method 'onViewClicked'");
        target.time = finder.castView(view, R.id.times, "field 'time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_purpose, "field 'tvPurpose'");
        target.tvPurpose = finder.castView(view, R.id.tv_purpose, "field 'tvPurpose'");

        view = finder.findRequiredView(source, R.id.tv_NoPurpose, "field 'tvNoPurpose'");
        target.tvNoPurpose = finder.castView(view, R.id.tv_NoPurpose, "field 'tvNoPurpose'");

        // The list is cast to the field's declared type, IRecyclerView; castView fails with the
        // given description if the view in the layout is of another type.
        view = finder.findRequiredView(source, R.id.IR_reflectList, "field 'IRReflectList'");
        target.IRReflectList = finder.castView(view, R.id.IR_reflectList, "field 'IRReflectList'");

        view = finder.findRequiredView(source, R.id.tv_purposeNum, "field 'tvPurposeNum'");
        target.tvPurposeNum = finder.castView(view, R.id.tv_purposeNum, "field 'tvPurposeNum'");

        view = finder.findRequiredView(source, R.id.tv_NoPurposeNum, "field 'tvNoPurposeNum'");
        target.tvNoPurposeNum = finder.castView(view, R.id.tv_NoPurposeNum, "field 'tvNoPurposeNum'");

        // The id tv_statistics fills tvStatisticsTime, the label that shows the queried period.
        view = finder.findRequiredView(source, R.id.tv_statistics, "field 'tvStatisticsTime'");
        target.tvStatisticsTime = finder.castView(view, R.id.tv_statistics, "field 'tvStatisticsTime'");

        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    /**
     * Clears every bound field so the activity no longer references its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.time = null;
        target.tvPurpose = null;
        target.tvNoPurpose = null;
        target.IRReflectList = null;
        target.tvPurposeNum = null;
        target.tvNoPurposeNum = null;
        target.tvStatisticsTime = null;
        target.loadedTip = null;
    }
}
