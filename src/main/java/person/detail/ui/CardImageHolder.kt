/*
 * Groups a card image loader, a person-detail action handler and an action logger; init assigns
 * each read-only property once from the matching constructor argument.
 */
package person.detail.ui

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

/**
 * 複数のインスタンスを統合して渡すためのHolder
 */
class CardImageHolder(
    cardImageLoader: app.cardimage.CardImageLoader,
    actions: PersonDetailActionHandler,
    actionLogger: app.actionlog2.ActionLogger
) {
    val actions: PersonDetailActionHandler
    val cardImageLoader: app.cardimage.CardImageLoader
    val actionLogger: app.actionlog2.ActionLogger

    init {
        this.actions = actions
        this.cardImageLoader = cardImageLoader
        this.actionLogger = actionLogger
    }
}
