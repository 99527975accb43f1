/*
 * Shows the person the user just reached through an online card exchange, with a message chosen by
 * the exchange result passed in the intent. onCreate runs the injected status loader, wires the
 * close and view-profile buttons, and subscribes to the person source. Each emission goes through
 * bind, which refills the text, icon and card image views. Subscriptions are tied to this activity
 * through the DisposableGroup delegate and released in onDestroy.
 */
package net.dorviria.component.myPage.ui.exchangeCard

import actionlog.ActionLogger
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import enums.UserRelation
import exchange3.OnlineExchangedPerson
import exchange3.OnlineExchangedPersonSource
import app.gardatec.GardaTecStatusLoader
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.elvaRen.ElvaRenStatus
import option.None
import option.Some
import precondition.requireNonNullValue
import app.cardimage.CardImageLoader
import app.cardimage.setEndDrawable
import app.presentation.ProfileIconBinder
import views.cancelImageLoad
import views.loadCardImage

class OnlineExchangedPersonViewActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup() {

    companion object {

        private const val EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS = "EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS"

        /** The close button: logs the tap and closes the screen. */
        @JvmStatic
        fun onCloseClicked(activity: OnlineExchangedPersonViewActivity, view: View) {
            // Uses the same log id as the close listener set in onCreate.
            activity.actionLogger.logId(142001008)
            activity.finish()
        }
    }

    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var cardImageLoader: CardImageLoader
    @Inject lateinit var userIconImageBinder: ProfileIconBinder
    @Inject lateinit var onlineExchangedPersonStore: OnlineExchangedPersonSource
    @Inject lateinit var resetElvaRenStatusUseCase: GardaTecStatusLoader

    /**
     * Read lazily from the intent on first use. Opening this screen needs a non-null
     * ElvaRenStatus.Success extra: a missing extra fails the precondition and any other type fails
     * the cast.
     */
    val successStatus: ElvaRenStatus.Success by lazy {
        val status = intent.getParcelableExtra<Parcelable>(EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS)
        status.requireNonNullValue()
        status as ElvaRenStatus.Success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_exchanged_person_view)
        // Runs on every onCreate, including recreation after a configuration change.
        resetElvaRenStatusUseCase.execute()
        findViewById<View>(R.id.close_button)
            .setOnClickListener {
                actionLogger.logId(142001008)
                finish()
            }
        findViewById<Button>(R.id.view_profile_button).apply {
            setOnClickListener {
                actionLogger.logId(142001007)
                // Opens the person's profile for the personId carried in successStatus.
                startActivity(
                    activityIntentResolver.paymentFeature
                        .newPersonIntent(successStatus.personId, UserRelation.EIGHT_USER)
                )
            }
        }
        // bind runs again on every emission, so every view it touches must be fully reset each
        // time.
        onlineExchangedPersonStore
            .observe()
            .subscribe(::bind)
            .autoDispose()
    }

    private fun bind(person: OnlineExchangedPerson) {
        // The when has no else branch, so it must cover every Success subtype; each branch picks a
        // message template that takes the user name as its argument.
        findViewById<TextView>(R.id.message).text = getString(
            when (successStatus) {
                is ElvaRenStatus.Success.ALREADY_LINKED -> R.string.online_card_already_exchanged_message
                is ElvaRenStatus.Success.EXCHANGE -> R.string.online_card_just_exchanged_message
                is ElvaRenStatus.Success.SAVE_AS_FRIEND -> R.string.online_card_registerd_as_friend_card_message
            },
            person.userName,
        )
        findViewById<TextView>(R.id.name).text = person.userName
        findViewById<TextView>(R.id.name).setEndDrawable(person.linkStatusIcon.iconResId)
        findViewById<TextView>(R.id.company_name).text = person.companyName
        findViewById<TextView>(R.id.department_and_title).text = person.departmentAndTitle
        findViewById<CircleImageView>(R.id.user_icon).run {
            when (val userIcon = person.userIcon) {
                is None -> visibility = View.GONE
                is Some -> {
                    // Visibility is set back to VISIBLE because an earlier emission with None may
                    // have hidden the icon.
                    visibility = View.VISIBLE
                    userIconImageBinder.bindProfileIcon(this, userIcon.value, null)
                }
            }
        }
        findViewById<DorviRiaView>(R.id.card_image).also { imageView ->
            imageView.cancelImageLoad()
            // The loader's return value is kept as the view's tag.
            imageView.setTag(
                cardImageLoader.loadCardImage(
                    person.cardImage,
                    imageView,
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases subscriptions registered through autoDispose, so bind is not called on a
        // destroyed activity.
        dispose()
    }
}
