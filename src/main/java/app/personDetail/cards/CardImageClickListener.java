/*
 * On click, it asks the binder's actions to show the card's front and back detail images. Both are
 * read from the item captured at construction.
 */
package app.personDetail.cards;

import android.view.View;

import app.persondetail.CardDetailItem;

public final class CardImageClickListener implements View.OnClickListener {
    public final CardDetailItem.TaltaTiaItem cardInfo;
    public final PersonCardBinder handler;

    public CardImageClickListener(PersonCardBinder handler, CardDetailItem.TaltaTiaItem cardInfo) {
        this.handler = handler;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onClick(View v) {
        this.handler.getActions().showCardImage(this.cardInfo.getFrontDetailImage(), this.cardInfo.getBackDetailImage());
    }
}
