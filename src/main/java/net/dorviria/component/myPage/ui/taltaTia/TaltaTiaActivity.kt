/*
 * Hosts the card-list screen: it sets up the toolbar and places a TaltaTiaFragment in the
 * container on first creation. It keeps the action bar title in step with a TitleBarInfo stream,
 * and that subscription is disposed in onDestroy. It implements the adapter's and both fragments'
 * callbacks, so navigation runs through it. The draggable editor is swapped in with a back-stack
 * entry, and showTaltaTiaFragment or the Up and back buttons pop that entry. With nothing to pop,
 * the activity finishes. Camera capture is routed through PermissionRequestFragment with the list
 * fragment as the result target.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import app.cardimage.AppUiUtils
import app.taltatia.TaltaTiaItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import capture.profilecard.ProfileCardTarget
import dagger.android.support.DaggerAppCompatActivity
import display.TitleBarInfo
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import observable.store.StateSource

class TaltaTiaActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
                               MyPageTaltaTiaAdapter.ActionListener,
                               TaltaTiaFragment.Actions,
                               DraggableTaltaTiaFragment.Actions {
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var titleBarInfoStore: StateSource<TitleBarInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_career_history)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.career_history_your_cards)
        // System back and toolbar Up (see onOptionsItemSelected) share onHomeOrBackPressed, so
        // both leave the editor before closing the activity.
        onBackPressedDispatcher.addCallback(this) { onHomeOrBackPressed() }

        // On recreation the fragment manager restores the fragment already in the container;
        // replacing it again would discard that restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TaltaTiaFragment())
                .commit()
        }

        // autoDispose ties this subscription to the DisposableGroup, so the dispose() call in
        // onDestroy ends it.
        titleBarInfoStore.observe()
            .subscribe { titleBarInfo ->
                supportActionBar?.run {
                    // render turns the DisplayText into a string using the action bar's themed
                    // context.
                    title = titleBarInfo.title.render(themedContext)
                }
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onHomeOrBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * In this file only showDraggableTaltaTiaFragment adds back-stack entries, so one pop returns
     * from the editor to the list.
     */
    private fun onHomeOrBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun openCamera() {
        activityIntentResolver.analyticsFeature.run {
            val intent = Intent(context, ProfileCardCameraActivity::class.java)
                .putExtra("RECEIVE_KEY_SHOOTING_TARGET", ProfileCardTarget.PROFILE_CARD)
            // The fragment is the result target so its onActivityResult sees
            // REQUEST_CODE_ADD_CARD. last() throws if no TaltaTiaFragment is attached.
            PermissionRequestFragment.addCameraFragmentToTarget(
                intent,
                supportFragmentManager.fragments.filterIsInstance<TaltaTiaFragment>().last(),
                TaltaTiaFragment.REQUEST_CODE_ADD_CARD
            )
        }
    }

    /**
     * No back-stack entry is made, so onHomeOrBackPressed finishes the activity rather than
     * popping this fragment.
     */
    override fun openMenu(taltaTiaItem: TaltaTiaItem) {
        supportFragmentManager.beginTransaction()
            .add(TaltaTiaOptionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("RECEIVE_KEY_CARD_ID", taltaTiaItem.cardId)
                    // The action list is converted to an array so it can be stored as a
                    // Serializable.
                    putSerializable("RECEIVE_KEY_CAREER_HISTORY_MENU", taltaTiaItem.actions.toTypedArray())
                }
            }, "").commit()
    }

    override fun showTaltaTiaFragment() {
        // Pops the editor pushed by showDraggableTaltaTiaFragment; with an empty back stack
        // nothing happens.
        supportFragmentManager.popBackStack()
    }

    /**
     * Replacing rather than adding removes the list from the container, and the back-stack entry
     * lets popBackStack bring it back.
     */
    override fun showDraggableTaltaTiaFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DraggableTaltaTiaFragment())
            .addToBackStack(null)
            .commit()
    }

    companion object
}
