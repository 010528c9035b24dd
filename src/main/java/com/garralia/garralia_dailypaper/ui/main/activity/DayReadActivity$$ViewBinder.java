/*
 * Binds DayReadActivity's annotated views and click handlers. bind looks each id up in the source,
 * casts the view into the target's field and routes back and time clicks to onViewClicked. unbind
 * clears those fields.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class DayReadActivity$$ViewBinder<T extends com.garralia.garralia_dailypaper.ui.main.activity.DayReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Back and time share one handler that receives the clicked view, so onViewClicked can switch
    // on its id. The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.IR_DayContentAll, "field 'iRecyclerView'");
    target.iRecyclerView = finder.castView(view, R.id.IR_DayContentAll, "field 'iRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  /**
   * Nulling the fields drops the target's references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.time = null;
    target.iRecyclerView = null;
    target.loadedTip = null;
  }
}
