// Stand-in for CustomTabEntity (com.flyco.tablayout, not served as a support-library build): one
// tab of CommonTabLayout; an icon of 0 means none.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
