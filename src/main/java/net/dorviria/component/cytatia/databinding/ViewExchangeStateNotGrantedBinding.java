package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 交換未許諾時ビュー
 */
public final class ViewExchangeStateNotGrantedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Rooted at a LinearLayout. Of the child views passed in, only messageText is kept as a field.
   */
  public ViewExchangeStateNotGrantedBinding(@NonNull LinearLayout rootView,
      @NonNull Button editButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * メッセージ
   */
  @NonNull
  public final TextView messageText;
}
