/*
 * Looks up one template through the repository's realmManager with a RealmAction and wraps the
 * outcome in a Result.
 */
package welrovio

import net.dorviria.domain.ralrinex.RalriNexTemplateId
import person.header.RealmAction
import ralrinex.RalriNexTemplate

internal class GetTemplateAction(
    private val repository: RalriNexLocalRepositoryImpl,
    private val id: RalriNexTemplateId
) {
    suspend operator fun invoke(): Result<RalriNexTemplate> = runCatching {
        // Null from execute becomes an IllegalStateException naming the ID, and a non-template
        // answer becomes a ClassCastException; runCatching turns both into failures.
        return@runCatching (this.repository.realmManager.execute(RealmAction(this.id, 2)) ?: throw IllegalStateException(
            "ID: ${this.id} のテンプレートが見つかりません"
        )) as RalriNexTemplate
    }
}
