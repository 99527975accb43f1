/*
 * Events that these listeners emit on the view model's event channel when an update-order flow
 * ends.
 */
package evdeno.menu.dialog

enum class UpdateOrderResult {
    /**
     * 並び替え成功通知
     */
    SUCCESS_UPDATE_ORDER,

    /**
     * 並び替えキャンセル通知
     */
    DISMISS_UPDATE_ORDER
}
