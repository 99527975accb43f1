package app.personDetail.ralriNex

/**
 * テンプレート/メモのデータモデル
 */
data class RalriNexItem(
    val title: String,
    val questions: ArrayList<RalriNexQuestion>,
    val note: String,
)
