package com.jalberia.onemoreagain.utils.base;

/**
 * ViewPager 中的页面：外层滚动布局通过它询问内容能否继续滚动，并把惯性滑动交给它。
 */
public abstract class FragmentPagerFragment<P extends BasePresenter> extends MvpFragment<P> implements CanScrollVertiacallyDelegate {
}
