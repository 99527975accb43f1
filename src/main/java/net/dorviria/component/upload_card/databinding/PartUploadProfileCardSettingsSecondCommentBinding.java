/*
 * Binds a comment part laid out in a ConstraintLayout, keeping its help button and comment input
 * as fields. The static bind looks up four children in a fixed order and throws as soon as one is
 * absent, so a layout that lacks any of them fails fast here rather than later.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dorviria.R;

public final class PartUploadProfileCardSettingsSecondCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentHelpButton;

  @NonNull
  public final EditText commentText;

  public PartUploadProfileCardSettingsSecondCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentHelpButton, @NonNull EditText commentText) {
    this.rootView = rootView;
    this.commentHelpButton = commentHelpButton;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartUploadProfileCardSettingsSecondCommentBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // Each lookup sets id before the null check, so breaking out of this labeled block leaves id
    // naming the view that was not found. For example, if comment_text is absent, id stays
    // R.id.comment_text and the message below carries its resource name.
    missingId: {
      id = R.id.comment_help_button;
      ImageView commentHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (commentHelpButton == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The icon and label views must exist for bind to succeed, but neither is kept in the
      // binding.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new PartUploadProfileCardSettingsSecondCommentBinding((ConstraintLayout) rootView,
          commentHelpButton, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
