/*
 * Activity base that creates its presenter before super.onCreate, so the presenter exists during
 * the base setup, and detaches it in onDestroy; createPresenter must not return null here.
 */
package com.jalberia.onemoreagain.utils.base;

import android.os.Bundle;

/**
 * 带 Presenter 的 Activity：在子类代码运行前创建 Presenter，销毁时解除绑定。
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvpPresenter.detachView();
    }
}
