/*
 * Declares a view binding for the QR code scan screen that keeps no views and whose getRoot
 * returns null.
 */
package net.dorviria.component.cytatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * QRコードスキャン画面
 */
public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
