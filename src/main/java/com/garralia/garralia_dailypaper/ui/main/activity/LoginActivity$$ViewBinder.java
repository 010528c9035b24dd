/*
 * Connects LoginActivity's layout to its fields. bind looks up seven views by id in the source,
 * casts each one and stores it on the target. unbind clears the same seven fields so the activity
 * no longer holds its views. Both buttons share one click path: each forwards to
 * target.onViewClicked, which tells them apart by view id.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.garralia_dailypaper.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_login_Count, "field 'etLoginCount'");
    target.etLoginCount = finder.castView(view, R.id.et_login_Count, "field 'etLoginCount'");
    view = finder.findRequiredView(source, R.id.et_login_Pwd, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, R.id.et_login_Pwd, "field 'etLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_login_WaitCode, "field 'tvLoginWaitCode' and method 'onViewClicked'");
    target.tvLoginWaitCode = finder.castView(view, R.id.tv_login_WaitCode, "field 'tvLoginWaitCode'");
    // The debouncing listener ignores rapid repeat taps before forwarding, so a quick double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_Commit, "field 'tvLoginCommit' and method 'onViewClicked'");
    target.tvLoginCommit = finder.castView(view, R.id.tv_login_Commit, "field 'tvLoginCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.login_main, "field 'loginMain'");
    target.loginMain = finder.castView(view, R.id.login_main, "field 'loginMain'");
    view = finder.findRequiredView(source, R.id.loginScroll, "field 'loginScroll'");
    target.loginScroll = finder.castView(view, R.id.loginScroll, "field 'loginScroll'");
  }

  @Override public void unbind(T target) {
    // Must clear exactly the fields bind set; a field added to bind needs a matching null here.
    target.etLoginCount = null;
    target.etLoginPwd = null;
    target.tvLoginWaitCode = null;
    target.tvLoginCommit = null;
    target.loadedTip = null;
    target.loginMain = null;
    target.loginScroll = null;
  }
}
