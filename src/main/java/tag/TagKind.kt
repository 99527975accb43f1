package tag

/**
 * タグの種別を表す列挙型。
 */
enum class TagKind {
    /** スキルタグ */
    SKILL,

    /** マイタグ */
    MY_TAG,
}
