/*
 * Connects the time-selection screen's views to the activity's fields and sends their clicks to
 * one handler. bind looks up each required view by id in source and casts it into the matching
 * field. It gives the back button, both time rows, the clear label and the confirm label a
 * debouncing listener that calls onViewClicked with the clicked view; the two date labels get no
 * listener. unbind sets the same eight fields back to null.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class SelectTimeActivity$$ViewBinder<T extends com.garralia.garralia_dailypaper.ui.main.activity.SelectTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field and method being bound, and is used in the
    // error raised when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further clicks until the main thread has run the reset it
    // posts after a click, so a quick double tap calls onViewClicked only once.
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
    // Every field set in bind is cleared here, so the activity keeps no view reference after
    // unbinding.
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
