/*
 * A ViewBinding implementation that holds no views and defines neither inflate nor bind.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FriendDetailItemExchangeDateAndNameBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
