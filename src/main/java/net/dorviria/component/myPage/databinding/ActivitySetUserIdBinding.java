/*
 * Holds references to the views of a screen for setting a user ID and a password: an entry field
 * and a confirmation field for each, a save button, a ComposeView and a toolbar. The constructor
 * stores each argument unchanged, and getRoot returns the LinearLayout root.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActivitySetUserIdBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText userIdInput;

    /**
     * A separate confirmation field; any comparison with userIdInput happens outside this class.
     */
    @NonNull
    public final EditText userIdConfirmInput;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText passwordConfirmInput;

    /**
     * A ComposeView lets Jetpack Compose UI be shown inside this view-based layout.
     */
    @NonNull
    public final ComposeView composeContent;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are stored without null checks, so the NonNull annotations are only hints to
     * callers and tools.
     */
    public ActivitySetUserIdBinding(@NonNull final LinearLayout rootLayout,
                                    @NonNull final EditText userIdInput,
                                    @NonNull final EditText userIdConfirmInput,
                                    @NonNull final MaterialButton saveButton,
                                    @NonNull final EditText passwordInput,
                                    @NonNull final EditText passwordConfirmInput,
                                    @NonNull final ComposeView composeContent,
                                    @NonNull final Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.userIdInput = userIdInput;
        this.userIdConfirmInput = userIdConfirmInput;
        this.saveButton = saveButton;
        this.passwordInput = passwordInput;
        this.passwordConfirmInput = passwordConfirmInput;
        this.composeContent = composeContent;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
