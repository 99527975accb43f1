/*
 * Wraps a state view whose whole layout is a single TextView, exposed as rootView.
 */
package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 交換可能状態ビュー
 */
public final class ViewExchangeStateEnabledBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewExchangeStateEnabledBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The inflated view_exchange_state_enabled layout is the TextView itself. */
  @NonNull
  public static ViewExchangeStateEnabledBinding bind(@NonNull View rootView) {
    // A root of any other type makes this cast throw ClassCastException; there are no child
    // lookups.
    return new ViewExchangeStateEnabledBinding((TextView) rootView);
  }
}
