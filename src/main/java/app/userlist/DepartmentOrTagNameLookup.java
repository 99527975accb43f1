/*
 * Deferred lookup whose target depends on kind: 0 finds the department TextView, while any other
 * value, e.g. 1 or -1, finds the tag_name TextView.
 */
package app.userlist;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;

public final class DepartmentOrTagNameLookup implements Function0<View> {
    public final int kind;

    public final View view;

    public DepartmentOrTagNameLookup(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final View invoke() {
        switch (this.kind) {
            case 0:
                return (TextView) this.view.findViewById(R.id.department);
            default:
                // Returns null if tag_name is missing from the stored view's hierarchy.
                return (TextView) this.view.findViewById(R.id.tag_name);
        }
    }
}
