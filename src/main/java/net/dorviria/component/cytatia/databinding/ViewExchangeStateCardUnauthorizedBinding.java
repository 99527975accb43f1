package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the card-unauthorized exchange state, rooted at a LinearLayout. Besides the root,
 * only messageText is kept.
 */
public final class ViewExchangeStateCardUnauthorizedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewExchangeStateCardUnauthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    // messageText is declared below, but as a final field it must be assigned here.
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
