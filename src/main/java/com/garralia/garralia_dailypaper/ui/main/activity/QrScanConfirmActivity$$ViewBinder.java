/*
 * Connects QrScanConfirmActivity's layout to its fields. bind finds seven required views by id in
 * the source, casts each one onto the target, and attaches click forwarding to the back, confirm
 * and cancel views. unbind clears the same seven fields. All three clickable views reach the
 * single target.onViewClicked, which picks the action by view id.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class QrScanConfirmActivity$$ViewBinder<T extends QrScanConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debouncing drops rapid repeat taps, so one confirm tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scan_commit, "field 'scanCommit' and method 'onViewClicked'");
    target.scanCommit = finder.castView(view, R.id.scan_commit, "field 'scanCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_cancel, "field 'scanCancel' and method 'onViewClicked'");
    target.scanCancel = finder.castView(view, R.id.scan_cancel, "field 'scanCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id OtherWerView is bound to the field otherWebView; the id and the field name are
    // spelled differently.
    view = finder.findRequiredView(source, R.id.OtherWerView, "field 'otherWebView'");
    target.otherWebView = finder.castView(view, R.id.OtherWerView, "field 'otherWebView'");
    view = finder.findRequiredView(source, R.id.QrConfirm, "field 'QrConfirm'");
    target.QrConfirm = finder.castView(view, R.id.QrConfirm, "field 'QrConfirm'");
    view = finder.findRequiredView(source, R.id.OtherWeb, "field 'OtherWeb'");
    target.OtherWeb = finder.castView(view, R.id.OtherWeb, "field 'OtherWeb'");
  }

  @Override public void unbind(T target) {
    // Clears every field bind set; keep both lists in step.
    target.back = null;
    target.title = null;
    target.scanCommit = null;
    target.scanCancel = null;
    target.otherWebView = null;
    target.QrConfirm = null;
    target.OtherWeb = null;
  }
}
