/*
 * Mutable holder for the list of selected label ids.
 */
package app.card3

import net.dorviria.domain.label.LabelId

/**
 * 選択されたラベルを保持するためのインターフェース
 */
interface LabelSelection {
    var labelIds: List<LabelId>
}
