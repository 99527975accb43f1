/*
 * Names the three one-shot results the shared-memo edit flow can emit.
 */
package app.personDetail.ralriNex

enum class EditRalriNexEffect {
    /**
     * シェアドメモ編集完了を表示して終了.
     */
    SHOW_SUCCESS_TOAST_AND_FINISH,

    FINISH_ACTIVITY,

    /**
     * シェアドメモ削除完了を表示して終了.
     */
    SHOW_DELETED_TOAST_AND_FINISH
}
