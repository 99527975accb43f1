/*
 * Provides a team id only to users whose stored status marks them as team members, taking the
 * first id stored in Realm.
 */
package app.team.repository

import app.preferences.AppPreferences
import app.realm.LiveRealm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.dorviria.domain.company.team.TeamId

class EightTeamTeamIdRepositoryImpl(
    private val sharedPreferences: AppPreferences,
    private val realmManager: LiveRealm,
) : TeamIdRepository {

    override fun requireTeamId(): TeamId {
        val isEightTeamMember = sharedPreferences.getUserStatus()?.isEightTeamMember ?: false
        return when {
            // A missing user status counts as non-member. Members with no stored id get
            // IllegalArgumentException; non-members get IllegalStateException.
            isEightTeamMember -> realmManager.read(FindAllTeamIds())
                .firstOrNull() ?: throw IllegalArgumentException("EightTeamId is Null")

            else -> throw IllegalStateException("企業プレミアム未加入")
        }
    }

    /**
     * Checks membership on each collection, emits one value and then completes. The value is null
     * for non-members and for members with no stored id, and later Realm changes are not
     * re-emitted.
     */
    fun getStream(): Flow<TeamId?> = flow {
        val isEightTeamMember = sharedPreferences.getUserStatus()?.isEightTeamMember ?: false
        when {
            isEightTeamMember -> {
                emit(
                    realmManager.read(FindAllTeamIds())
                        .firstOrNull()
                )
            }

            else -> emit(null)
        }
    }

    fun streamTeamId(): Flow<TeamId?> = getStream()

    fun getTeamId(): TeamId = requireTeamId()
}
