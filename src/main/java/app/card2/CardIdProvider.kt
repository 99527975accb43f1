/*
 * Exposes the profile card's person and card ids as an Option, both as a current value and as a
 * stream that re-reads that value on each card update from MeInfoRepository.
 */
package app.card2

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileCardProvider
import option.NoneOption
import option.Option
import option.SomeOption

class CardIdProvider(val meInfoRepository: MeInfoRepository) : ProfileCardProvider {
    override fun observe(): Observable<Option<ProfileCard>> {
        return meInfoRepository.observeCardUpdates()
            .startWithItem(Unit)
            .map { value }
            .observeOnMainObservable()
    }

    override val value: Option<ProfileCard>
        get() {
            val profileCard = meInfoRepository.cardDao.getProfileCard()
                ?.let {
                    ProfileCard(
                        personId = PersonId(it.personId),
                        cardId = CardId(it.cardId)
                    )
                }
            // NoneOption when getProfileCard returns null; otherwise both raw ids are wrapped in
            // their domain types.
            return if (profileCard == null) NoneOption else SomeOption(profileCard)
        }
}
