/*
 * Downloads one side of a profile or friend card image and saves it to a private file. buildSingle
 * chooses the API by card kind and maps the response to an optional body. ImageFileSaver then
 * writes that body, and the chain is wrapped with screenStateStore.
 */
package cards

import android.content.Context
import app.api.ApiBuilder
import app.api.CardImageApi
import app.api.PersonalCardImageApi
import enums.CardSide
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.card.Card
import observable.store.SingleBuffer
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor

class CardImageFetcher(
        override val dispatcher: UseCaseExecutor,
        val context: Context,
        private val myCardImagesApiProvider: ApiBuilder<CardImageApi>,
        private val personalCardImagesApi: ApiBuilder<PersonalCardImageApi>,
        private val screenStateStore: SingleBuffer
) : ThreeParamUseCase<Card.CardKind, Long, CardSide, Unit> {

    override val executor = dispatcher

    override fun buildSingle(cardKind: Card.CardKind, personId: Long, target: CardSide): Single<Unit> {
        // Only Profile and Friend are served. Any other kind throws IllegalArgumentException while
        // the Single is built, before any request is made.
        val images = when (cardKind) {
            Card.CardKind.Profile -> myCardImagesApiProvider.create().getCardImage(personId, target.value, "NL", 1).map(ProfileImageMapper.instance)
            Card.CardKind.Friend -> personalCardImagesApi.create().getPersonalCardImage(personId, target.value, "NL", 1, 2).map(FriendImageMapper.instance)
            else -> throw IllegalArgumentException()
        }
        // The result carries only Unit. The image ends up in tmp.jpg, which each successful fetch
        // overwrites.
        return SingleBuffer.delayed(screenStateStore, images.map(ImageFileSaver(this)).singleOrError())
    }
}
