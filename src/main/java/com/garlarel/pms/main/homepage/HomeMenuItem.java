/*
 * Holds one home-menu grid entry: a string resource id for its label, a mipmap resource id for its
 * icon, and an optional activity class to open.
 */
package com.garlarel.pms.main.homepage;

public class HomeMenuItem {
    private int mMenuName;

    private int mMenuIcon;

    /**
     * Stays null unless set; in the fragment's list only the last three entries get a target.
     */
    private Class mTarget;

    public HomeMenuItem(){}

    public HomeMenuItem(int menuName, int menuIconId) {
        this.mMenuName = menuName;
        this.mMenuIcon = menuIconId;
    }

    public int getmMenuName() {
        return mMenuName;
    }

    public void setmMenuName(int mMenuName) {
        this.mMenuName = mMenuName;
    }

    public int getmMenuIcon() {
        return mMenuIcon;
    }

    public void setmMenuIcon(int mMenuIcon) {
        this.mMenuIcon = mMenuIcon;
    }

    public Class getmTarget() {
        return mTarget;
    }

    public void setmTarget(Class mTarget) {
        this.mTarget = mTarget;
    }
}
