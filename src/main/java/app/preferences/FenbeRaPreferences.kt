/*
 * Holds a scanned card's pending exchange date, label ids, text memo and image memos as strings in
 * SharedPreferences for MemoDraftStore. Lists and drafts are stored as Gson JSON and decoded on
 * every read. A null decode falls back to an empty list or a new MemoDraft. clear removes every
 * key, so the next reads return those defaults again.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.card3.MemoDraftStore
import app.json2.fromJson
import com.google.gson.Gson
import json.defaultLocale
import json.formatDateTime
import json.removePref
import net.dorviria.R
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import java.text.SimpleDateFormat
import java.util.Date

class FenbeRaPreferences(
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson,
        private val context: Context) : MemoDraftStore {
    private var exchangeDateRaw: String by PreferenceStringDelegate(
            sharedPreferences,
            FenbeRaKey.SHARED_KEY_SCANNED_CARD_EXCHANGE_DATE.name,
            "")
    private var labelIdListRaw: String by PreferenceStringDelegate(
            sharedPreferences,
            FenbeRaKey.SHARED_KEY_SCANNED_CARD_LABEL_ID_LIST.name,
            "")
    private var textMemoRaw: String by PreferenceStringDelegate(
            sharedPreferences,
            FenbeRaKey.SHARED_KEY_SCANNED_CARD_TEXT_MEMO.name,
            "")
    private var imageMemoListRaw: String by PreferenceStringDelegate(
            sharedPreferences,
            FenbeRaKey.SHARED_KEY_SCANNED_CARD_IMAGE_MEMO_LIST.name,
            "")

    override var date: Date
        @SuppressLint("SimpleDateFormat")
        get() =
            exchangeDateRaw.let {
                // An unset value yields the current time. Otherwise the text is parsed with the
                // common_date_format_1 pattern, and SimpleDateFormat.parse throws ParseException
                // on text that does not match it.
                if (it.isEmpty()) Date()
                else SimpleDateFormat(
                        context.getString(R.string.common_date_format_1), defaultLocale())
                        .parse(it)
            }
        set(date) {
            // Stored via formatDateTime, so the getter reads it back only if that output matches
            // the common_date_format_1 pattern.
            exchangeDateRaw = date.formatDateTime(context)
        }

    override val draft: MemoDraft get() =
            textMemoRaw.fromJson(gson, MemoDraft::class.java) ?: MemoDraft()

    /**
     * Replaces the single stored text memo rather than appending; draft returns that same memo.
     */
    override fun addDraft(memo: MemoDraft) {
        textMemoRaw = gson.toJson(memo)
    }

    override var labelIds: List<LabelId>
        get() = labelIdListRaw.fromJson(gson, Array<LabelId>::class.java)?.toList() ?: emptyList()
        set(list) {
            labelIdListRaw = gson.toJson(list)
        }

    /**
     * Image memos live under their own key, apart from the text memo. Setting an empty list stores
     * "[]".
     */
    override var drafts: List<MemoDraft>
        get() = imageMemoListRaw.fromJson(gson, Array<MemoDraft>::class.java)?.toList() ?: emptyList()
        set(list) {
            imageMemoListRaw = gson.toJson(list)
        }

    override fun clear() {
        // Covers every FenbeRaKey entry, so a key added to the enum is also cleared here.
        FenbeRaKey.entries.forEach { sharedPreferences.removePref(it.name) }
    }
}
