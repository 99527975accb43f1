package app.team.repository

import net.dorviria.domain.company.team.TeamId

/** Gives the id of the user's team (company premium); see EightTeamTeamIdRepositoryImpl. */
interface TeamIdRepository {
    fun requireTeamId(): TeamId
}

/** The same repository under the names its callers use. */
typealias EightTeamIdRepositoryImpl = EightTeamTeamIdRepositoryImpl

typealias EightTeamTeamIdRepository = EightTeamTeamIdRepositoryImpl
