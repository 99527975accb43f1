/*
 * Recommendation sources with Int values 0 to 4; the empty companion allows extension functions.
 */
package app.company3

public enum class RecommendSource(public val value: Int) {
    OTHERS(0),
    DIRECTLY_RECOMMEND(1),
    FOLLOW_AD(2),
    RECOMMEND(3),
    MAIL(4),
    ;
    public companion object
}
