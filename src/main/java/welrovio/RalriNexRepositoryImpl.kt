/*
 * Realm-backed local store for two kinds of data: memos, kept as Template rows tagged with a
 * personId, and templates, kept as Section rows. observeSharedMemos hands a query and a mapper to
 * toChangeSetFlow. Each suspend method opens its own realm through getRealm, closes it with use,
 * and maps rows to domain objects before that close. Writes run inside executeTransaction with
 * insertOrUpdate, and the memo writers convert with toRealm.
 */
package welrovio

import app.realm.LiveRealm
import app.realm.toChangeSetFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import ralrinex.RalriNex
import ralrinex.RalriNexTemplate
import ralrinex.RalriNexTemplateOption
import ralrinex.RalriNexTemplateQuestion
import io.realm.RealmList
import zalnemex.Choice
import zalnemex.Group2
import zalnemex.Section
import zalnemex.Template

class RalriNexRepositoryImpl(
    private val realmManager: LiveRealm
) : RalriNexLocalRepository {
    override fun observeSharedMemos(personId: PersonId): Flow<List<RalriNex>> = realmManager.toChangeSetFlow(
        { realm -> realm.where(Template::class.java).equalTo("personId", personId.value).findAll() },
        { it.toDomain() }
    )

    // Every suspend operation below runs on the IO dispatcher and reports failures through Result.
    override suspend fun fetchTemplate(id: RalriNexTemplateId): Result<RalriNex?> {
        // Matches on the templateId column, not on the memo id. If several memos share a template,
        // findFirst returns one of them. If none match, the Result is a success holding null.
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    realm.where(Template::class.java)
                        .equalTo("templateId", id.id)
                        .findFirst()
                        ?.toDomain()
                }
            }
        }
    }

    /**
     * Writes the whole list in one transaction, so an exception during conversion or insertion
     * cancels every row of the batch and comes back as a failed Result. An empty list writes
     * nothing and still succeeds.
     */
    override suspend fun saveAll(personId: PersonId, sharedMemos: List<RalriNex>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    realm.executeTransaction { transaction ->
                        transaction.insertOrUpdate(sharedMemos.map { it.toRealm(personId) })
                    }
                }
            }
        }
    }

    /**
     * Uses findAll, so every Template row with this id is removed. If no row matches, the call
     * succeeds without deleting anything.
     */
    override suspend fun deleteRalriNex(id: RalriNexId): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    realm.executeTransaction { transaction ->
                        transaction.where(Template::class.java)
                            .equalTo("id", id.id)
                            .findAll()
                            .deleteAllFromRealm()
                    }
                }
            }
        }
    }

    /** The stored template (Section row) with this id; none is a failure naming the id. */
    override suspend fun getTemplate(id: RalriNexTemplateId): Result<RalriNexTemplate> {
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    val section = realm.where(Section::class.java).equalTo("id", id.id).findFirst()
                        ?: throw IllegalStateException("ID: $id のテンプレートが見つかりません")
                    // The result is built with the caller's id rather than one read back from the
                    // Section.
                    RalriNexTemplate(
                        id,
                        section.name,
                        section.questions.mapTo(ArrayList()) { question ->
                            RalriNexTemplateQuestion(
                                question.id,
                                question.name,
                                question.options.mapTo(ArrayList()) { RalriNexTemplateOption(it.id, it.name) },
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Matches on the memo's own id column. If no row matches, the Result is a success holding null
     * rather than a failure.
     */
    override suspend fun fetchRalriNex(id: RalriNexId): Result<RalriNex?> {
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    realm.where(Template::class.java)
                        .equalTo("id", id.id)
                        .findFirst()
                        ?.toDomain()
                }
            }
        }
    }

    /**
     * Does the same work as saveAll for a single memo, stamping it with personId through toRealm.
     */
    override suspend fun save(personId: PersonId, ralriNex: RalriNex): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    realm.executeTransaction { transaction ->
                        transaction.insertOrUpdate(ralriNex.toRealm(personId))
                    }
                }
            }
        }
    }

    /**
     * Templates are stored as Section rows, which getTemplate reads back. Unlike save, no personId
     * is assigned here.
     */
    override suspend fun saveRalriNexTemplates(templates: List<RalriNexTemplate>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                realmManager.getRealm().use { realm ->
                    realm.executeTransaction { transaction ->
                        transaction.insertOrUpdate(templates.map { template ->
                            Section(template.id.id, template.name, RealmList<Group2>().apply {
                                // mapTo(this) appends into the RealmList being built, so the
                                // Group2 rows keep the template's question order.
                                template.questions.mapTo(this) { question ->
                                    Group2(question.id, question.name, RealmList<Choice>().apply {
                                        // Options become Choice rows, carrying only id and name.
                                        question.options.mapTo(this) { Choice(it.id, it.name) }
                                    })
                                }
                            })
                        })
                    }
                }
            }
        }
    }
}
