/*
 * Adapts one target to two listener interfaces. For window insets, target must be an
 * InsetsResetLayout, and each child receives the same zero-system-bar insets. For fragment
 * results, target must be a SetUserIdActivity, and the call goes to its static handler.
 */
package app.lambda

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import app.insets.InsetsResetLayout
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity

final class InsetsAndResultListener(val target: KeyEvent.Callback) : FragmentResultListener, OnApplyWindowInsetsListener {

    // Children get system bar insets reset to zero instead of the incoming ones.
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // The cast throws ClassCastException when this listener was built for a target other than
        // the layout.
        val vg = target as InsetsResetLayout
        val reset = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE).build()
        val n = vg.childCount
        var i = 0
        while (i < n) {
            val child = vg.getChildAt(i)
            ViewCompat.dispatchApplyWindowInsets(child, reset)
            i++
        }
        // Returning the zeroed insets instead of compat gives the caller no system bar insets to
        // use either.
        return reset
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        SetUserIdActivity.handleFragmentResult(target as SetUserIdActivity, requestKey, bundle)
    }
}
