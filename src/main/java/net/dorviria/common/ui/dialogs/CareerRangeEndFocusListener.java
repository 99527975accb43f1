/*
 * Forwards each focus change on the attached view to the picker fragment's focusChanged, passing
 * the view and focus state unchanged.
 */
package net.dorviria.common.ui.dialogs;

import android.view.View;

public final class CareerRangeEndFocusListener implements View.OnFocusChangeListener {
    public final CareerRangePickerDialogFragment fragment;

    public CareerRangeEndFocusListener(CareerRangePickerDialogFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        fragment.focusChanged(view, hasFocus);
    }
}
