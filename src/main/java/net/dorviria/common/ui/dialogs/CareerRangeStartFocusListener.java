/*
 * Forwards focus changes to the picker's static dispatchStartFocusChanged, passing the view and
 * focus flag with the held fragment as the last argument.
 */
package net.dorviria.common.ui.dialogs;

import android.view.View;

public final class CareerRangeStartFocusListener implements View.OnFocusChangeListener {
    public final CareerRangePickerDialogFragment fragment;

    public CareerRangeStartFocusListener(CareerRangePickerDialogFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CareerRangePickerDialogFragment.dispatchStartFocusChanged(view, hasFocus, fragment);
    }
}
