/*
 * Runs one of three unrelated actions on click, picked by the kind fixed at construction: kind 0
 * empties an EditText, kind 1 hands the click to a SkillTagListFragment's help handler, and any
 * other value opens help on a SelectCompanyTagActivity. The target must have the type its kind
 * expects, or the cast throws on click.
 */
package app.createpost.click;

import android.view.View;
import android.widget.EditText;

import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity;
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagHelpViewHolder;
import net.dorviria.component.label.ui.search.SkillTagListFragment;

public final class SelectCompanyTagClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectCompanyTagClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((EditText) this.target).getText().clear();
                return;
            case 1:
                SkillTagListFragment.onHelpButtonClick((SkillTagListFragment) this.target, view);
                return;
            default:
                SelectCompanyTagActivity selectCompanyTagActivity = (SelectCompanyTagActivity) this.target;
                int layoutId = SelectCompanyTagHelpViewHolder.LAYOUT_ID;
                selectCompanyTagActivity.openHelp();
                return;
        }
    }
}
