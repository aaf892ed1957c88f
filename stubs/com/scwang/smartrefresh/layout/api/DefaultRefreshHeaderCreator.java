// Stand-in for DefaultRefreshHeaderCreator (com.scwang.smartrefresh, not served): makes the header
// of every SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
