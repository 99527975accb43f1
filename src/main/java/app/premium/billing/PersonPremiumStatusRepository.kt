/*
 * Exposes the signed-in user's premium status from their own profile, as a current value and as a
 * stream. The stream loads the profile again on every person change, starts with a Refreshed event
 * so subscribers get the current status at once, and drops repeated statuses before delivering on
 * the main thread.
 */
package app.premium.billing

import app.db.PersonEvent
import app.db.PersonRepository
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import subscription.SubscriptionStatus
import subscription.SubscriptionStatusSource

/**
 * Access the premium status of the current user by directly querying the person dao.
 */
class PersonPremiumStatusRepository(val personDao: PersonRepository): SubscriptionStatusSource {
    override val value: SubscriptionStatus
        get() =
            personDao.loadOwnProfile(false).premiumStatus

    override fun observe(): Observable<SubscriptionStatus> =
        personDao.observeChanges { true }
            .startWithItem(PersonEvent.Refreshed)
            .map {
                // The filter passes every event, so each change reloads the profile, whatever the
                // event describes.
                personDao.loadOwnProfile(false).premiumStatus
            }
            .distinctUntilChanged()
            .observeOnMainObservable()
}
