/*
 * Binds the second profile-card settings screen for a current card. It has a ConstraintLayout
 * root, four included parts for comment, current date, done and current mail, each with its own
 * part binding, and a toolbar. Only bind is offered, so the root view must already be inflated.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

public final class FragmentUploadProfileCardSettingsSecondCurrentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PartUploadProfileCardSettingsSecondCommentBinding commentArea;

  @NonNull
  public final PartUploadProfileCardSettingsSecondCurrentDateBinding dateArea;

  @NonNull
  public final PartUploadProfileCardSettingsSecondDoneBinding doneArea;

  @NonNull
  public final PartUploadProfileCardSettingsSecondCurrentMailBinding mailArea;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The part parameters map to fields with other names: commentPart to commentArea,
   * currentDatePart to dateArea, donePart to doneArea and currentMailPart to mailArea.
   */
  public FragmentUploadProfileCardSettingsSecondCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartUploadProfileCardSettingsSecondCommentBinding commentPart,
      @NonNull PartUploadProfileCardSettingsSecondCurrentDateBinding currentDatePart,
      @NonNull PartUploadProfileCardSettingsSecondDoneBinding donePart,
      @NonNull PartUploadProfileCardSettingsSecondCurrentMailBinding currentMailPart,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentArea = commentPart;
    this.dateArea = currentDatePart;
    this.doneArea = donePart;
    this.mailArea = currentMailPart;
    this.toolBar = toolbar;
  }

  @NonNull
  public static FragmentUploadProfileCardSettingsSecondCurrentBinding bind(@NonNull View rootView) {
    // Each part is looked up by its include id and handed to that part binding's bind. The
    // comment_part, current_date_part, done_part and current_mail_part lookups must follow the
    // constructor's order, and the compiler enforces this because each part has its own type. A
    // root that is not a ConstraintLayout throws ClassCastException.
    return new FragmentUploadProfileCardSettingsSecondCurrentBinding((ConstraintLayout) rootView,
        PartUploadProfileCardSettingsSecondCommentBinding.bind(rootView.findViewById(R.id.comment_part)),
        PartUploadProfileCardSettingsSecondCurrentDateBinding.bind(rootView.findViewById(R.id.current_date_part)),
        PartUploadProfileCardSettingsSecondDoneBinding.bind(rootView.findViewById(R.id.done_part)),
        PartUploadProfileCardSettingsSecondCurrentMailBinding.bind(rootView.findViewById(R.id.current_mail_part)),
        rootView.findViewById(R.id.tool_bar));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
