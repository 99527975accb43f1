/*
 * Declares a ViewBinding for a coming soon fragment; its getRoot returns null and it stores no
 * views at all.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWelriNorComingSoonBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
