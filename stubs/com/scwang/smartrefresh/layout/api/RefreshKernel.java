// Stand-in for RefreshKernel (com.scwang.smartrefresh, not served): what SmartRefreshLayout hands
// its header in onInitialized (the layout itself here); the app's header does not call into it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
