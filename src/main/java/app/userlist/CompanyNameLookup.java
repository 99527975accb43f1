/*
 * Deferred lookup of the company name TextView: each invoke searches the stored view with
 * findViewById and caches nothing, for either kind value.
 */
package app.userlist;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.members.select.ChatMemberSearchItemViewHolder;

public final class CompanyNameLookup implements Function0 {
    public final int kind;

    public final View view;

    public CompanyNameLookup(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View it = this.view;
        switch (this.kind) {
            case 0:
                // Returns null when the id is absent, and a non-TextView at this id throws
                // ClassCastException.
                return (TextView) it.findViewById(R.id.company_name);
            default:
                int i = ChatMemberSearchItemViewHolder.$stable;
                return (TextView) it.findViewById(R.id.company_name);
        }
    }
}
