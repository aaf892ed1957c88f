// Stand-in for OnTabSelectListener (com.flyco.tablayout, not served as a support-library build).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** 点了另一个标签 */
    void onTabSelect(int position);

    /** 又点了当前标签 */
    void onTabReselect(int position);
}
