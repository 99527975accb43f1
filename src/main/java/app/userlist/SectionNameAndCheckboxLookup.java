/*
 * Deferred lookup that returns different widget types by kind: 0 gives the section_name TextView,
 * while any other value gives the CheckBox with id checkbox.
 */
package app.userlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.members.select.ChatMemberSearchItemViewHolder;

public final class SectionNameAndCheckboxLookup implements Function0 {
    /**
     * Callers must cast the Object result to the type that matches the kind they passed.
     */
    public final int kind;

    public final View view;

    public SectionNameAndCheckboxLookup(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View it = this.view;
        switch (this.kind) {
            case 0:
                return (TextView) it.findViewById(R.id.section_name);
            default:
                int i = ChatMemberSearchItemViewHolder.$stable;
                // Returns null if no checkbox id is present; a non-CheckBox there throws
                // ClassCastException.
                return (CheckBox) it.findViewById(R.id.checkbox);
        }
    }
}
