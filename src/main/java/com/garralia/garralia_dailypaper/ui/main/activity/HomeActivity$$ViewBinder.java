/*
 * Attaches the home screen's views to HomeActivity's fields. Eight clickable views, the scan
 * button and seven menu entries, each get a debouncing listener that forwards to onViewClicked.
 * The three menu groups and the loading tip are only looked up and cast. unbind nulls all twelve
 * fields, so HomeActivity may touch them only between bind and unbind.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every listener in this method calls the same onViewClicked, which switches on the view id,
    // so each id wired here needs a case there.
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    // Debouncing means a fast double tap opens the target screen, or starts the permission
    // request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_writePager, "field 'tvWritePager' and method 'onViewClicked'");
    target.tvWritePager = finder.castView(view, R.id.tv_writePager, "field 'tvWritePager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_readPager, "field 'tvReadPager' and method 'onViewClicked'");
    target.tvReadPager = finder.castView(view, R.id.tv_readPager, "field 'tvReadPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weekWritePager, "field 'tvWeekWritePager' and method 'onViewClicked'");
    target.tvWeekWritePager = finder.castView(view, R.id.tv_weekWritePager, "field 'tvWeekWritePager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weekReadPager, "field 'tvWeekReadPager' and method 'onViewClicked'");
    target.tvWeekReadPager = finder.castView(view, R.id.tv_weekReadPager, "field 'tvWeekReadPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkMyPager, "field 'tvCheckMyPager' and method 'onViewClicked'");
    target.tvCheckMyPager = finder.castView(view, R.id.tv_checkMyPager, "field 'tvCheckMyPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkListPager, "field 'tvCheckListPager' and method 'onViewClicked'");
    target.tvCheckListPager = finder.castView(view, R.id.tv_checkListPager, "field 'tvCheckListPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkStatisticsPager, "field 'tvCheckStatisticsPager' and method 'onViewClicked'");
    target.tvCheckStatisticsPager = finder.castView(view, R.id.tv_checkStatisticsPager, "field 'tvCheckStatisticsPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three groups get no click handler; HomeActivity only switches their visibility from
    // the menu reply.
    view = finder.findRequiredView(source, R.id.Rl_dayPager, "field 'RlDayPager'");
    target.RlDayPager = finder.castView(view, R.id.Rl_dayPager, "field 'RlDayPager'");
    view = finder.findRequiredView(source, R.id.Rl_weekPager, "field 'RlWeekPager'");
    target.RlWeekPager = finder.castView(view, R.id.Rl_weekPager, "field 'RlWeekPager'");
    view = finder.findRequiredView(source, R.id.Rl_checkMy, "field 'RlCheckMy'");
    target.RlCheckMy = finder.castView(view, R.id.Rl_checkMy, "field 'RlCheckMy'");
    // The loading tip is driven by the activity's showLoading and stopLoading.
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  /**
   * Clears every reference set in bind, twelve in all; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.scan = null;
    target.tvWritePager = null;
    target.tvReadPager = null;
    target.tvWeekWritePager = null;
    target.tvWeekReadPager = null;
    target.tvCheckMyPager = null;
    target.tvCheckListPager = null;
    target.tvCheckStatisticsPager = null;
    target.RlDayPager = null;
    target.RlWeekPager = null;
    target.RlCheckMy = null;
    target.loadedTip = null;
  }
}
