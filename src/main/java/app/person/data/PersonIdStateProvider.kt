package app.person.data

import app.realm.LiveRealm
import app.realm.RealmEntityStore
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmResults
import ixrolia.asChangesetObservable
import net.dorviria.datasource.realm.entity.PersonProfile
import profile.PersonProfileId
import profile.ProfileIdentifier
import app.person2.SummarizedEntrySource

/**
 * [PersonProfileId] をプロバイダーフィールド (Property) として取得しリアクティブに監視するクラスです。
 */
class PersonIdStateProvider(
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    realmManager: LiveRealm,
) : SummarizedEntrySource {
    val realmManagerRef = realmManager
    /**
     * PersonQueryFunction filters on this repository's id, so the query follows whatever id it
     * returns.
     */
    val myRepo = myPersonIdRawValueRepository

    /**
     * Set by CookieClearer on every emitted value and reset to null by AldaNorFunction kind 0.
     * While it is null, getValue reads from Realm.
     */
    var cachedState: PersonProfileId? = null

    /**
     * [PersonProfileId] の、変更を検知できる状態です。流れた値は [cachedState] に保持されます。
     */
    @Suppress("UNCHECKED_CAST")
    val stateObservable: Observable<PersonProfileId> =
        realmManager
            .asChangesetObservable(
                PersonQueryFunction(this) as (RealmEntityStore, Realm) -> RealmResults<PersonProfile>,
                onDispose = AldaNorFunction(this, 0),
            ).map(FirstChangeSetMapper)
            .map(PersonEventHandler(this))
            .doOnNext(CookieClearer(this)) as Observable<PersonProfileId>

    /**
     * 最新の [PersonProfileId] を同期的に読み取ります。キャッシュがなければ Realm から読み取ります。
     */
    override val value: PersonProfileId get() =
        this.cachedState ?: realmManagerRef.execute(ReadPersonFunction(this)) as PersonProfileId

    /**
     * [PersonProfileId] の変更を受け取ります。
     */
    override fun observe(): Observable<PersonProfileId> = stateObservable.hide()

    companion object {
        /**
         * Realm のエンティティから [PersonProfileId] を求めます。
         */
        fun profileSourceOf(entity: PersonProfile): PersonProfileId =
            if (entity.profileUrl.isNotEmpty()) {
                // The entity keeps the profile url's identifier and whether it was set by hand
                // (PersonMapper): a hand-set one is a name, any other the url's own. A null flag
                // falls through to ByUrl.
                when {
                    entity.isManuallyAdded == true -> ProfileIdentifier.ByName(entity.profileUrl)
                    else -> ProfileIdentifier.ByUrl(entity.profileUrl)
                }
            } else {
                // Entities without a profile id map to Absent, never to null.
                ProfileIdentifier.Absent()
            }
    }
}
