/*
 * Fixes StateSource to CardId, giving card-id state its own named type.
 */
package app.person2

import net.dorviria.domain.card.CardId
import observable.store.StateSource

interface CardIdSource : StateSource<CardId>
