/*
 * Routes fragment results to a static MainActivity handler and e_2 results to a Consumer. Each
 * callback casts target, so the target must match the callback that gets invoked.
 */
package com.urbanairship.permission

import android.os.Bundle
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentResultListener
import net.dorviria.component.main.ui.main.root.MainActivity

// Forwards each callback to the object it was created for.
internal class i_2(val target: Any) :
    z8.z_2<e_2>,
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        MainActivity.onJobDescriptionSuggestDialogResult(target as MainActivity, requestKey, result)
    }
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: e_2) {
        (target as Consumer<e_2>).accept(result)
    }
}
