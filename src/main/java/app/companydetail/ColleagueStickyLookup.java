/*
 * Function0 that searches itemView for the sticky child on every invoke and returns it as a
 * TextView. It returns null when the id is missing.
 */
package app.companydetail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesViewHolder;
import net.dorviria.component.main.news.LinkedUserListAdapter;

public final class ColleagueStickyLookup implements Function0 {
    public final int index;
    public final View itemView;

    public ColleagueStickyLookup(int index, View view) {
        this.index = index;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View view = this.itemView;
        switch (index) {
            case 0:
                int i = CompanyDetailColleaguesViewHolder.$stable;
                return (TextView) view.findViewById(R.id.sticky);
            // Identical to case 0, so the result is the same for every index.
            default:
                int i2 = LinkedUserListAdapter.ViewHolder.$stable;
                return (TextView) view.findViewById(R.id.sticky);
        }
    }
}
