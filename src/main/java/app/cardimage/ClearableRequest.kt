package app.cardimage

import app.image4.Clearable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A file load as a Clearable: clearing disposes the load, so a view that is rebound gets no late bitmap.
 */
class ClearableRequest(private val request: Disposable) : Clearable {
    override fun clear() = request.dispose()
}
