/*
 * Implements ViewBinding without holding any views, and getRoot returns null, so no root view is
 * exposed.
 */
package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDorviRiaExchangeTutorialBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
