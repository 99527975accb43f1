package app.person.data

import app.realm.LiveRealm
import net.dorviria.datasource.realm.entity.PersonProfile
import profile.PersonProfileId
import realmobserve.RealmObservables
import app.person2.PersonIdSource
import stream.EventStream
import streamdefaults.FunctionDefaults
import streamops.DoOnEachStream
import streamops.HiddenStream

/**
 * [PersonProfileId] をプロバイダーフィールド (Property) として取得しリアクティブに監視するクラスです。
 */
class PersonIdStateProvider(
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    realmManager: LiveRealm,
) : PersonIdSource {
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
    val stateObservable: DoOnEachStream<PersonProfileId> =
        DoOnEachStream(
            RealmObservables
                .observeMapped(
                    realmManager,
                    PersonQueryFunction(this),
                    AldaNorFunction(this, 0),
                    2,
                ).map(FirstChangeSetMapper)
                .map(PersonEventHandler(this)),
            CookieClearer(this),
            FunctionDefaults.EMPTY_CONSUMER,
            FunctionDefaults.EMPTY_ACTION,
        )

    /**
     * 最新の [PersonProfileId] を同期的に読み取ります。キャッシュがなければ Realm から読み取ります。
     */
    override val value: Any? get() =
        this.cachedState ?: realmManagerRef.execute(ReadPersonFunction(this)) as PersonProfileId?

    /**
     * [PersonProfileId] の変更を受け取ります。
     */
    override fun events(): EventStream<PersonProfileId> = HiddenStream(stateObservable)

    companion object {
        /**
         * Realm のエンティティから [PersonProfileId] を求めます。
         */
        fun profileSourceOf(entity: PersonProfile): PersonProfileId =
            if (entity.hasProfileId) {
                // isByName is checked first, so an entity flagged both ways becomes ByName. isById
                // must be exactly true; a null value falls through to ByUrl.
                when {
                    entity.isByName -> PersonProfileId.ByName(entity.profileValue)
                    entity.isById == true -> PersonProfileId.ById(entity.profileValue)
                    else -> PersonProfileId.ByUrl(entity.profileValue)
                }
            } else {
                // Entities without a profile id map to Absent, never to null.
                PersonProfileId.Absent()
            }
    }
}
