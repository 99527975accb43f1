package app.personDetail.ralriNex

/**
 * 編集画面で使用するテンプレート/メモのデータをまとめたモデル
 */
sealed interface EditRalriNexContent {

    /**
     * 読み込み後の state
     */
    data class Loaded(val item: RalriNexItem) : EditRalriNexContent

    /**
     * 読み込みまたは読み込み後の state 以外で使う空っぽの state
     */
    data object Blank : EditRalriNexContent
}
