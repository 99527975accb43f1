package app.card2

import app.db.CardDao

/**
 * Maps every change to Unit, so later steps see only that one happened.
 */
object DiscardCardEvent : mc.h_2<CardDao.CardChange, Unit> {
    override fun apply(it: CardDao.CardChange) = Unit
}
