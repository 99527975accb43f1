package app.personDetail.cards;

import android.view.View;

import app.persondetail.CardDetailItem;
import ui.editing.CardImageView;

public final class CardImageClickListener implements View.OnClickListener {
    public final CardDetailItem.TaltaTiaItem cardInfo;
    public final PersonCardBinder handler;

    public CardImageClickListener(PersonCardBinder handler, CardDetailItem.TaltaTiaItem cardInfo) {
        this.handler = handler;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onClick(View v) {
        CardImageView display = this.handler.getActions();
        display.showCardImage(this.cardInfo.getFrontDetailImage(), this.cardInfo.getBackDetailImage());
    }
}
