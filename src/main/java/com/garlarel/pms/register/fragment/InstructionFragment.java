package com.garlarel.pms.register.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;

/**
 * Tells an unverified user that real-name verification comes next; confirm goes on to it.
 */
public class InstructionFragment extends BaseRegisterFragment {

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_instruction_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that TimeUtil.checkDoubleClick marks as repeated are dropped. Otherwise a
                // quick second tap would send instructionConfirm to the presenter twice.
                if (TimeUtil.checkDoubleClick()) {
                    return;
                }
                presenter.instructionConfirm();
            }
        });
    }
}
