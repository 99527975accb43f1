/*
 * Contacts sync summary screen. One row shows whether sync is on and is kept current by observing
 * FlagSource. Tapping the row pushes ContactsSyncSettingFragment onto the back stack with slide
 * animations. The subscription made in onCreateView is disposed in onDestroyView, and home pops
 * back to the previous entry.
 */
package net.dorviria.ui.settings.contactsSync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contact.FlagSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.ui.settings.EightSettingsBaseFragment

class ContactsSyncFragment : EightSettingsBaseFragment(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var contactsSyncSettingStore: FlagSource

    override fun getTitle() = getString(R.string.v8_fragment_setting_contact_sync_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_contacts_sync, container, false)

        view.findViewById<View>(R.id.contacts_sync_item).setOnClickListener {
            moveFragment(ContactsSyncSettingFragment())
        }

        val valueView = view.findViewById<TextView>(R.id.contacts_sync_item_value)
        // Each emitted flag becomes a string resource: true shows the enabled text and false shows
        // the disabled text.
        contactsSyncSettingStore
            .observe()
            .map {
                if (it) {
                    R.string.v8_fragment_setting_contact_sync_enabled
                } else {
                    R.string.v8_fragment_setting_contact_sync_disabled
                }
            }
            .subscribe { valueView.setText(it) }
            .autoDispose()

        return view
    }

    /**
     * Disposing here, once the view is torn down, stops updates to a TextView that no longer
     * exists. Each onCreateView subscribes again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Slides left on entry and right on pop. addToBackStack lets home or back return here, and the
     * fragment's class name serves as its tag.
     */
    private fun moveFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction().also {
            it.setCustomAnimations(
                R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit
            )
            it.replace(R.id.activity_settings_content_frame, fragment, fragment::class.java.name)
            it.addToBackStack(null)
        }.commit()
    }
}
