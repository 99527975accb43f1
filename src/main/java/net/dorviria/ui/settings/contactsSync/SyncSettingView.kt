/*
 * Binds the two sync choice rows of the settings screen. Taps on either row go to a
 * SyncEnabledListener, which decides whether anything happens. A subscription to the flag source
 * keeps the check icon on the row matching the stored state, through EnabledStateConsumer. All
 * wiring happens in init, so the given view must already contain both rows.
 */
package net.dorviria.ui.settings.contactsSync

import android.view.View
import android.widget.TextView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import app.contact.FlagSource
import io.reactivex.rxjava3.internal.functions.Functions

class SyncSettingView(
        internal val view: View,
        contactsSyncSettingStore: FlagSource,
        val actions: SyncEnabledListener) : DisposableContainer by DisposableGroup() {

    // region view setup

    val enableItem = lazy {
        view.findViewById<TextView>(R.id.enable_contact_sync)
    }

    val disableItem = lazy {
        view.findViewById<TextView>(R.id.disable_contact_sync)
    }

    // endregion

    // region lifecycle

    init {
        // Reading .value resolves both lazy lookups at construction time.
        enableItem.value.setOnClickListener { actions.setSyncEnabled(true) }
        disableItem.value.setOnClickListener { actions.setSyncEnabled(false) }
        // Errors go to RxJava's Functions.ON_ERROR_MISSING, and the subscription is passed to
        // autoDispose from the delegated DisposableGroup.
        val sub = contactsSyncSettingStore.observe()
            .subscribe(EnabledStateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        sub.autoDispose()
    }

    // endregion

    interface SyncEnabledListener {
        fun setSyncEnabled(enable: Boolean)
    }
}
