/*
 * On tap, opens the company article with a status by passing the raw value of the article id and
 * the stored day part to the binder's post item actions.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.NikkeiPostItem;
import enums.DayPart;

public final class PostActionClickListener implements View.OnClickListener {
    public final NikkeiPostItem.CompanyArticle action;
    public final CompanyListBinder presenter;
    public final DayPart item;

    public PostActionClickListener(CompanyListBinder companyListBinder, NikkeiPostItem.CompanyArticle companyArticle, DayPart dayPart) {
        this.presenter = companyListBinder;
        this.action = companyArticle;
        this.item = dayPart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The raw id value is passed here, not the id object.
        this.presenter.getPostItemActions().openNikkeiArticleWithStatus(this.action.getNikkeiArticleId().getRawValue(), this.item);
    }
}
