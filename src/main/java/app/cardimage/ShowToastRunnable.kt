package app.cardimage

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast when run; callers post it to a main-looper handler so any thread can use it.
 */
class ShowToastRunnable @JvmOverloads constructor(
    private val context: Context,
    private val message: CharSequence,
    private val duration: Int = Toast.LENGTH_SHORT,
) : Runnable {
    override fun run() {
        Toast.makeText(context, message, duration).show()
    }
}
