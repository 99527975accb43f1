/*
 * Supplies the user's own card display info (image, company name, title and department) as an
 * Option value, and as a stream that rebuilds it from the profile card on each update from
 * MeInfoRepository.
 */
package app.card2

import app.mycard.MyCardIdentificationInfo
import app.mycard.MyCardIdentificationInfoSource
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardImage
import option.Option
import option.Options

class CardInfoProvider(val meInfoRepository: MeInfoRepository) : MyCardIdentificationInfoSource {
    override fun observe(): Observable<Option<MyCardIdentificationInfo>> {
        return meInfoRepository.observeCardUpdates()
            .startWithItem(Unit)
            .map { value }
            .observeOnMainObservable()
    }

    override val value: Option<MyCardIdentificationInfo>
        get() {
            val info = meInfoRepository.cardDao.getProfileCard()
                ?.let { card ->
                    val cardImage: CardImage = if (card.imageUrl.isBlank()) CardImage.NoImage
                    else CardImage.Url(card.imageUrl)
                    MyCardIdentificationInfo(
                        cardImage = cardImage,
                        companyName = card.companyName,
                        title = card.title,
                        department = card.department
                    )
                }
            return Options.ofNullable(info)
        }
}
