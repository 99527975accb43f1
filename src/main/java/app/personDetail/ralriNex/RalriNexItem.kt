package app.personDetail.ralriNex

import seltavo.Question

/**
 * テンプレート/メモのデータモデル
 */
data class RalriNexItem(
    val title: String,
    val questions: List<Question>,
    val note: String,
)
