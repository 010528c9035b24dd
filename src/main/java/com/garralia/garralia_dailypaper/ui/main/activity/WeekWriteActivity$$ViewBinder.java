/*
 * Wires a WeekWriteActivity to its layout by finding each required view by id, casting it into the
 * matching field, and routing clicks on the back and commit views to onViewClicked through
 * debouncing listeners. unbind must follow bind and clears those fields.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class WeekWriteActivity$$ViewBinder<T extends WeekWriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_AddWeekPager, "field 'rvAddWeekPager'");
    target.rvAddWeekPager = finder.castView(view, R.id.rv_AddWeekPager, "field 'rvAddWeekPager'");
    view = finder.findRequiredView(source, R.id.tv_weekDaily_Commit, "field 'tvWeekDailyCommit' and method 'onViewClicked'");
    target.tvWeekDailyCommit = finder.castView(view, R.id.tv_weekDaily_Commit, "field 'tvWeekDailyCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references, and any later access to these fields
    // throws.
    target.back = null;
    target.title = null;
    target.rvAddWeekPager = null;
    target.tvWeekDailyCommit = null;
  }
}
