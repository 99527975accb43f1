/*
 * Callbacks the creation screen UI fires for taps, dialog outcomes and form edits.
 */
package ralrinex.create

interface RalriNexCreateListener {
    fun onClickBack()
    fun onClickSubmit()
    fun onClickConfirm()
    fun onClickNetworkRetry()
    fun onCancelDialog()
    fun onDiscardConfirmed()
    fun onChangeNote(note: String)
    fun onSelectOption(optionId: Long, isChecked: Boolean)
}
