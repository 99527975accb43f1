package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the touch exchange fragment, rooted at a MotionLayout. Each state field is a nested
 * binding, so its views are reached through it, for example stateError.titleText.
 */
public final class FragmentCaldaTiaBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ViewMyPrimaryCardBinding myPrimaryCard;

  @NonNull
  public final ViewExchangeStateCardUnauthorizedBinding stateCardUnauthorized;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ViewExchangeStateEnabledBinding stateEnabled;

  @NonNull
  public final ViewExchangeStateErrorBinding stateError;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ViewExchangeStateNotGrantedBinding stateNotGranted;

  @NonNull
  public final ViewExchangeStateRequireFeatureOffBinding stateRequireFeatureOff;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Also receives composeViewContainer, faceToFaceExchange, leftBarIndicator and toolbar, but
   * exposes only the fields assigned below.
   */
  public FragmentCaldaTiaBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout composeViewContainer, @NonNull FrameLayout faceToFaceExchange,
      @NonNull ViewMyPrimaryCardBinding myPrimaryCard,
      @NonNull ViewExchangeStateCardUnauthorizedBinding stateCardUnauthorized,
      @NonNull TextView descriptionText, @NonNull ViewExchangeStateEnabledBinding stateEnabled,
      @NonNull ViewExchangeStateErrorBinding stateError, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ViewExchangeStateNotGrantedBinding stateNotGranted,
      @NonNull ViewExchangeStateRequireFeatureOffBinding stateRequireFeatureOff,
      @NonNull ComposeView composeView, @NonNull ImageView leftBarIndicator,
      @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.myPrimaryCard = myPrimaryCard;
    this.stateCardUnauthorized = stateCardUnauthorized;
    this.descriptionText = descriptionText;
    this.stateEnabled = stateEnabled;
    this.stateError = stateError;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.stateNotGranted = stateNotGranted;
    this.stateRequireFeatureOff = stateRequireFeatureOff;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the MotionLayout passed in as rootView.
    return rootView;
  }
}
