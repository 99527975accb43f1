/*
 * Shows a full-screen share appeal over android.R.id.content. start stores the article URL and the
 * DayPart's raw int in the arguments and pushes the fragment onto the back stack. Tapping the
 * background only pops it. Tapping share pops it, logs the tap with the period, and launches a
 * share intent for the URL.
 */
package net.dorviria.ui.nikkei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.actionlog.ActionLogger
import app.actionlog.toJson
import app.feed.post2.CreatePostHintType
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import kotlin.properties.Delegates
import net.dorviria.R
import enums.DayPart

class NikkeiShareAppealFragment : DaggerFragment() {

    /**
     * With Delegates.notNull, reading either view before onViewCreated assigns it throws
     * IllegalStateException.
     */
    private var backgroundView: View by Delegates.notNull()
    private var shareButton: View by Delegates.notNull()

    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var actionLogger: ActionLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_nikkei_share_appeal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundView = view.findViewById(R.id.backgroundView)
        shareButton = view.findViewById(R.id.shareButton)

        backgroundView.setOnClickListener { v ->
            parentFragmentManager.popBackStack()
        }
        shareButton.setOnClickListener { v ->
            parentFragmentManager.popBackStack()

            // The enum is rebuilt from the raw int that start stored, so the fragment must be
            // created through start. requireArguments throws when no arguments are set, and the !!
            // on the URL throws if it is missing.
            val period = DayPart.of(requireArguments().getInt(ARG_DELIVERY_PERIOD_KIND))
            actionLogger.logWithResource(R.string.action_log_nikkei_tap_share_button, mapOf("period" to period.rawValue).toJson())
            val shareIntent = activityIntentResolver.linkFeature.createShareIntent(requireArguments().getString(ARG_ARTICLE_LINK_URL)!!, CreatePostHintType.NIKKEI)
            startActivity(shareIntent)
        }
    }

    companion object {
        private const val ARG_ARTICLE_LINK_URL = "ARG_ARTICLE_LINK_URL"
        private const val ARG_DELIVERY_PERIOD_KIND = "ARG_DELIVERY_PERIOD_KIND"

        @JvmStatic
        fun start(fragmentManager: FragmentManager, url: String, deliveryPeriodKind: DayPart) {
            val fragment = NikkeiShareAppealFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_ARTICLE_LINK_URL, url)
                putInt(ARG_DELIVERY_PERIOD_KIND, deliveryPeriodKind.rawValue)
            }
            // Replacing the content and adding to the back stack is what lets popBackStack in both
            // click handlers bring back the previous screen.
            fragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
        }
    }
}
