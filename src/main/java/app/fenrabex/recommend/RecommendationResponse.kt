/*
 * Maps integer codes to response values, with any code other than 0 or 1 resolving to UNKNOWN.
 */
package app.fenrabex.recommend

enum class RecommendationResponse(val value: Int) {
    UNKNOWN(-1),
    REJECT(0),
    RECEIVE(1),
    ;

    companion object {
        /** 数値からenumを生成するファクトリメソッド */
        @JvmStatic
        fun from(value: Int): RecommendationResponse {
            return findByValue(value)
        }

        fun findByValue(value: Int): RecommendationResponse {
            // Scans all entries in order, so 5 or -1 both end at UNKNOWN.
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
