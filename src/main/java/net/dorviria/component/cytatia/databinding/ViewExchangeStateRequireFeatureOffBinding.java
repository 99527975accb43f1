package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dorviria.R;

/**
 * Binding for the require-feature-off exchange state. It keeps the root LinearLayout plus the
 * title and message TextViews.
 */
public final class ViewExchangeStateRequireFeatureOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * titleText and messageText are declared below, but as final fields they must be assigned here.
   */
  public ViewExchangeStateRequireFeatureOffBinding(@NonNull LinearLayout rootView,
      @NonNull Button featureOffButton, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView textEnableLocationWithAndroid11) {
    this.rootView = rootView;
    this.buttonBluetoothEnable = featureOffButton;
    this.textEnableLocationWithAndroid11 = textEnableLocationWithAndroid11;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * タイトル
   */
  @NonNull
  public final TextView titleText;

  /**
   * メッセージ
   */
  @NonNull
  public final TextView messageText;

  /** The button that opens the Bluetooth settings. */
  @NonNull
  public final Button buttonBluetoothEnable;

  /** The link to the location setting, shown only where Android 11 needs location for Bluetooth. */
  @NonNull
  public final TextView textEnableLocationWithAndroid11;

  /** Looks the views up by id in an inflated view_exchange_state_require_feature_off layout. */
  @NonNull
  public static ViewExchangeStateRequireFeatureOffBinding bind(@NonNull View rootView) {
    return new ViewExchangeStateRequireFeatureOffBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.feature_off_button), rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.messageText),
        rootView.findViewById(R.id.text_enable_location_with_android11));
  }
}
