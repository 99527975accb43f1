/*
 * Declares no view fields and no inflate or bind method; getRoot simply returns null.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityIntroduceBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
