/*
 * Defers a progress dialog until it is needed: nothing appears until get() is called. get() then
 * shows ProgressDialogFragment through its companion, using the stored manager and tag, and
 * returns the resulting DialogFragment.
 */
package net.dorviria.common.ui.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import functions.ValueGetter;

public final class ProgressDialogSupplier implements ValueGetter<DialogFragment> {
    public final FragmentManager fragmentManager;
    public final String tag;

    @Override
    public final DialogFragment get() {
        ProgressDialogFragment.Companion.getClass();
        return ProgressDialogFragment.Companion.show(this.fragmentManager, this.tag);
    }

    public ProgressDialogSupplier(FragmentManager _fragmentManager, String _tag) {
        this.fragmentManager = _fragmentManager;
        this.tag = _tag;
    }
}
