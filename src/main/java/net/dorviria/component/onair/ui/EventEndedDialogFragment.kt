/*
 * Builds a dialog whose title contains the event name from the fragment arguments, shown in bold,
 * with an OK button that closes the dialog.
 */
package net.dorviria.component.onair.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import app.cardimage.TextViewExtensions
import net.dorviria.R
import util.requireNonNullValue

/**
 * ON AIのイベントが終了した事を示すダイアログ
 */
public class EventEndedDialogFragment : DialogFragment() {
  /**
   * This is read on first access in onCreateDialog, so the arguments must hold a string under
   * RECEIVE_KEY_TAG_NAME before the dialog is built.
   */
  private val eventName: String by lazy {
    val name = requireArguments().getString(RECEIVE_KEY_TAG_NAME)
    requireNonNullValue(name)
    name
  }

  public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context: Context = requireContext()
    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_event_name_tagged, null)
    val dialogTitle: TextView = view.findViewById(R.id.dialog_title)
    dialogTitle.setText(context.getString(
    R.string.on_air_tagged_to_participants_of_event_dialog_title,
    eventName))
    // Bolds the same name that was formatted into the title text.
    TextViewExtensions.boldSubstring(dialogTitle, eventName)
    view.findViewById<MaterialButton>(R.id.ok_button).setOnClickListener { dismiss() }
    // The inflated view supplies the title and the button, so the builder adds neither.
    return AlertDialog.Builder(requireActivity()).setView(view).create()
  }

  public companion object {
    private const val RECEIVE_KEY_TAG_NAME="RECEIVE_KEY_TAG_NAME"
  }
}
