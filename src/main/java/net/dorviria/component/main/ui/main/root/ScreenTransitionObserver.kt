package net.dorviria.component.main.ui.main.root

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import navigation.MainTab2

// Switches to the my page tab once the activity stops, then detaches itself.
internal class ScreenTransitionObserver(
    private val activity: MainActivity
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        activity.viewModel.setCurrentTab(MainTab2.MY_PAGE)
        // Detaching here means only the first stop switches tabs; later stops leave the current
        // tab alone.
        activity.lifecycle.removeObserver(this)
    }
}
