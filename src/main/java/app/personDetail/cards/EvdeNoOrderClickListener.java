package app.personDetail.cards;

import android.view.View;

import app.persondetail.CardDetailItem;
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder;

public final class EvdeNoOrderClickListener implements View.OnClickListener {
    public final CardDetailItem.CardSwitchMenuBar cardSwitchMenuBar;
    public final ProfileCardDetailCardListBinder handler;
    public final CardDetailItem.MenuVisibility menuVisibility;

    public EvdeNoOrderClickListener(ProfileCardDetailCardListBinder handler, CardDetailItem.MenuVisibility menuVisibility, CardDetailItem.CardSwitchMenuBar cardSwitchMenuBar) {
        this.handler = handler;
        this.menuVisibility = menuVisibility;
        this.cardSwitchMenuBar = cardSwitchMenuBar;
    }

    @Override
    public void onClick(View v) {
        CardDetailItem.MenuVisibility item = this.menuVisibility;
        // The cast assumes the ShowMenu variant; any other variant throws
        // ClassCastException on click. Also passes whether this card is the main one.
        this.handler.getActions().showEvdeNoUpdateOrderMenu(((CardDetailItem.MenuVisibility.ShowMenu) item).getMainFriendCardPersonId(), this.cardSwitchMenuBar.isMain());
    }
}
