/*
 * Declares a ViewBinding for a description dialog fragment; its getRoot returns null and it stores
 * no views at all.
 */
package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentWelriNorDescriptionBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
