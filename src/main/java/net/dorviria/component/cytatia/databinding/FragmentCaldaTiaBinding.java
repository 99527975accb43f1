/*
 * Holds typed references to the views of an inflated fragment layout rooted at a MotionLayout, so
 * callers reach them without repeated lookups. bind finds each view by id, wraps the included
 * primary card and the five exchange-state layouts in their own binding classes, and hands
 * everything to the constructor. The constructor stores most of them in public final fields. Its
 * parameter order must match the argument order in bind, because many neighbouring parameters
 * share a type and a swap would still compile.
 */
package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import net.dorviria.R;

public final class FragmentCaldaTiaBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * The same binding object as cardContainer; both names reach the one included card.
   */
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

  /** The toolbar passed in as toolbar. */
  @NonNull
  public final Toolbar toolBar;

  /** The included primary card, passed in as myPrimaryCard. */
  @NonNull
  public final ViewMyPrimaryCardBinding cardContainer;

  @NonNull
  public final ImageView titleQuestionIcon;

  @NonNull
  public final Button buttonUrl;

  @NonNull
  public final Button buttonQr;

  @NonNull
  public final ComposeView scheduledEventBanner;

  @NonNull
  public final FrameLayout caldaTiaTile;

  @NonNull
  public final ImageView iconCaldaTiaEnabled;

  @NonNull
  public final ImageView iconCaldaTiaDisabled;

  @NonNull
  public final TextView cardUpdatingMessage;

  /**
   * Also receives composeViewContainer, faceToFaceExchange and leftBarIndicator, but exposes only
   * the fields assigned below.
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
      @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout,
      @NonNull ImageView titleQuestionIcon, @NonNull Button buttonUrl, @NonNull Button buttonQr,
      @NonNull ComposeView scheduledEventBanner, @NonNull FrameLayout caldaTiaTile,
      @NonNull ImageView iconCaldaTiaEnabled, @NonNull ImageView iconCaldaTiaDisabled,
      @NonNull TextView cardUpdatingMessage) {
    // Each of the 22 final fields is set exactly once, so the order of these assignments does not
    // matter.
    this.rootView = rootView;
    this.toolBar = toolbar;
    this.cardContainer = myPrimaryCard;
    this.titleQuestionIcon = titleQuestionIcon;
    this.buttonUrl = buttonUrl;
    this.buttonQr = buttonQr;
    this.scheduledEventBanner = scheduledEventBanner;
    this.caldaTiaTile = caldaTiaTile;
    this.iconCaldaTiaEnabled = iconCaldaTiaEnabled;
    this.iconCaldaTiaDisabled = iconCaldaTiaDisabled;
    this.cardUpdatingMessage = cardUpdatingMessage;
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
    return rootView;
  }

  /** Looks the views up by id in an inflated fragment_touch_exchange layout. */
  @NonNull
  public static FragmentCaldaTiaBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a MotionLayout, and findViewById
    // returns null for an id absent from the tree even though the parameters are annotated
    // @NonNull.
    return new FragmentCaldaTiaBinding((MotionLayout) rootView,
        rootView.findViewById(R.id.compose_view_container),
        rootView.findViewById(R.id.face_to_face_exchange),
        ViewMyPrimaryCardBinding.bind(rootView.findViewById(R.id.my_primary_card)),
        ViewExchangeStateCardUnauthorizedBinding.bind(
            rootView.findViewById(R.id.state_card_unauthorized)),
        rootView.findViewById(R.id.description_text),
        ViewExchangeStateEnabledBinding.bind(rootView.findViewById(R.id.state_enabled)),
        ViewExchangeStateErrorBinding.bind(rootView.findViewById(R.id.state_error)),
        rootView.findViewById(R.id.image_first), rootView.findViewById(R.id.image_second),
        ViewExchangeStateNotGrantedBinding.bind(rootView.findViewById(R.id.state_not_granted)),
        ViewExchangeStateRequireFeatureOffBinding.bind(
            rootView.findViewById(R.id.state_require_feature_off)),
        rootView.findViewById(R.id.compose_view), rootView.findViewById(R.id.left_bar_indicator),
        rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.title_question_icon), rootView.findViewById(R.id.button_url),
        rootView.findViewById(R.id.button_qr), rootView.findViewById(R.id.scheduled_event_banner),
        rootView.findViewById(R.id.calda_tia_tile),
        rootView.findViewById(R.id.icon_calda_tia_enabled),
        rootView.findViewById(R.id.icon_calda_tia_disabled),
        rootView.findViewById(R.id.card_updating_message));
  }
}
