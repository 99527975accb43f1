package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dorviria.R;

/**
 * 交換未許諾時ビュー
 */
public final class ViewExchangeStateNotGrantedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Rooted at a LinearLayout. The edit button is kept as buttonBluetoothPermissionEnable.
   */
  public ViewExchangeStateNotGrantedBinding(@NonNull LinearLayout rootView,
      @NonNull Button editButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.buttonBluetoothPermissionEnable = editButton;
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

  /** The button that opens this app's settings, where the permission is granted. */
  @NonNull
  public final Button buttonBluetoothPermissionEnable;

  /** Looks the views up by id in an inflated view_exchange_state_not_granted layout. */
  @NonNull
  public static ViewExchangeStateNotGrantedBinding bind(@NonNull View rootView) {
    return new ViewExchangeStateNotGrantedBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.edit_button), rootView.findViewById(R.id.messageText));
  }
}
