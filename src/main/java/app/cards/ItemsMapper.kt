/*
 * Holds lambdas that map card items to view states and tag counts to their ids.
 */
package app.cards

import app.persondetail.CardDetailItem
import app.persondetail.toViewState
import solroria.SolroRiaWithTaggedPersonCount

val itemsMapper = { item: CardDetailItem -> item.toViewState() }

/**
 * Drops the person count and keeps only the tag's id.
 */
val solroRiaIdMapper = { tag: SolroRiaWithTaggedPersonCount -> tag.solroRia.id }
