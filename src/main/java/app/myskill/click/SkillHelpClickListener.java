/*
 * Opens the help page through the actions of the adapter given at construction whenever the bound
 * view is clicked.
 */
package app.myskill.click;

import android.view.View;

import net.dorviria.component.myPage.ui.skill.GalriLiaItemsAdapter;

public final class SkillHelpClickListener implements View.OnClickListener {
    public final GalriLiaItemsAdapter adapter;

    public SkillHelpClickListener(GalriLiaItemsAdapter galriLiaItemsAdapter) {
        this.adapter = galriLiaItemsAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getActions().openHelpPage();
    }
}
