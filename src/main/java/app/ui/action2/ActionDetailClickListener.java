/*
 * Handles a tap on a company article row by running an optional callback and then opening the
 * article, by its id, through the binder's post item actions.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.NikkeiPostItem;
import app.listeners.ClickCallback;

public final class ActionDetailClickListener implements View.OnClickListener {
    public final NikkeiPostItem.CompanyArticle action;
    public final ClickCallback onClickAction;
    public final CompanyListBinder presenter;

    public ActionDetailClickListener(ClickCallback clickCallback, CompanyListBinder companyListBinder, NikkeiPostItem.CompanyArticle companyArticle) {
        this.onClickAction = clickCallback;
        this.presenter = companyListBinder;
        this.action = companyArticle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickCallback clickCallback = this.onClickAction;
        // A null callback is skipped and the article still opens; a set callback always runs
        // before the article is opened.
        if (clickCallback != null) {
            clickCallback.invoke();
        }
        this.presenter.getPostItemActions().openNikkeiArticle(this.action.getNikkeiArticleId());
    }
}
