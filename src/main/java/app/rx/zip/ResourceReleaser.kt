package app.rx.zip

import io.reactivex.rxjava3.functions.Consumer

object ResourceReleaser : Consumer<LiveDataBridge<*>> {
    /**
     * Cleanup step for toLiveData: it detaches the observer first, then stops the source
     * subscription, so the relay receives no further values.
     */
    override fun accept(it: LiveDataBridge<*>) {
        it.liveData.removeObserver(it.observer)
        it.disposable.dispose()
    }
}
