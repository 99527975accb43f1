/*
 * Function0 that, when invoked, searches itemView for a child whose id and type depend on index.
 * Index 0 gives the sticky TextView, 1 gives the avatar CircleImageView, and any other value gives
 * the invitation_check_frame ConstraintLayout. All three come back as Object, so each caller must
 * cast for the index it passed.
 */
package app.companydetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaViewHolder;

public final class PersonStickyLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonStickyLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (TextView) view.findViewById(R.id.sticky);
            case 1:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                return (CircleImageView) view.findViewById(R.id.avatar);
            default:
                int i3 = QuickFenbeRaViewHolder.$stable;
                // Negative indexes and any index above 1 land here.
                return (ConstraintLayout) view.findViewById(R.id.invitation_check_frame);
        }
    }
}
