/*
 * Function0 that finds a TextView inside itemView on each invoke. Index chooses the id: 0 looks up
 * R.id.alert, and any other value looks up R.id.name.
 */
package app.companydetail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaViewHolder;

public final class PersonAlertLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonAlertLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (TextView) view.findViewById(R.id.alert);
            default:
                // Unlike index 0, this branch returns the name view rather than the alert view, or
                // null if it is absent.
                int i2 = QuickFenbeRaViewHolder.$stable;
                return (TextView) view.findViewById(R.id.name);
        }
    }
}
