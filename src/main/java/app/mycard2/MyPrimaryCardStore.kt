package app.mycard2

import cardflow.CardStreamSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the own primary card from the card stream source.
 */
class MyPrimaryCardStore(
    private val myCardLocalRepository: CardStreamSource,
) {
    /** The own primary card's state, once per card the local store emits. */
    fun primaryCardStateFlow(): Flow<MyPrimaryCardState> = flow {
        MyPrimaryCardFlow(myCardLocalRepository.getPrimaryCardStream()).collect(CardToStateMapper(this))
    }
}
