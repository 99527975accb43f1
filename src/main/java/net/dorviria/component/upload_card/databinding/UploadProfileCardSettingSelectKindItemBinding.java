/*
 * Binds a kind-select list item. The bind method requires check_icon, description and title
 * children to be present but keeps none of them. Only the root is stored, and getRoot returns it
 * typed as ConstraintLayout.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dorviria.R;

public final class UploadProfileCardSettingSelectKindItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UploadProfileCardSettingSelectKindItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static UploadProfileCardSettingSelectKindItemBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // The three lookups run in a fixed order, and the first missing one ends the block, leaving id
    // set to that view's id for the error message.
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UploadProfileCardSettingSelectKindItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the return type of the ViewBinding method to ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
