/*
 * Connects the week-edit screen's views to the activity's fields. bind finds each required view by
 * id and casts it into the matching field, giving only back and ok a debouncing listener that
 * calls onViewClicked. unbind nulls all five fields.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class WeekEditActivity$$ViewBinder<T extends com.garralia.garralia_dailypaper.ui.main.activity.WeekEditActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the loading tip only receive field references; they get no click listener here.
    view = finder.findRequiredView(source, R.id.rv_EditWeekPager, "field 'rvEditWeekPager'");
    target.rvEditWeekPager = finder.castView(view, R.id.rv_EditWeekPager, "field 'rvEditWeekPager'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared, so no view reference outlives unbinding.
    target.back = null;
    target.title = null;
    target.ok = null;
    target.rvEditWeekPager = null;
    target.loadedTip = null;
  }
}
