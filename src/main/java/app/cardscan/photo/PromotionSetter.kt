/*
 * Consumer run in doOnNext of PromotionMessageItemStore. It writes each combined item into the
 * owner's promotionStatus before downstream observers receive the item.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.functions.Consumer
import option.Option
import app.card3.ScanItem

internal class PromotionSetter(private val owner: PromotionMessageItemStore) :
    Consumer<Option<ScanItem.PromotionItem>> {
    override fun accept(it: Option<ScanItem.PromotionItem>) {
        owner.promotionStatus = it
    }
}
