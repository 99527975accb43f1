package app.person.store

import app.persondetail.LinkRequestCommentSource
import app.persondetail.LinkRequestReceivedComment
import app.realm.LiveRealm
import app.rx.zip.observeOnMainObservable
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import ixrolia.queryObservable
import io.reactivex.rxjava3.core.Observable

class UserStatusPersonStore(
    userStatusStore: UserStatusFlags,
    val personId: PersonId,
    realmManager: LiveRealm
) : LinkRequestCommentSource {
    /**
     * Stays NoneOption until the first combined emission reaches ItemsSubscriber.
     */
    var userStatus: Option<LinkRequestReceivedComment> = NoneOption

    val state: vc.l0_2<Option<LinkRequestReceivedComment>> = Observable.combineLatest(
                queryObservable(realmManager, {
                    findFirst {
                        // Matches the Realm row whose personId equals this store's id; findFirst
                        // yields at most one.
                        equalTo("personId", personId.value)
                    }
                }, null, 6)
                    .map(FirstItemMapper.instance),
                userStatusStore.observe()
                        .map(UserStatusAuthorizedMapper.instance).distinctUntilChanged(),
                PublicPersonWithFlags.pairer
            )
                .map(PersonConnectionStatusMapper.instance)
                .observeOnMainObservable().doOnNext(ItemsSubscriber<Option<LinkRequestReceivedComment>>(this)).distinctUntilChanged().share()

    override val value: Option<LinkRequestReceivedComment>
        get() = userStatus
    /**
     * Returns the shared state stream, while value reads the field last written by the subscriber.
     */
    override fun observe(): jc.l_2<Option<LinkRequestReceivedComment>> = state
}
