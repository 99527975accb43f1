/*
 * Keeps an in-memory map from chat message to its room and preview state, and emits that room id
 * on every change so observers know to re-read with getPreview. A caller first calls markLoading,
 * which creates the entry. loadPreview then expects that entry, builds the preview from the stored
 * job record and its related employees, and replaces the state with Loaded. clearRoom drops every
 * entry of one room. The map is a plain mutable map with no locking.
 */
package app.cards2

import app.chat.models.ChatMessageFenraBexPreviewData
import app.chat.models.ChatMessageFenraBexPreviewRelatedPerson
import app.chat.models.FenraBexPreviewDataState
import app.chat.models.MessageId
import fenrabex.IncomeRangeLabel
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import preconditions.requireNonNullValue
import app.realm.LiveRealm
import fenrabex.relatedemployees.RelatedEmployeesQuery
import fenrabex.relatedemployees.RelatedEmployeesRepository
import app.person.util.parseRequirementImages
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import com.google.gson.Gson

class PreviewRepository(
    private val gson: Gson,
    private val realmManager: LiveRealm,
    private val fenraBexRelatedEmployeesRepository: RelatedEmployeesRepository
) : PreviewStore {
    /**
     * The only method that creates an entry is markLoading; loadPreview replaces an entry but
     * keeps its roomId.
     */
    private val previews = mutableMapOf<MessageId, PreviewData>()
    /**
     * A PublishRelay does not replay, so a subscriber only sees room ids emitted after it
     * subscribes.
     */
    private val roomChanges: PublishRelay<RoomId> = PublishRelay.create()

    override fun clearRoom(roomId: RoomId) {
        // The entries are copied with toList before removal, so the map is not changed while it is
        // being iterated.
        previews.toList()
            .filter { it.second.roomId == roomId }
            .map { it.first }
            .forEach { previews.remove(it) }

        // The room id is emitted even when no entry belonged to the room.
        roomChanges.accept(roomId)
    }

    override fun loadPreview(messageId: MessageId, id: FenraBexId?) {
        val data = previews[messageId]
        // The entry is expected to exist from an earlier markLoading for this message, and it is
        // checked here before use.
        requireNonNullValue(data)

        val previewData: ChatMessageFenraBexPreviewData =
            if (id == null) {
                // Without a requirement (not found) the preview is empty and closed: no income, no
                // people, no open-detail button.
                ChatMessageFenraBexPreviewData(
                    fenraBexUrl = "",
                    title = "",
                    coverImageUrl = null,
                    location = "",
                    annualIncome = null,
                    relatedPersons = emptyList(),
                    isOpen = false
                )
            } else {
                // FindRequiment looks up the job by id and checks that it was found before
                // returning it.
                val job: JobEntity = realmManager.read(RealmAction.FindRequiment(id))

                // Related employees are read through that repository's own realmManager, not this
                // class's.
                val related = fenraBexRelatedEmployeesRepository.realmManager.read(
                    RelatedEmployeesQuery(id, fenraBexRelatedEmployeesRepository)
                )

                // The cover is the first parsed requirement image, or null when there is none.
                ChatMessageFenraBexPreviewData(
                    fenraBexUrl = job.perks,
                    title = job.title,
                    coverImageUrl = parseRequirementImages(job, json.JsonCodec(gson)).firstOrNull(),
                    location = job.location,
                    annualIncome = job.run {
                        val minAge = this.minAge
                        val maxAge = this.maxAge
                        // Both bounds give MinMax and a lower bound alone gives MinOnly. Otherwise
                        // the label is null, e.g. min 400 with max null gives MinOnly(400), and
                        // min null with max 600 gives null.
                        when {
                            minAge != null && maxAge != null -> IncomeRangeLabel.MinMax(
                                minAge,
                                maxAge
                            )
                            minAge != null -> IncomeRangeLabel.MinOnly(minAge)
                            else -> null
                        }
                    },
                    relatedPersons = related.map {
                        ChatMessageFenraBexPreviewRelatedPerson(
                            name = it.name,
                            icon = if (it.photoURL.isNotBlank()) {
                                UserIcon.Url(it.photoURL)
                            } else {
                                UserIcon.NoImage
                            }
                        )
                    },
                    isOpen = true
                )
            }

        // copy keeps the roomId stored by markLoading, so the emitted id names the right room.
        previews[messageId] = data.copy(
            previewStatus = FenraBexPreviewDataState.Loaded(previewData)
        )

        roomChanges.accept(data.roomId)
    }

    /**
     * Returns null when the message was never marked or its room was cleared, and Initial while it
     * is still loading.
     */
    override fun getPreview(messageId: MessageId): FenraBexPreviewDataState? =
        previews[messageId]?.previewStatus

    override fun markLoading(roomId: RoomId, messageId: MessageId) {
        // Overwrites any existing entry, so marking again resets a Loaded preview to Initial.
        previews[messageId] = PreviewData(
            roomId = roomId,
            previewStatus = FenraBexPreviewDataState.Initial
        )

        roomChanges.accept(roomId)
    }

    /**
     * With LATEST a slow subscriber receives only the newest room id, so ids in between can be
     * skipped.
     */
    override fun observeChanges(): Flowable<RoomId> = roomChanges.toFlowable(BackpressureStrategy.LATEST)

    data class PreviewData(
        val roomId: RoomId,
        val previewStatus: FenraBexPreviewDataState
    )
}
