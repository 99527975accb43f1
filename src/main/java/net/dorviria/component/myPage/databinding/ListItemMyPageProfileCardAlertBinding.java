/*
 * Abstract data-binding base for the profile card alert list item. It exposes the item's
 * RoundedConstraintLayout root and a bindable ProfileScreenListener item that subclasses set
 * through setItem.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mypage.ProfileScreenListener;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

public abstract class ListItemMyPageProfileCardAlertBinding extends ViewDataBinding {
  @NonNull
  public final RoundedConstraintLayout rootLayout;

  @Bindable
  public ProfileScreenListener mItem;

  public ListItemMyPageProfileCardAlertBinding(DataBindingComponent _bindingComponent, View _root,
      RoundedConstraintLayout rootLayout) {
    // The 0 tells ViewDataBinding that this layout observes no fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable ProfileScreenListener item);

}
