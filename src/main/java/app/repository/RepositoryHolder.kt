/*
 * Holds one EightTeamIdRepositoryImpl and exposes it as a read-only property.
 */
package app.repository

import androidx.compose.runtime.internal.StabilityInferred
import app.team.repository.EightTeamIdRepositoryImpl

@StabilityInferred(parameters = 0)
class RepositoryHolder(val repository: EightTeamIdRepositoryImpl)
