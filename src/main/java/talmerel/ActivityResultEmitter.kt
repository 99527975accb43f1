package talmerel

import app.realm.MainThreadPoster
import app.realm.ObjectChangeListenerAdapter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.realm.RealmObject
import io.realm.rx.ObjectChange

class ActivityResultEmitter(
    private val target: Any
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val realmObject = target as RealmObject
        // If this check fails, it returns without registering a listener or emitting anything.
        if (!io.realm.RealmObject.isValid(realmObject)) {
            return
        }
        val listener = ObjectChangeListenerAdapter(emitter)
        // Realm rejects unmanaged objects and threads that cannot deliver notifications here.
        io.realm.RealmObject.addChangeListener(realmObject, listener)
        val listenerProxy = MainThreadPoster(realmObject, listener)
        emitter.setDisposable(Disposable.fromRunnable(listenerProxy))
        emitter.onNext(ObjectChange(realmObject, null))
    }

    // The NFC settings result that this merged class also took is handled by TalmeRelActivity's own launcher callback.
}
