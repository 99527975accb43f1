/*
 * Implements ViewBinding but stores no views, and getRoot returns null, so no footer root view is
 * exposed.
 */
package net.dorviria.component.label.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemCollaboratableFooterBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
