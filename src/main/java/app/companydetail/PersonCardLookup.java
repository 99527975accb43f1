package app.companydetail;

import android.view.View;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonViewHolder;
import net.dorviria.component.label.ui.LabellingPeopleItemViewHolder;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaViewHolder;

/**
 * The returned type depends on the index. Index 0 gives card_image as an DorviRiaView, 1 gives
 * title as a TextView, and any other index gives swipe_reveal_layout as a SwipeRevealLayout.
 * Callers must cast per index.
 */
public final class PersonCardLookup implements Function0 {
    public final int index;
    public final View itemView;

    public PersonCardLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailRelatedPersonViewHolder.$stable;
                return (DorviRiaView) view.findViewById(R.id.card_image);
            case 1:
                int i2 = LabellingPeopleItemViewHolder.$stable;
                return (TextView) view.findViewById(R.id.title);
            default:
                int i3 = QuickFenbeRaViewHolder.$stable;
                return (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_layout);
        }
    }
}
