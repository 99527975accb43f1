/*
 * Logs an item-view event for a Nikkei post with the item's delivery period and a fixed event id,
 * then returns Unit.INSTANCE and does nothing else. The period is read when the callback is
 * invoked, not at construction.
 */
package app.listeners;

import app.feed.post.NikkeiPostItem;
import enums.DayPart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NikkeiPostLogAction implements ClickCallback {
    public final PostDetailCard card;
    public final NikkeiPostItem item;

    public NikkeiPostLogAction(PostDetailCard card, NikkeiPostItem item) {
        this.card = card;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        DayPart deliveryPeriodKind = item.getDeliveryPeriodKind();
        card.getActionLogger().logItemView(
                deliveryPeriodKind,
                157010040
        );
        return Unit.INSTANCE;
    }
}
