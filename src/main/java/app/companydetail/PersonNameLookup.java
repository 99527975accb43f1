/*
 * Function0 that returns a TextView from itemView, searched again on each invoke. Index 0 picks
 * R.id.company_name and every other index picks R.id.name.
 */
package app.companydetail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;

public final class PersonNameLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonNameLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                // The cast throws ClassCastException if the view under this id is not a TextView,
                // and findViewById gives null if the id is absent.
                return (TextView) view.findViewById(R.id.company_name);
            default:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                return (TextView) view.findViewById(R.id.name);
        }
    }
}
