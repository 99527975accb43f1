/*
 * Finds a child of the stored root view anew on each call. Variant 0 gives the updated-profiles
 * count text, and every other variant gives the department text.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

public final class UpdatedProfilesCountProvider implements Function0 {
    public final int variant;
    public final View view;

    public UpdatedProfilesCountProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                return (TextView) view.findViewById(R.id.updated_profiles_count_num);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                // Returns null when the id is absent; callers must check for it, since the cast
                // does not.
                return (TextView) view.findViewById(R.id.department);
        }
    }
}
