package net.dorviria.component.cytatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Binding for the touch exchange completion dialog. Only the RoundedConstraintLayout root is kept
 * as a field, and getRoot returns it.
 */
public final class FragmentCompleteCaldaTiaDialogBinding implements ViewBinding {
  @NonNull
  public final RoundedConstraintLayout rootView;

  public FragmentCompleteCaldaTiaDialogBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull DorviRiaView cardView, @NonNull MaterialButton doneButton,
      @NonNull MaterialButton testSkipGamificationButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
