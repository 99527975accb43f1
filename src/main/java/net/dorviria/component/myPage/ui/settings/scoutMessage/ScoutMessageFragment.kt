/*
 * Builds the scout message screen by inflating its layout and adding a ScoutMessageItemView bound
 * to the state store and the listener. It then starts the sync use case that loads that state.
 * Child views live in the delegated DisposableGroup and are disposed with the view, and opening
 * settings starts ScoutMessageSettingActivity.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import app.profile.ScoutMessageStateSyncUseCase
import app.fenrabex.recommend.RecommendationResponse
import observable.store.StateSource
import usecase.ProgressType

class ScoutMessageFragment : DaggerFragment(), DisposableContainer by DisposableGroup(),
    ScoutMessageItemView.OpenSettingListener {

    /**
     * These lateinit fields must be set before onCreateView runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadScoutMessageStateUseCase: ScoutMessageStateSyncUseCase

    lateinit var receiveScoutMessageStateStore: StateSource<RecommendationResponse>

    /**
     * The item view gets this listener rather than the fragment, even though the fragment
     * implements the same interface.
     */
    lateinit var actions: ScoutMessageItemView.OpenSettingListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_scout_message, container, false)
        addChild(ScoutMessageItemView(view, receiveScoutMessageStateStore, actions))

        // This runs on every view creation, so a recreated view triggers a fresh load.
        loadScoutMessageStateUseCase.subscribeWithDefaults(ProgressType.DELAYED)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here releases the children added in onCreateView, and the next onCreateView
        // adds new ones.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home pops the parent fragment manager's back stack and leaves the host activity
                // running.
                parentFragmentManager.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openScoutMessageSetting() {
        startActivity(Intent(requireContext(), ScoutMessageSettingActivity::class.java))
    }
}
