/*
 * Function0 that finds the user_icon child of itemView on every invoke and casts it to
 * CircleImageView. A view of another type under that id throws ClassCastException, and a missing
 * id gives null.
 */
package app.companydetail;

import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesViewHolder;
import net.dorviria.component.main.news.LinkedUserListAdapter;

public final class ColleagueIconLookup implements Function0 {
    public final int index;
    public final View itemView;

    public ColleagueIconLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailColleaguesViewHolder.$stable;
                return (CircleImageView) view.findViewById(R.id.user_icon);
            // Any index other than 0 lands here, with the same result as case 0.
            default:
                int i2 = LinkedUserListAdapter.ViewHolder.$stable;
                return (CircleImageView) view.findViewById(R.id.user_icon);
        }
    }
}
