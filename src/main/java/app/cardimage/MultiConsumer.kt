/*
 * Bundles several RxJava callbacks in one class. kind picks the behaviour, and target is cast to
 * whatever that kind needs. In accept, kind 0 shows error messages through a weakly held Context,
 * kind 1 syncs a labelling presenter's change flag, and any other kind runs a callback and then
 * closes a Realm. apply returns a sort order for kind 4; for any other kind it chains a count
 * reload. The secondary constructor makes a list-backed instance for add and addSpread.
 */
package app.cardimage

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.ApiError
import app.api.showErrorToast
import app.billing.DuplicateServiceErrorHandler
import app.createpost.click.LabellingPeoplePresenter
import app.injection3.AuthenticatorServiceInjector
import app.submit.ReloadCountExecutor
import index.SharedContactsStore
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.functions.Function0
import net.dorviria.R
import option.Option

class MultiConsumer(private val target: Any, private val kind: Int) : Consumer<Any>, Function<Any, Any> {
    /**
     * Presizes the backing list to cap and sets kind to 2.
     */
    constructor(cap: Int) : this(ArrayList<Any?>(cap), 2)

    fun add(element: Any?) {
        (target as ArrayList<Any?>).add(element)
    }

    /**
     * Appends every element of an array, collection, iterable or iterator, in order. null is
     * ignored, and any other type throws UnsupportedOperationException.
     */
    fun addSpread(o: Any?) {
        if (o == null) {
            return
        }
        val list = target as ArrayList<Any?>
        if (o is Array<*>) {
            if (o.size > 0) {
                // Grows the list once before adding. For example, 3 items plus a 4-element array
                // reserves 7 slots.
                list.ensureCapacity(list.size + o.size)
                Collections.addAll(list, *o)
            }
        } else if (o is Collection<*>) {
            list.addAll(o)
        } else if (o is Iterable<*>) {
            for (e in o) {
                list.add(e)
            }
        } else if (o is Iterator<*>) {
            o.forEach {
                list.add(it)
            }
        } else {
            throw UnsupportedOperationException("Don't know how to spread ${o::class.java}")
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val throwable = value as Throwable
                val context = (target as WeakReference<*>).get() as Context? ?: return
                if (throwable is ApiError) {
                    throwable.showErrorToast(context)
                } else {
                    DuplicateServiceErrorHandler.showMessage(
                        context,
                        context.getString(R.string.v8_toast_error_server_error_string),
                        Handler(Looper.getMainLooper())
                    )
                }
            }
            1 -> {
                val isSelectedAny = value as Boolean
                val presenter = target as LabellingPeoplePresenter
                // Only a real change updates the flag and rebuilds the options menu, so repeated
                // equal values cause no menu refresh.
                if (presenter.hasChanges != isSelectedAny) {
                    presenter.hasChanges = isSelectedAny
                    presenter.activity.invalidateOptionsMenu()
                }
            }
            else -> {
                val realm = (value as Pair<*, *>).first as Realm
                (target as Function0<*>).invoke()
                // Closing is posted to the main looper, so the Realm closes after this call
                // returns and on the main thread.
                Handler(Looper.getMainLooper()).post { realm.close() }
            }
        }
    }

    override fun apply(value: Any): Any {
        when (kind) {
            4 -> return (target as SharedContactsStore).eightSharedPreferences.getSharedContactSortOrder()
            else -> {
                val primary = value as Option<*>
                val single = (target as ReloadCountExecutor).reloadCountUseCase.single
                // A failed count reload is dropped; the batch's own error, if any, is raised after it.
                return single.onErrorReturnItem(Unit).flatMap(ErrorHandler(primary))
            }
        }
    }
}
