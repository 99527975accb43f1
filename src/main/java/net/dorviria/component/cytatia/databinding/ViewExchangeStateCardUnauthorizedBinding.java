/*
 * Holds the root LinearLayout, a message TextView and a button of the card-unauthorized state
 * view; bind looks them up by id and the constructor stores them.
 */
package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dorviria.R;

public final class ViewExchangeStateCardUnauthorizedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view found as login_button is stored as buttonPersonalAuthenticate; no field carries the
   * parameter's name.
   */
  public ViewExchangeStateCardUnauthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.buttonPersonalAuthenticate = loginButton;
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

  /** The button that sends the card verification mail. */
  @NonNull
  public final Button buttonPersonalAuthenticate;

  /** Looks the views up by id in an inflated view_exchange_state_card_unauthorized layout. */
  @NonNull
  public static ViewExchangeStateCardUnauthorizedBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewExchangeStateCardUnauthorizedBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.login_button), rootView.findViewById(R.id.messageText));
  }
}
