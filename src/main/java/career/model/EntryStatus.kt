/*
 * Entry flow statuses with integer codes. Each one can be reduced to a coarser SummarizedStatus
 * and looked up from its code with of.
 */
package career.model

/**
 * Entry フロー用ステータス
 */
enum class EntryStatus(val value: Int) {
    UNKNOWN(-1),
    BEFORE_THUMBNAIL(20),
    BEFORE_SEND_ENTRY(30),
    SENT_ENTRY(31),
    FINISHED_ENTRY(40),
    FAILED(41);

    val summarizedStatus
        get() = when (this) {
            UNKNOWN -> SummarizedStatus.UNKNOWN
            // For example, SENT_ENTRY (31) summarizes to IN_PROGRESS, just as BEFORE_THUMBNAIL
            // (20) does.
            BEFORE_THUMBNAIL, BEFORE_SEND_ENTRY, SENT_ENTRY -> SummarizedStatus.IN_PROGRESS
            FINISHED_ENTRY -> SummarizedStatus.FINISHED
            FAILED -> SummarizedStatus.FAILED
        }

    companion object {
        @JvmStatic
        fun of(value: Int): EntryStatus {
            // A code such as 0 throws, and UNKNOWN is matched only by -1.
            return EntryStatus.entries.find { it.value == value }
                ?: throw IllegalArgumentException("Unknown status (value: $value).")
        }
    }

    enum class SummarizedStatus {
        UNKNOWN,
        IN_PROGRESS,
        FAILED,
        FINISHED
    }
}
