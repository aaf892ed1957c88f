/*
 * Only attaches the view given to its constructor to BasePresenter; it adds no request methods or
 * state of its own.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab1Contract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;

/**
 * 地图页
 */
public class FragmentTab1Presenter extends BasePresenter<FragmentTab1Contract.View> implements FragmentTab1Contract.Presenter {

    public FragmentTab1Presenter(FragmentTab1Contract.View view) {
        attachView(view);
    }
}
