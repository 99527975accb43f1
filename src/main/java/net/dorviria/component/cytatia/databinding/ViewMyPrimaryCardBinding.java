package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;

/**
 * プライマリ名刺表示ビュー
 */
public final class ViewMyPrimaryCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * All child views are stored, so callers reach them directly from this binding; the card is
   * also cardImage.
   */
  public ViewMyPrimaryCardBinding(@NonNull FrameLayout rootView, @NonNull DorviRiaView card,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView companyText,
      @NonNull TextView messageUnderUpdating, @NonNull TextView messageNotApproved) {
    this.rootView = rootView;
    this.card = card;
    this.cardImage = card;
    this.messageUnderUpdating = messageUnderUpdating;
    this.messageNotApproved = messageNotApproved;
    this.nameText = nameText;
    this.companyText = companyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 名刺表示カード
   */
  @NonNull
  public final DorviRiaView card;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView companyText;

  @NonNull
  public final DorviRiaView cardImage;

  /** Shown while the card is being updated. */
  @NonNull
  public final TextView messageUnderUpdating;

  /** Shown while the card is not approved yet. */
  @NonNull
  public final TextView messageNotApproved;

  /** Looks the views up by id in an inflated view_my_primary_card layout. */
  @NonNull
  public static ViewMyPrimaryCardBinding bind(@NonNull View rootView) {
    return new ViewMyPrimaryCardBinding((FrameLayout) rootView, rootView.findViewById(R.id.card),
        rootView.findViewById(R.id.nameText), rootView.findViewById(R.id.company_text),
        rootView.findViewById(R.id.message_under_updating),
        rootView.findViewById(R.id.message_not_approved));
  }
}
