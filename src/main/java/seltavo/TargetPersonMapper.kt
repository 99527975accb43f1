/*
 * Builds a TargetPerson from a Person by copying its text fields and deriving a card image URL.
 */
package seltavo

import app.person2.Person
import app.team.repository.EightTeamIdRepositoryImpl
import app.util4.EnvironmentUrlRewriter
import net.dorviria.domain.card.CardImageUrlFactory.TeamNetworkCareerImageSource

class TargetPersonMapper(
    private val eightUrlRewriter: EnvironmentUrlRewriter,
    private val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl
) {
    fun create(person: Person): TargetPerson {
        // The URL comes from the default image source for this person and the current team id,
        // which is read on each create, and is then passed through the environment URL rewriter.
        val cardImage = eightUrlRewriter.rewriteUrl(
            TeamNetworkCareerImageSource(
                personId = person.personId, teamId = eightTeamTeamIdRepository.requireTeamId()
            ).defaultUrl().url
        )

        return TargetPerson(
            name = person.name,
            companyName = person.companyName,
            department = person.department,
            title = person.title,
            cardImage = cardImage,
        )
    }
}
