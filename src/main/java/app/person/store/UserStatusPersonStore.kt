/*
 * Exposes one person's link-request comment status as an Option, combining a live Realm query for
 * that person's profile with the user's status flags. Results move to the main thread and are
 * written to userStatus before duplicates are filtered, so value holds the latest emission even
 * when it repeats. The stream is shared, and value updates only while it has a subscriber.
 */
package app.person.store

import app.persondetail.LinkRequestCommentSource
import app.persondetail.LinkRequestReceivedComment
import app.realm.LiveRealm
import app.rx.zip.observeOnMainObservable
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import ixrolia.usingQueryResource
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.PersonProfile
import io.reactivex.rxjava3.core.Observable

class UserStatusPersonStore(
    userStatusStore: UserStatusFlags,
    val personId: PersonId,
    realmManager: LiveRealm
) : LinkRequestCommentSource {
    /**
     * Stays NoneOption until the combined stream first emits.
     */
    var userStatus: Option<LinkRequestReceivedComment> = NoneOption

    /**
     * combineLatest waits for both the query and the flag stream; unchanged flag results do not
     * trigger a new combination.
     */
    val state: Observable<Option<LinkRequestReceivedComment>> = Observable.combineLatest(
                realmManager.usingQueryResource(
                    // Matches the Realm rows whose person id equals this store's id; only the
                    // first is read.
                    @Suppress("UNCHECKED_CAST")
                    (RealmActionFunction(this, 0) as (RealmEntityStore, Realm) -> RealmResults<PersonProfile>)
                )
                    .map { @Suppress("UNCHECKED_CAST") (FirstItemMapper.apply(it) as Option<PersonProfile>) },
                userStatusStore.observe()
                        .map(UserStatusAuthorizedMapper).distinctUntilChanged(),
                PublicPersonWithFlagPairer
            )
                .map(PersonConnectionStatusMapper)
                .observeOnMainObservable().doOnNext(ItemsSubscriber<Option<LinkRequestReceivedComment>>(this)).distinctUntilChanged().share()

    override val value: Option<LinkRequestReceivedComment>
        get() = userStatus
    override fun observe(): Observable<Option<LinkRequestReceivedComment>> = state
}
