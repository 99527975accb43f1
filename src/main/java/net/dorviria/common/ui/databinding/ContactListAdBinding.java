/*
 * Implements ViewBinding with no bound views; getRoot is its only member and returns null.
 */
package net.dorviria.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContactListAdBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
