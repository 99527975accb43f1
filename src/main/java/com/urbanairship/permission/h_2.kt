/*
 * One adapter object implements four unrelated callback interfaces, and each callback casts target
 * to its own type before delegating. A given instance therefore serves only the callback whose
 * type matches its target, because any other callback's cast throws ClassCastException.
 */
package com.urbanairship.permission

import android.os.Bundle
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.dorviria.component.label.ui.search.TagSearchActivity
import net.dorviria.component.main.ui.main.root.MainActivity

// Forwards each callback to the object it was created for.
internal class h_2(val target: Any) :
    z8.z_2<f>,
    FragmentResultListener,
    TabLayoutMediator.TabConfigurationStrategy,
    com.urbanairship.android.layout.widget.a_2.b {

    @Suppress("UNCHECKED_CAST")
    override fun b(enabled: Boolean) {
        (target as xe.v_2<Boolean>).g(enabled)
    }
    /**
     * Passes the key and bundle, with the target, to a static handler rather than an instance
     * method.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        MainActivity.onDialogResultClearFirst(target as MainActivity, requestKey, result)
    }
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: f) {
        (target as Consumer<f>).accept(result)
    }
    /**
     * Delegates tab setup for each position to TagSearchActivity's static configureTab.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        TagSearchActivity.configureTab(target as TagSearchActivity, tab, position)
    }
}
