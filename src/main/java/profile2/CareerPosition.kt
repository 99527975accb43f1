/*
 * Classifies a career entry as current main job, current side job, or past.
 */
package profile2

enum class CareerPosition {
    // 現職（本業）
    CURRENT_MAIN,
    //  現職（副業）
    CURRENT_SUB,
    // 過去職歴
    PAST;

    fun isCurrentMain() = this == CURRENT_MAIN
    fun isCurrentSub() = this == CURRENT_SUB
    fun isPast() = this == PAST
}
