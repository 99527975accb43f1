package net.dorviria.component.cytatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Binding for the touch exchange completion dialog (fragment_complete_touch_exchange_dialog): the
 * exchanged card image, the button that opens the person's profile and the close button.
 */
public final class FragmentCompleteCaldaTiaDialogBinding implements ViewBinding {
  @NonNull
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final DorviRiaView cardImage;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton showProfileButton;

  public FragmentCompleteCaldaTiaDialogBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull DorviRiaView cardImage, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton showProfileButton) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.closeButton = closeButton;
    this.showProfileButton = showProfileButton;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  /** Looks the views up by id in an inflated fragment_complete_touch_exchange_dialog layout. */
  @NonNull
  public static FragmentCompleteCaldaTiaDialogBinding bind(@NonNull View rootView) {
    return new FragmentCompleteCaldaTiaDialogBinding((RoundedConstraintLayout) rootView,
        rootView.findViewById(R.id.card_image), rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.show_profile_button));
  }
}
