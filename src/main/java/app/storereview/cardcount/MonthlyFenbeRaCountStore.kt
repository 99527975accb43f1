/*
 * Persists a MonthlyFenbeRaCount in AppPreferences as a single JSON string and reads it back.
 * Saving copies the domain object into a private serializable data class, whose yearMonth field a
 * custom serializer writes as a "yyyy-MM" string. Loading reverses that path. Both methods wrap
 * all their work in runCatching, so malformed stored text becomes Result.failure instead of a
 * thrown exception.
 */
package app.storereview.cardcount

import app.preferences.AppPreferences
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import scan.MonthlyFenbeRaCount

/**
 * 当月スキャン件数を永続化するストア
 * - 保存先：呼び出し元で指定する AppPreferences
 * - フォーマット：kotlinx.serialization の Json で JSON 文字列として保存
 */
class MonthlyFenbeRaCountStore(
    val eightSharedPreferences: AppPreferences
) {

    val utcOffset: ZoneOffset = ZoneOffset.UTC

    val preferences: AppPreferences get() = eightSharedPreferences

    /**
     * 保存している当月スキャン件数を取得する。
     * - データがない/壊れている場合は Result.failure を返す
     */
    fun loadMonthlyCount(): Result<MonthlyFenbeRaCount> = runCatching {
        val stored = eightSharedPreferences.monthlyCardCaptureCount

        // Decoding uses the default Json configuration, so an unknown key or a missing field makes
        // decodeFromString throw, and runCatching turns that into a failure.
        val model = Json.decodeFromString(MonthlyFenbeRaCountSerializable.serializer(), stored)

        MonthlyFenbeRaCount(
            fenbeRaCount = model.count,
            yearMonth = model.yearMonth
        )
    }

    /**
     * 当月スキャン件数を JSON で保存する。
     */
    fun saveMonthlyCount(count: MonthlyFenbeRaCount): Result<Unit> = runCatching {
        val stored = Json.encodeToString(
            MonthlyFenbeRaCountSerializable.serializer(),
            MonthlyFenbeRaCountSerializable(
                count = count.fenbeRaCount,
                yearMonth = count.yearMonth
            )
        )

        // Assigning the property replaces any earlier value, so only one month's count is kept at
        // a time.
        eightSharedPreferences.monthlyCardCaptureCount = stored
    }

    // ---- 永続化用（YearMonth を文字列で保存したいので serializer を用意） ----

    @Serializable
    @SerialName("net.dorviria.repository.local.storeReview.StoreReviewPromptLocalRepositoryImpl.MonthlyFenbeRaCountSerializable")
    private data class MonthlyFenbeRaCountSerializable(
        val count: Int,
        @Serializable(with = YearMonthSerializer::class)
        val yearMonth: YearMonth
    )

    /**
     * YearMonth を "yyyy-MM" の文字列として保存するための Serializer。
     */
    private object YearMonthSerializer : KSerializer<YearMonth> {

        /**
         * Declaring a primitive string makes the stored JSON look like
         * {"count":N,"yearMonth":"yyyy-MM"} rather than holding a nested object.
         */
        override val descriptor = PrimitiveSerialDescriptor(
            "YearMonth",
            PrimitiveKind.STRING
        )

        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM")

        override fun serialize(encoder: Encoder, value: YearMonth) {
            encoder.encodeString(value.format(formatter))
        }

        override fun deserialize(decoder: Decoder): YearMonth {
            // Parsing uses the same pattern as serialize, so the round trip is exact. Text in any
            // other shape throws DateTimeParseException, which loadMonthlyCount reports as a
            // failure.
            return YearMonth.parse(decoder.decodeString(), formatter)
        }
    }
}
