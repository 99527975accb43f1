package app.company.status

import app.company4.CompanyStatus
import app.company4.CompanyStatusSource
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.domain.company.CompanyId
import ixrolia.usingQueryResource

class CompanyStatusStore(companyId: CompanyId, realmManager: LiveRealm) : CompanyStatusSource {
    companion object {
        /**
         * Used while no matching card has been read: all flags false, zero followers.
         */
        private val DEFAULT_STATUS = CompanyStatus(
            hasAccount = false,
            isJoined = false,
            isFollowed = false,
            followersCount = 0
        )
    }

    /**
     * Set on each query result. It is null before the first result or when no card
     * has this companyId, so both value and observe() fall back to DEFAULT_STATUS.
     */
    internal var realmEntity: CardRecord? = null

    // Emits on each change of the query result; the status itself is read from realmEntity.
    private val sharedStatus: Observable<Unit> =
        companyId.let {
            // firstOrNull means only the first card is used if several share the companyId.
            // CompanyProfileMapper keeps the company id in recordKey.
            realmManager.usingQueryResource(
                query = { _, realm ->
                    realm.where<CardRecord>()
                        .equalTo("recordKey", companyId.rawValue)
                        .findAll()
                },
            ).map {
                realmEntity = it.collection.firstOrNull()
            }
        }.share()

    /**
     * Synchronous read of the latest query result, without subscribing.
     */
    override val value: CompanyStatus
        get() = realmEntity?.let {
            CompanyStatus(
                hasAccount = it.flagA,
                isJoined = it.flagC,
                isFollowed = it.flagD,
                followersCount = it.rank
            )
        } ?: DEFAULT_STATUS

    /**
     * Subscribers share one query through share(). Updates equal to the previous status are
     * dropped.
     */
    override fun observe(): Observable<CompanyStatus> =
        sharedStatus.map {
            realmEntity?.let {
                CompanyStatus(
                    hasAccount = it.flagA,
                    isJoined = it.flagC,
                    isFollowed = it.flagD,
                    followersCount = it.rank
                )
            } ?: DEFAULT_STATUS
        }.distinctUntilChanged()
}
