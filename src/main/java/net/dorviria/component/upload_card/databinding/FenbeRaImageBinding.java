/*
 * Implements ViewBinding with no fields or bind method, and getRoot hands back null instead of a
 * view.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FenbeRaImageBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
