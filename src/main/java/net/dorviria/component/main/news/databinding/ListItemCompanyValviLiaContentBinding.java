/*
 * Holds typed references to the views of one requirement row, looked up once by id so callers
 * avoid repeated findViewById calls. inflate creates the layout and hands the result to bind. bind
 * casts the root to LinearLayout and finds the five child views, and the private constructor only
 * stores them. detailButton is typed as a plain View, so any view class may carry that id in the
 * layout.
 */
package net.dorviria.component.main.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * Binding for list_item_company_valvi_lia_content: one requirement of the visited company, with its
 * income and recommended marks; detailButton opens it.
 */
public final class ListItemCompanyValviLiaContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView annualIncomeLabel;

    @NonNull
    public final TextView annualIncomeValue;

    @NonNull
    public final TextView recommendText;

    @NonNull
    public final View detailButton;

    private ListItemCompanyValviLiaContentBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
            @NonNull TextView annualIncomeLabel, @NonNull TextView annualIncomeValue,
            @NonNull TextView recommendText, @NonNull View detailButton) {
        this.rootView = rootView;
        this.description = description;
        this.annualIncomeLabel = annualIncomeLabel;
        this.annualIncomeValue = annualIncomeValue;
        this.recommendText = recommendText;
        this.detailButton = detailButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the row's outer LinearLayout, which is what a list holder or parent adds to the
        // view tree.
        return rootView;
    }

    @NonNull
    public static ListItemCompanyValviLiaContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent still supplies layout params. It is then added
        // by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_company_valvi_lia_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCompanyValviLiaContentBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Each lookup
        // searches the root's whole subtree by id.
        return new ListItemCompanyValviLiaContentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.description),
                rootView.findViewById(R.id.annual_income_label),
                rootView.findViewById(R.id.annual_income_value),
                rootView.findViewById(R.id.recommend_text),
                rootView.findViewById(R.id.detail_button));
    }
}
