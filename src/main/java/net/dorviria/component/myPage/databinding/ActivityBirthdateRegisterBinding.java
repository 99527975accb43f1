/*
 * Holds views of the birthdate registration layout, and getRoot hands back the ConstraintLayout
 * passed in as the root.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityBirthdateRegisterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView birthdateText;

    @NonNull
    public final Button registerButton;

    /**
     * Only rootLayout, birthdateText and registerButton are kept as fields; the other views have
     * to be looked up from the root.
     */
    public ActivityBirthdateRegisterBinding(@NonNull final ConstraintLayout rootLayout,
                                             @NonNull final TextView birthdateText,
                                             @NonNull final TextView birthdateTextContent,
                                             @NonNull final TextView birthdateCannotSetText,
                                             @NonNull final Button registerButton,
                                             @NonNull final Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.birthdateText = birthdateText;
        this.registerButton = registerButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The same ConstraintLayout instance that was stored at construction.
        return rootLayout;
    }
}
