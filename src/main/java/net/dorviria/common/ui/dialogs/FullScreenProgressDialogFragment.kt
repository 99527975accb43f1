/*
 * Shows a blocking, untitled, full-screen dialog on a transparent background with the message
 * passed to create, using setTextOrGone on the message view. The message is kept in the fragment
 * arguments through the private Bundle.message extension, so the fragment must be built with
 * create. Without arguments, onCreateDialog fails on its non-null assertion.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cardimage.setTextOrGone
import net.dorviria.R

class FullScreenProgressDialogFragment : DialogFragment() {

    override fun isCancelable(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        return Dialog(context).apply {
            window!!.run {
                // Window features must be requested before content is added, so this has to come
                // before setContentView.
                requestFeature(Window.FEATURE_NO_TITLE)
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setContentView(R.layout.dialog_fragment_full_screen_progress)
            // The getter of the extension asserts non-null, so it throws if the arguments lack
            // KEY_MESSAGE.
            findViewById<TextView>(R.id.message).setTextOrGone(arguments!!.message)
            // Consume every key so the dialog cannot be dismissed with the back key
            setOnKeyListener { _, _, _ -> true }
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Scoped to this class, so only create writes the key and only onCreateDialog reads it.
     */
    private var Bundle.message: String
        get() = getString(KEY_MESSAGE)!!
        set(value) {
            putString(KEY_MESSAGE, value)
        }

    companion object {
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun create(message: String): FullScreenProgressDialogFragment {
            return FullScreenProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    this.message = message
                }
            }
        }
    }
}
