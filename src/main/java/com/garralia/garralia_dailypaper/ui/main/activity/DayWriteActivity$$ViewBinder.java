/*
 * Connects the write-log screen's layout views to the fields of DayWriteActivity and sends clicks
 * on the back and commit views to its onViewClicked. bind looks up each required view by id in
 * source, casts it into the matching field, and adds a click listener only where a handler is
 * declared. unbind clears the same six fields, so bind must run before the activity reads any of
 * them.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class DayWriteActivity$$ViewBinder<T extends DayWriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and the method, so if this id is missing from the layout,
    // the failure says what needed it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second tap made before the first is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scan, "field 'scan'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.rv_AddDayPager, "field 'rvAddDayPager'");
    target.rvAddDayPager = finder.castView(view, R.id.rv_AddDayPager, "field 'rvAddDayPager'");
    view = finder.findRequiredView(source, R.id.tv_dayDaily_Commit, "field 'tvDayDailyCommit' and method 'onViewClicked'");
    target.tvDayDailyCommit = finder.castView(view, R.id.tv_dayDaily_Commit, "field 'tvDayDailyCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.scan = null;
    target.bar = null;
    target.rvAddDayPager = null;
    target.tvDayDailyCommit = null;
  }
}
