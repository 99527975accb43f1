/*
 * Holds typed references to the views of the company header row, so a binder can fill the name,
 * info and icon and toggle the balloon without looking views up again. inflate builds the layout
 * and then calls bind. bind casts the root and finds the five children, and the constructor stores
 * them unchanged. companyArea and recommendBalloon are plain Views because they are only clicked
 * or shown and hidden.
 */
package net.dorviria.component.main.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * Binding for list_item_company_valvi_lia_header: the visited company's name, info, icon and the
 * balloon shown when it has requirements; companyArea opens the company.
 */
public final class ListItemCompanyValviLiaHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View companyArea;

    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView companyInfo;

    @NonNull
    public final View recommendBalloon;

    private ListItemCompanyValviLiaHeaderBinding(@NonNull LinearLayout rootView, @NonNull View companyArea,
            @NonNull ImageView companyIcon, @NonNull TextView companyName, @NonNull TextView companyInfo,
            @NonNull View recommendBalloon) {
        this.rootView = rootView;
        this.companyArea = companyArea;
        this.companyIcon = companyIcon;
        this.companyName = companyName;
        this.companyInfo = companyInfo;
        this.recommendBalloon = recommendBalloon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // This LinearLayout is the view added to the list, and it contains every field above.
        return rootView;
    }

    @NonNull
    public static ListItemCompanyValviLiaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent size the root's layout params. Attaching,
        // when asked, is done explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_company_valvi_lia_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCompanyValviLiaHeaderBinding bind(@NonNull View rootView) {
        // Needs a LinearLayout root, or the cast fails. The five children are found by id anywhere
        // under it.
        return new ListItemCompanyValviLiaHeaderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.company_area),
                rootView.findViewById(R.id.company_icon),
                rootView.findViewById(R.id.company_name),
                rootView.findViewById(R.id.company_info),
                rootView.findViewById(R.id.recommend_balloon));
    }
}
