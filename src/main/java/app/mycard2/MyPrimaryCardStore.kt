package app.mycard2

import cardflow.CardStreamSource

/**
 * Takes a card stream source and declares no other members.
 */
class MyPrimaryCardStore(
    @Suppress("unused")
    private val myCardLocalRepository: CardStreamSource,
)
