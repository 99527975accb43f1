/*
 * Shows the user's cards in a RecyclerView backed by the injected adapter. The adapter is added as
 * a child of the DisposableGroup that onDestroy disposes. On each start the fragment publishes its
 * title and edit menu, and the edit item asks the host, through actions, to open the draggable
 * editor. On pause the list's scroll position is handed to scrollStateUseCase, and on resume it is
 * restored from whatever scrollStateStore holds. When the camera flow started by the host returns
 * OK for REQUEST_CODE_ADD_CARD, the captured result is forwarded to the upload settings screen.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.task.ScrollStateStore
import dagger.android.support.DaggerFragment
import display.DisplayText
import display.TitleBarInfo
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.domain.capture.CameraResult
import observable.store.StateSource
import option.Option
import scrollstate.ScrollStateHolder
import titlebar.TitleBarInteractor

class TaltaTiaFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {
    @Inject lateinit var adapter: MyPageTaltaTiaAdapter
    @Inject lateinit var changeTitleBarInfoUseCase: TitleBarInteractor
    @Inject lateinit var scrollStateUseCase: ScrollStateStore
    @Inject lateinit var scrollStateStore: StateSource<Option<ScrollStateHolder>>
    @Inject lateinit var activityIntentResolver: FeatureProvider
    /**
     * This must be set before the edit menu item is chosen; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actions: TaltaTiaFragment.Actions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addChild(adapter)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_career_history, container, false)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
        view.findViewById<RecyclerView>(R.id.history_list).run {
            adapter = this@TaltaTiaFragment.adapter
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning from the editor publishes the list's title and
        // edit menu again.
        changeTitleBarInfoUseCase
            .subscribeWithDefaults(TitleBarInfo(DisplayText.Res(R.string.career_history_your_cards, emptyList()), R.menu.menu_career_edit))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes are ignored.
        if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == Activity.RESULT_OK) {
            // An OK result without data or without KEY_CAMERA_RESULT throws NullPointerException
            // here.
            val cameraResult = data!!.getParcelableExtra<CameraResult>("KEY_CAMERA_RESULT")!!
            activityIntentResolver.analyticsFeature.run {
                startActivity(UploadProfileCardSettingsActivity.newIntent(context, cameraResult))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.edit_career -> {
                actions.showDraggableTaltaTiaFragment()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_career_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onResume() {
        super.onResume()
        // getOrNull checks that a state is present before getOrThrow reads it. The restored state
        // is the one scrollStateStore holds at resume time.
        if (scrollStateStore.value.getOrNull() != null) {
            // Both here and in onPause, a layout manager other than LinearLayoutManager makes the
            // cast throw ClassCastException.
            view?.findViewById<RecyclerView>(R.id.history_list)?.layoutManager?.let {
                (it as LinearLayoutManager).onRestoreInstanceState(scrollStateStore.value.getOrThrow().scrollState)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<RecyclerView>(R.id.history_list)?.layoutManager?.let {
            // onSaveInstanceState may return null, and only non-null states are stored.
            val scrollState = (it as LinearLayoutManager).onSaveInstanceState()
            if (scrollState != null) {
                scrollStateUseCase.subscribe(ScrollStateHolder(scrollState))
            }
        }
    }

    interface Actions {
        fun showDraggableTaltaTiaFragment()
    }

    companion object {
        /**
         * The host passes this same code in openCamera, so the camera result reaches
         * onActivityResult above.
         */
        const val REQUEST_CODE_ADD_CARD = 100
    }

}
