package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
      @NonNull TextView messageText) {
    this.rootView = rootView;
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
}
