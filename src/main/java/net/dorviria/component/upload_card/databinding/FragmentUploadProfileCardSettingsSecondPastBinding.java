/*
 * Binds the second profile-card settings screen for a past card. It has a ConstraintLayout root
 * with past-date, comment and done parts, each wrapped in its own part binding, and a toolbar.
 * inflate builds the layout and delegates to bind, which does the lookups by id.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentUploadProfileCardSettingsSecondPastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PartUploadProfileCardSettingsSecondPastDateBinding careerDateArea;

  @NonNull
  public final PartUploadProfileCardSettingsSecondCommentBinding commentArea;

  @NonNull
  public final PartUploadProfileCardSettingsSecondDoneBinding doneButtonArea;

  @NonNull
  public final Toolbar toolBar;

  public FragmentUploadProfileCardSettingsSecondPastBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartUploadProfileCardSettingsSecondPastDateBinding pastDatePart,
      @NonNull PartUploadProfileCardSettingsSecondCommentBinding commentPart,
      @NonNull PartUploadProfileCardSettingsSecondDoneBinding donePart,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.careerDateArea = pastDatePart;
    this.commentArea = commentPart;
    this.doneButtonArea = donePart;
    this.toolBar = toolbar;
  }

  @NonNull
  public static FragmentUploadProfileCardSettingsSecondPastBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root parent-derived layout params without attaching it. addView
    // attaches it only when requested, and the parent must then be non-null.
    View root = inflater.inflate(net.dorviria.R.layout.fragment_upload_profile_card_settings_second_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadProfileCardSettingsSecondPastBinding bind(@NonNull View rootView) {
    // Each part type differs, so an argument out of order fails to compile. past_date_part fills
    // careerDateArea, comment_part fills commentArea and done_part fills doneButtonArea. A root
    // that is not a ConstraintLayout throws ClassCastException.
    return new FragmentUploadProfileCardSettingsSecondPastBinding((ConstraintLayout) rootView,
        PartUploadProfileCardSettingsSecondPastDateBinding.bind(rootView.findViewById(net.dorviria.R.id.past_date_part)),
        PartUploadProfileCardSettingsSecondCommentBinding.bind(rootView.findViewById(net.dorviria.R.id.comment_part)),
        PartUploadProfileCardSettingsSecondDoneBinding.bind(rootView.findViewById(net.dorviria.R.id.done_part)),
        rootView.findViewById(net.dorviria.R.id.tool_bar));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
