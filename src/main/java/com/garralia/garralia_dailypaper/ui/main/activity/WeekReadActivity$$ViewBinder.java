/*
 * Binds WeekReadActivity's views from its layout and wires its clicks. Each of the five view ids
 * is looked up, cast to the type of the target's field and stored on the target. The back and time
 * views forward their clicks to the target's onViewClicked. unbind clears the same five fields, so
 * the activity no longer holds its views.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class WeekReadActivity$$ViewBinder<T extends com.garralia.garralia_dailypaper.ui.main.activity.WeekReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, the lookup fails with an error that quotes this
    // description string.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // This is a debouncing listener, so a rapid second tap is dropped instead of being handled
    // twice.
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
    view = finder.findRequiredView(source, R.id.IR_WeekContentAll, "field 'IRWeekContentAll'");
    target.IRWeekContentAll = finder.castView(view, R.id.IR_WeekContentAll, "field 'IRWeekContentAll'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.time = null;
    target.IRWeekContentAll = null;
    target.loadedTip = null;
  }
}
