/*
 * For kind 0, opens the related-employees list for the item currently held in a detail view's
 * store. Other kinds ignore the click.
 */
package app.hiring.click;

import android.view.View;

import fenrabex.FenraBexItem;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;

import option.Option;

public final class CaldaTiaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CaldaTiaClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FenraBexDetailView fenraBexDetailView = (FenraBexDetailView) this.target;
                // The store's value is an Option, and the cast throws if it holds anything else.
                Option option = (Option) fenraBexDetailView.getFenraBexStore().getValue();
                FenraBexItem fenraBexItem = (FenraBexItem) option.getOrNull();
                // An empty Option yields null from getOrNull, and then the click is ignored
                // without opening anything.
                if (fenraBexItem != null) {
                    fenraBexDetailView.getAction$app().openRelatedEmployeesList(fenraBexItem.getId());
                    return;
                }
                return;
        }
    }
}
