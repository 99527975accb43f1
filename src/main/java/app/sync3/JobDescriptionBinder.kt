/*
 * Runs one of two callbacks chosen by kind: kind 0 ignores the value, logs the pre-login register
 * tap and runs saveAppsFlyerIdUseCase on the view model; any other kind writes the string value
 * into the EditText.
 */
package app.sync3

import android.widget.EditText
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

/** Serves two unrelated callbacks; [kind] selects which one [target] belongs to. */
class JobDescriptionBinder(
    val target: Any,
    val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val viewModel = target as PreLoginViewModel
                viewModel.actionLogger.logArrayResource(R.array.actionlog_prelogin_register_tap)
                viewModel.saveAppsFlyerIdUseCase.execute()
            }
            else -> {
                val jobDescription = value as String
                val editText = target as EditText
                editText.setText(jobDescription)
                editText.requestFocus()
                // Puts the cursor after the last character, so typing continues the inserted text.
                editText.setSelection(editText.text.length)
            }
        }
    }
}
