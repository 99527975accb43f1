/*
 * Implements ViewBinding without fields or a constructor of its own, and getRoot returns null.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsListItemResignBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
