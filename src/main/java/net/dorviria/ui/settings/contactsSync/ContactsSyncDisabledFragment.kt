/*
 * Stands in for contacts sync when the feature is unavailable and offers a premium signup. The
 * button resolves an optional promotion URL, launches the mail feature intent for a result and
 * logs the tap. When that activity returns, onActivityResult checks MyProfile again; if the user
 * is now premium, this screen is swapped for ContactsSyncFragment in the same content frame.
 */
package net.dorviria.ui.settings.contactsSync

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.actionlog.ActionLogger
import app.premium.IntentKind
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.ui.settings.EightSettingsBaseFragment
import transition.kinds.PromotionTransition
import transition.kinds.TransitionFlow
import transition.kinds.TransitionStateSource

class ContactsSyncDisabledFragment : EightSettingsBaseFragment() {

    companion object {
        /**
         * Request code that links the signup launch to the check in onActivityResult.
         */
        const val REQUEST_CONTACTS_SYNC_SETTING = 200
    }

    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var intentResolver: FeatureProvider
    @Inject
    lateinit var myProfile: MyProfile
    @Inject
    lateinit var premiumPromotionStoreFactory: TransitionStateSource

    /**
     * Created on the first button tap, not when the fragment is built.
     */
    internal val premiumPromotionStore: TransitionFlow by lazy {
        premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.MY_PAGE_CONTACTS_SYNC)
    }

    override fun getTitle() = getString(R.string.v8_fragment_setting_contact_sync_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_settings_contacts_sync_disabled, container, false)

        view.findViewById<View>(R.id.fragment_setting_contact_sync_disabled_register_button).setOnClickListener {
            // Yields null when the promotion store holds no value, and that null is passed on to
            // createIntent.
            val url = premiumPromotionStore.value.map { it.transitionUrl }.orNull()
            val intent = intentResolver.mailFeature.createIntent(url, IntentKind.SETTING_LIST)
            startActivityForResult(intent, REQUEST_CONTACTS_SYNC_SETTING)
            actionLogger.logStringRes(R.string.action_log_contacts_sync_disabled_tap_premium)
        }

        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked, so only the profile's premium status decides. A user who is
        // still not premium stays on this screen.
        if (requestCode == REQUEST_CONTACTS_SYNC_SETTING && myProfile.isPremium()) {
            val fragment = ContactsSyncFragment()
            parentFragmentManager.beginTransaction().also {
                it.setCustomAnimations(
                    0, 0,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
                )
                // There is no addToBackStack, so this screen is replaced outright and back from
                // ContactsSyncFragment does not return to it. Zero enter and exit animations make
                // the swap instant.
                it.replace(R.id.activity_settings_content_frame, fragment, ContactsSyncFragment::class.java.name)
            }.commit()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Under DirectSettingActivity this runs only when the back stack is not empty, because
            // the activity finishes on home when the stack is empty.
            android.R.id.home -> {
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
