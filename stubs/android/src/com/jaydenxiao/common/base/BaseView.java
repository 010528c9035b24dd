// Stand-in for com.jaydenxiao.common (a library no registry serves): what every screen answers a presenter with.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
