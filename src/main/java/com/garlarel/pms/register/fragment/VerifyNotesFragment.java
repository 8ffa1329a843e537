/*
 * Page with a single confirm button; a click that passes the double-click check calls
 * presenter.confirmVerifyNotes, and the page does nothing else.
 */
package com.garlarel.pms.register.fragment;

import butterknife.OnClick;

import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;

public class VerifyNotesFragment extends BaseRegisterFragment {
    private static final String TAG = "VerifyNotesFragment";

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_verify_notes_fragment;
    }

    @OnClick(R.id.confirm)
    public void doConfirm() {
        if(TimeUtil.checkDoubleClick()) {
            return;
        }
        presenter.confirmVerifyNotes();
    }
}
