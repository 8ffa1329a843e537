package com.syvonex.sdk.mvp;

import android.support.v4.app.Fragment;

/**
 * MVP view hosted by an activity. The activity base class shows and hides the fragments a
 * presenter stacks up.
 */
public interface IActivity<P extends IPresenter> {
    /**
     * Both take the fragment instance itself, so a caller must keep the instance to hide it later.
     */
    void showFragment(Fragment fragment);

    void hideFragment(Fragment fragment);
}
