package control

import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer

/** Turns the reload button off while a page loads and back on once loading stops. */
class ControlStateConsumer(private val stateView: Lazy<ImageView>) : Consumer<Boolean> {
    override fun accept(loading: Boolean) {
        stateView.value.isEnabled = !loading
    }
}
