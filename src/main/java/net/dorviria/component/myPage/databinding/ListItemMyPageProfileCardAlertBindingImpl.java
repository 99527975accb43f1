/*
 * Concrete binding for the profile card alert item. The constructor maps the inflated views into a
 * four-slot array, wraps the root, and calls invalidateAll so that the first pass sets the root's
 * click listener. setItem and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes the flags but acts only on the invalidate bit.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemMyPageProfileCardAlertBindingImpl extends ListItemMyPageProfileCardAlertBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // icon, title and arrow take slots 1 to 3; slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.dorviria.R.id.icon, 1);
        sViewsWithIds.put(net.dorviria.R.id.title, 2);
        sViewsWithIds.put(net.dorviria.R.id.arrow, 3);
    }
    @Nullable
    public final app.ui.alert.AlertClickListener mCallback1;

    public ListItemMyPageProfileCardAlertBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListItemMyPageProfileCardAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (net.dorviria.common.ui.views.RoundedConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new app.ui.alert.AlertClickListener(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, so only the 0x2 bit is pending
                // afterwards.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to setItem; any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setItem((app.mypage.ProfileScreenListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.mypage.ProfileScreenListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
