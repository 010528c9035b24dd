/*
 * Binds WeekReadDetailActivity's back, title, ok, lvWeekList and loadedTip views to its fields.
 * Clicks on back and ok reach onViewClicked through debouncing listeners. unbind sets the five
 * fields to null again.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class WeekReadDetailActivity$$ViewBinder<T extends com.garralia.garralia_dailypaper.ui.main.activity.WeekReadDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, the lookup fails with an error that names the field
    // and the method.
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
    view = finder.findRequiredView(source, R.id.lv_weekList, "field 'lvWeekList'");
    // The view must cast to the field's IRecyclerView type, or binding fails with a message that
    // quotes the description.
    target.lvWeekList = finder.castView(view, R.id.lv_weekList, "field 'lvWeekList'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  /**
   * After unbind, any handler that touches these fields would see null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.ok = null;
    target.lvWeekList = null;
    target.loadedTip = null;
  }
}
