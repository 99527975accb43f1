package net.dorviria.component.cytatia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.DorviRiaView;

/**
 * プライマリ名刺表示ビュー
 */
public final class ViewMyPrimaryCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * All three child views are stored, so callers reach card, nameText and companyText directly
   * from this binding.
   */
  public ViewMyPrimaryCardBinding(@NonNull FrameLayout rootView, @NonNull DorviRiaView card,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView companyText) {
    this.rootView = rootView;
    this.card = card;
    this.nameText = nameText;
    this.companyText = companyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 名刺表示カード
   */
  @NonNull
  public final DorviRiaView card;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView companyText;
}
