// Stand-in for RefreshLayout (com.scwang.smartrefresh, not served): the layout as its header,
// footer and listeners see it. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** 颜色资源 id，换成颜色后交给刷新头的 setPrimaryColors */
    void setPrimaryColorsId(int... colorIds);
}
