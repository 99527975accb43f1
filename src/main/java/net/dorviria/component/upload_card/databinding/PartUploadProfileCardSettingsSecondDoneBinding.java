/*
 * Binds the done part: a ConstraintLayout root holding one required MaterialButton. The bind
 * method checks for the button and names the missing id in a NullPointerException if it is absent.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;

public final class PartUploadProfileCardSettingsSecondDoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  public PartUploadProfileCardSettingsSecondDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartUploadProfileCardSettingsSecondDoneBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so a break here always means done_button was not found.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new PartUploadProfileCardSettingsSecondDoneBinding((ConstraintLayout) rootView,
          doneButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
