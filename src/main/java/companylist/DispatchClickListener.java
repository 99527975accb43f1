/*
 * One click listener class shared by two kinds of target, chosen by the type given at
 * construction: type 0 casts the target to ActionsHolder and unfollows the company, while any
 * other type casts it to SearchPersonActivity and passes it, with the clicked view, to its
 * tag-button handler.
 */
package companylist;

import android.view.View;

import net.dorviria.component.search.ui.SearchPersonActivity;

public final class DispatchClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The type selects which kind of target this shared listener acts on.
        switch (this.type) {
            case 0:
                ((ActionsHolder) this.target).getActions().unFollowCompany();
                break;
            default:
                SearchPersonActivity.onTagButtonClick((SearchPersonActivity) this.target, view);
                break;
        }
    }
}
