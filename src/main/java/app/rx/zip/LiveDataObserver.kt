package app.rx.zip

import androidx.lifecycle.Observer

class LiveDataObserver<T : Any>(
        val subscription: LiveDataBridge<T>) : Observer<T> {

    /**
     * Called by LiveData on the main thread. Pushes the value into the bridge's relay, which
     * toLiveData subscribers receive.
     */
    override fun onChanged(it: T) {
        subscription.subject.accept(it)
    }
}
