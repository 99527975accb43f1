/*
 * Function0 that returns a TextView from itemView, with the id chosen by index each time it is
 * invoked: title for 0, department for 1 and alert for any other value. Every branch casts to
 * TextView, so callers get the same type whatever the index.
 */
package app.companydetail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaViewHolder;

public final class PersonTitleLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonTitleLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (TextView) view.findViewById(R.id.title);
            case 1:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                return (TextView) view.findViewById(R.id.department);
            default:
                int i3 = QuickFenbeRaViewHolder.$stable;
                // A missing alert id yields null rather than an exception.
                return (TextView) view.findViewById(R.id.alert);
        }
    }
}
