/*
 * Delivery statuses with integer codes, convertible to Int or Long and looked up from a code.
 */
package career.model

/**
 * 配信ステータス
 */
enum class DeliveryStatus(private val value: Int) {
    /**
     * 不明
     */
    UNKNOWN(0),

    /**
     * 未配信
     */
    NOT_DELIVERY(10),

    /**
     * 一部成功
     */
    PARTIALLY_DELIVERED(20),

    /**
     * 配信完了
     */
    COMPLETED(30)
    ;

    fun toInt(): Int = value
    fun toLong(): Long = value.toLong()

    companion object {
        fun fromValue(input: Int): DeliveryStatus {
            // A code that is not listed, such as 15, throws IllegalArgumentException instead of
            // mapping to UNKNOWN.
            return entries.firstOrNull { it.value == input } ?: throw IllegalArgumentException("input value: $input")
        }
    }
}
