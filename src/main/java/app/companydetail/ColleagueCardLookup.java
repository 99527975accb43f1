/*
 * Kotlin Function0 that looks up a child of itemView by id on each invoke, with no caching between
 * calls. The cast throws ClassCastException if the view found under card_image is of another type.
 */
package app.companydetail;

import android.view.View;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesViewHolder;
import net.dorviria.component.main.news.LinkedUserListAdapter;

/**
 * Both branches return card_image as an DorviRiaView, so the index never changes the result.
 * Returns null if it is absent.
 */
public final class ColleagueCardLookup implements Function0 {
    /**
     * Only read by the switch in invoke. Any value other than 0 takes the default branch.
     */
    public final int index;
    public final View itemView;

    public ColleagueCardLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailColleaguesViewHolder.$stable;
                return (DorviRiaView) view.findViewById(R.id.card_image);
            default:
                int i2 = LinkedUserListAdapter.ViewHolder.$stable;
                return (DorviRiaView) view.findViewById(R.id.card_image);
        }
    }
}
