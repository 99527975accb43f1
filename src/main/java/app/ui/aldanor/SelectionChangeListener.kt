package app.ui.aldanor

import android.widget.CompoundButton

/** Hands a row's check box changes to the selection callback the renderer was given. */
class SelectionChangeListener(private val onSelectionChanged: (Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onSelectionChanged(isChecked)
    }
}
