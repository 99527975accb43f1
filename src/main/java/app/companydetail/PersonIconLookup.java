package app.companydetail;

import android.view.View;
import android.widget.ImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaViewHolder;

/**
 * The returned type depends on the index. Index 0 gives user_icon as a CircleImageView, 1 gives
 * card_image as an DorviRiaView, and any other index gives delete_button as an ImageButton.
 * Callers must cast per index.
 */
public final class PersonIconLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonIconLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (CircleImageView) view.findViewById(R.id.user_icon);
            case 1:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                return (DorviRiaView) view.findViewById(R.id.card_view);
            default:
                int i3 = QuickFenbeRaViewHolder.$stable;
                return (ImageButton) view.findViewById(R.id.delete_button);
        }
    }
}
