/*
 * Function0 that returns one child of itemView chosen by index: the name TextView for 0 and the
 * check_box CheckBox for any other value. The declared result type is Object, so the caller must
 * cast to match the index the lookup was built with.
 */
package app.companydetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;

public final class PersonNameOrCheckboxLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonNameOrCheckboxLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (TextView) view.findViewById(R.id.name);
            default:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                // Gives null if itemView has no check_box child.
                return (CheckBox) view.findViewById(R.id.check_box);
        }
    }
}
