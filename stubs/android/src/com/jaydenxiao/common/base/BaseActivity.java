// Stand-in for com.jaydenxiao.common (a library no registry serves): the base of every screen. It shows
// getLayoutId(), binds the views, makes mPresenter and mModel from the type arguments (a raw subclass
// gets none), then calls initPresenter() and initView(); on destroy it ends their subscriptions.
package com.jaydenxiao.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends Activity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.init(getApplicationContext());
        mRxManager = new RxManager();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = typeArgument(0);
        mModel = typeArgument(1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    @SuppressWarnings("unchecked")
    private <A> A typeArgument(int index) {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<A>) ((ParameterizedType) type).getActualTypeArguments()[index]).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The platform's answer to RxPermissions' request goes back to it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RxPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
    }
}
