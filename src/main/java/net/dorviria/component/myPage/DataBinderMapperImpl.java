/*
 * Resolves data-binding classes for this module's layouts. layoutTypes gives each known layout
 * resource a local id, and getDataBinder checks the root view's tag against the expected layout
 * tag before building the matching binding. getLayoutId and convertBrIdToString answer reverse
 * lookups from the two inner tables. Layouts it does not know yield null or 0, and
 * collectDependencies names the base-adapter and common-module mappers that can answer for the
 * rest.
 */
package net.dorviria.component.myPage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.dorviria.R;
import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutTypes;

    static {
        layoutTypes = new SparseIntArray(1);
        layoutTypes.put(R.layout.list_item_my_page_profile_card_alert, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.dorviria.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not from this
        // module and the method falls through to null.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            case  1: {
                // Only this exact tag string is accepted; any other tag throws instead of
                // returning null.
                if("layout/list_item_my_page_profile_card_alert_0".equals(tag)) {
                    return new ListItemMyPageProfileCardAlertBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for list_item_my_page_profile_card_alert is invalid. Received: " + tag);
            }
            }
        }
        return null;
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same value used for a layout that is not from this module.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // BR id 0 is data binding's _all entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "actions");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/list_item_my_page_profile_card_alert_0", R.layout.list_item_my_page_profile_card_alert);
        }
    }
}
