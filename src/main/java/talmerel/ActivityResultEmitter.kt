package talmerel

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.realm.MainThreadPoster
import app.realm.ObjectChangeListenerAdapter
import io.realm.internal.OsObject
import io.realm.internal.UncheckedRow
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

class ActivityResultEmitter(
    private val target: Any
) : ActivityResultCallback<ActivityResult>, jc.m_2<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val realmObject = target as io.realm.d1_2
        // If this check fails, it returns without registering a listener or emitting anything.
        if (!io.realm.d1_2.k5(realmObject)) {
            return
        }
        val listener = ObjectChangeListenerAdapter(emitter)
        // Only managed objects carry proxy state, so unmanaged ones are rejected before any
        // listener is added.
        if (realmObject !is io.realm.internal.m_2) {
            throw IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)")
        }
        val realm = realmObject.X1().e
        realm.b()
        (realm.p.capabilities as jd.a_2).a("Listeners cannot be used on current thread.")
        val proxyState = realmObject.X1()
        val row = proxyState.c
        val model = proxyState.a
        if (row is io.realm.internal.k_2) {
            // not yet attached to a row: keep the listener until the object is bound
            proxyState.h.a(OsObject.a_2(model, listener))
        } else if (row is UncheckedRow) {
            val sharedRealm = proxyState.e.p
            // An OsObject is created at most once per proxy, and only for an open realm and a
            // valid row. Pending observers are then handed over and the pending list is cleared.
            if (sharedRealm != null && !sharedRealm.isClosed && proxyState.c.isValid && proxyState.d == null) {
                val osObject = OsObject(proxyState.e.p, proxyState.c as UncheckedRow)
                proxyState.d = osObject
                osObject.setObserverPairs(proxyState.h)
                proxyState.h = null
            }
            // If no OsObject exists at this point, no listener is added here.
            proxyState.d?.addListener(model, listener)
        }
        val listenerProxy = MainThreadPoster(realmObject, listener)
        DisposableHelper.set(emitter, Disposable.fromRunnable(listenerProxy))
        emitter.onNext(od.b(realmObject, null))
    }

    /**
     * The same class also handles the NFC settings result, and there target must be the activity.
     */
    override fun onActivityResult(result: ActivityResult) {
        TalmeRelActivity.onNfcSettingResult(target as TalmeRelActivity, result)
    }
}
