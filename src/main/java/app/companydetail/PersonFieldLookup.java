/*
 * Function0 whose result depends on index and is looked up from itemView on each call. Index 0
 * returns the department TextView, 1 returns the subtitle TextView, and any other value returns
 * the scanned_card_area view.
 */
package app.companydetail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaViewHolder;

public final class PersonFieldLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonFieldLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (TextView) view.findViewById(R.id.department);
            case 1:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                return (TextView) view.findViewById(R.id.subtitle);
            default:
                int i3 = QuickFenbeRaViewHolder.$stable;
                // This branch has no cast, so it returns whatever View type sits under
                // scanned_card_area. Callers must not assume a TextView here.
                return view.findViewById(R.id.scanned_card_area);
        }
    }
}
