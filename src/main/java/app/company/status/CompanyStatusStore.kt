package app.company.status

import app.company4.CompanyStatus
import app.company4.CompanyStatusSource
import app.realm.LiveRealm
import app.aldanor.CompanyViewProvider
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
            isAdmin = false,
            isJoined = false,
            isFollowed = false,
            followersCount = 0
        )
    }

    /**
     * Set by setResult on each query result. It is null before the first result or when no card
     * has this companyId, so both value and observe() fall back to DEFAULT_STATUS.
     */
    internal var realmEntity: CardRecord? = null

    // Emits on each change of the query result; the status itself is read from realmEntity.
    private val sharedStatus: Observable<CompanyViewProvider> =
        companyId.let {
            // firstOrNull means only the first card is used if several share the companyId.
            realmManager.usingQueryResource(
                query = {
                    where<CardRecord>()
                        .equalTo("companyId", companyId.longValue)
                },
                setResult = {
                    realmEntity = it.firstOrNull()
                },
                mapToContent = {
                    CompanyViewProvider(
                        isAdmin = realmEntity?.isAdmin ?: false,
                        isFollowed = realmEntity?.isFollowed ?: false,
                        isJoined = realmEntity?.isJoined ?: false,
                        followersCount = realmEntity?.followersCount ?: 0
                    )
                }
            )
        }.share()

    /**
     * Synchronous read of the latest query result, without subscribing.
     */
    override val value: CompanyStatus
        get() = realmEntity?.let {
            CompanyStatus(
                isAdmin = it.isAdmin,
                isJoined = it.isJoined,
                isFollowed = it.isFollowed,
                followersCount = it.followersCount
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
                    isAdmin = it.isAdmin,
                    isJoined = it.isJoined,
                    isFollowed = it.isFollowed,
                    followersCount = it.followersCount
                )
            } ?: DEFAULT_STATUS
        }.distinctUntilChanged()
}
