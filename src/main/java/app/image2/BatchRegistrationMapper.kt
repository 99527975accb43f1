/*
 * Registers a batch of scanned cards. For each card info it loads the stored Task2 record and
 * tries an exchange request when the card has an owner. Whenever the exchange is skipped or fails,
 * it falls back to uploading the card through RegistrationFallbackMapper. Each card becomes one
 * Single whose Boolean outcome is flatMapped into the fallback, and all of them are zipped into
 * one result. On a successful exchange response, ExchangeResponseConsumer and then
 * OcrIdDeleteConsumer run before the fallback sees true.
 */
package app.image2

import app.api.ReadOnlyStringMap
import app.query.findFirstByLong as queryByLongField
import app.rx.zip.safeSingleZip
import app.util4.formatIso8601
import io.realm.kotlin.where
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.memo.MemoDraft

class BatchRegistrationMapper(
    private val parent: FriendCardScanService,
    private val items: List<QuickFenbeRaRegistrationUseCase.CardInfo>,
) : Function<Any?, Any>
{

    /**
     * Expects a CommonParams value shared by every card in the batch; any other type fails the
     * cast.
     */
    override fun apply(value: Any?): Any
    {
        val params = value as QuickFenbeRaRegistrationUseCase.CommonParams
        val jobs = ArrayList<Single<*>>(items.size)
        for (item in items)
        {
            val scanRealm = parent.realm
            // The record is copied out of Realm as an unmanaged object so it can be used outside
            // the read block; a missing id throws and aborts the whole batch before any request is
            // built.
            val card = scanRealm.realmManager.read { realm ->
                queryByLongField(item.ocrId.value, realm.where<Task2>(), "id")?.let(realm::copyFromRealm)
            }
                ?: throw IllegalStateException()
            val check: Single<Boolean> =
                if (card.hasOwner())
                {
                    val b = parent.exchangeApiBuilder
                    val c = b.create(b.apiClass)
                    val personId = card.id.toString()
                    val tag = ReadOnlyStringMap()
                    // One entry per label id is added under the same key, e.g. labels 3 and 7 give
                    // two tags[][id] entries, 3 and 7.
                    for (labelId in params.labelIds)
                    {
                        tag.addEntry("tags[][id]", labelId.value.toString())
                    }
                    val tags = tag
                    val shared = ReadOnlyStringMap()
                    for (solroRiaId in params.solroRiaIds)
                    {
                        val id = solroRiaId.id
                        val str = id.toString()
                        shared.addEntry("shared_tags[][id]", str)
                    }
                    val shared2 = shared
                    val date = params.exchangeDate
                    val exchangeDate = date.formatIso8601()
                    val memos = ReadOnlyStringMap()
                    val memosList = params.memos
                    val memosNotBlank = ArrayList<MemoDraft>()

                    // Only memos with text or image memos are sent
                    for (element in memosList)
                    {
                        val memo = element
                        if (memo.text.isNotEmpty() || memo.imageMemos.isNotEmpty())
                        {
                            memosNotBlank.add(memo)
                        }
                    }
                    // Each kept memo adds its text entry, even when the text is empty, then its
                    // image ids joined by commas, e.g. ids 5 and 9 become 5,9; a text-only memo
                    // adds no image entry.
                    for (memo in memosNotBlank)
                    {
                        val text = memo.text
                        memos.addEntry("memos[][text]", text)
                        val imageMemos = memo.imageMemos
                        if (imageMemos.isNotEmpty())
                        {
                            val draftImageIds = ArrayList<Any?>(imageMemos.size)
                            for (imageMemo in imageMemos)
                            {
                                draftImageIds.add(imageMemo.draftImageId)
                            }
                            val joined = draftImageIds.joinToString(",")
                            memos.addEntry("memos[][image_memo_candidate_ids]", joined)
                        }
                    }
                    val memosMap = memos
                    val isShared = params.isShared
                    val call = c.exchangeOcrResult(
                        personId,
                        tags,
                        isShared,
                        shared2,
                        exchangeDate,
                        memosMap,
                    )
                    // singleOrError fails unless the call emits exactly one response, and
                    // onErrorReturn turns that, a request failure or an exception from either
                    // consumer into false, so the card is uploaded instead.
                    call
                        .doOnNext(ExchangeResponseConsumer(parent, params))
                        .doOnNext(OcrIdDeleteConsumer(parent, item.ocrId))
                        .singleOrError()
                        .map { true }
                        .onErrorReturn { false }
                }
                else
                {
                    Single.just(false)
                }
            val registrationFallbackMapper = RegistrationFallbackMapper(
                parent = parent,
                item = item,
                card = card,
                params = params,
            )
            val hasOwnerResult = check.flatMap(registrationFallbackMapper)
            jobs.add(hasOwnerResult)
        }
        return safeSingleZip(jobs, DiscardingFunction(0))
    }
}
