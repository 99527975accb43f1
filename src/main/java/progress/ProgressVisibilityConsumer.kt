package progress

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/** Shows the progress view while loading and hides it otherwise. */
class ProgressVisibilityConsumer(private val progressView: View) : Consumer<Boolean> {
    override fun accept(loading: Boolean) {
        progressView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
