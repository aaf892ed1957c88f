// Stand-in for DefaultRefreshFooterCreator (com.scwang.smartrefresh, not served): makes the footer
// of every SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
