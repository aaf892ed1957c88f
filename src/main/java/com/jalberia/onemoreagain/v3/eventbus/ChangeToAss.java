/*
 * Carries one boolean flag, set at construction and replaceable through setAss.
 */
package com.jalberia.onemoreagain.v3.eventbus;

public class ChangeToAss {
    private boolean isAss;

    public ChangeToAss(boolean isAss) {
        this.isAss = isAss;
    }

    public boolean isAss() {
        return isAss;
    }

    public void setAss(boolean ass) {
        isAss = ass;
    }
}
