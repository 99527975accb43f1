/*
 * Holds the root LinearLayout plus the title and message TextViews of the error state view, found
 * by bind and stored by the constructor.
 */
package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dorviria.R;

/**
 * エラー時ビュー
 */
public final class ViewExchangeStateErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewExchangeStateErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText) {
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

  /** Looks the views up by id in an inflated view_exchange_state_error layout. */
  @NonNull
  public static ViewExchangeStateErrorBinding bind(@NonNull View rootView) {
    // Both children are TextViews, so the ids must follow the constructor order, title then
    // message; swapped ids would still compile and put each text in the other's view.
    return new ViewExchangeStateErrorBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.messageText));
  }
}
