/*
 * ViewBinding with no fields; getRoot returns null, so callers receive no root view from it.
 */
package net.dorviria.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemWelriNorContetParticipantBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
