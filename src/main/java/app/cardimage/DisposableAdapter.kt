package app.cardimage

import app.image4.Clearable

/**
 * Exposes the wrapped disposable through the Clearable interface.
 */
class DisposableAdapter(private val disposable: qc.g_2) : Clearable {

    override fun clear() {
        nc.b.dispose(disposable)
    }
}
