package core.common.app.ui.pager.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.view2.ViewProvider

/** One page of a pager: the view inflated from its layout for the pager that shows it. */
class NavigationPage(pager: ViewGroup, @LayoutRes layoutRes: Int) : ViewProvider {
    override val view: View = LayoutInflater.from(pager.context).inflate(layoutRes, pager, false)
}
