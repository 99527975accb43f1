/*
 * Shows the result of a card exchange in which the other person's card came back: the upper
 * section shows their card, taken from the launching intent, and the lower section shows the
 * user's own card, taken from a store. onCreate sets the layout, calls the exchange-stop use case,
 * binds the received card and wires the close and profile buttons. It then subscribes to the
 * own-card store so the lower section follows its emissions. The subscription joins the delegated
 * DisposableGroup through autoDispose, and onDestroy releases it.
 */
package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.actionlog.ActionLogSink
import cardimage.CardImageLoader
import app.mycard.MyCardIdentificationInfo
import app.mycard.MyCardIdentificationInfoSource
import app.presentation.ProfileIconBinder
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import intents.ActivityIntentResolver
import json.joinNonEmpty
import json.requireNonNullValue
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import net.dorviria.domain.user.UserIcon
import option.Option
import option.SomeOption
import enums.UserRelation
import welrerio.exchange.ExchangeStopUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * 交換が行われた後でカード情報を返送されたときに表示するViewを担うActivity
 */
class WelrerioVirtualCardReceivedAndReturnedActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject lateinit var cardImageLoader: CardImageLoader

    @Inject lateinit var resetWelrerioVirtualCardUseCase: ExchangeStopUseCase

    @Inject lateinit var userIconImageBinder: ProfileIconBinder

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject lateinit var myCardIdentificationInfoStore: MyCardIdentificationInfoSource

    @Inject lateinit var actionLogger: ActionLogSink

    /**
     * Each extra is read from the intent on first access, and the first access happens in onCreate
     * through bindReceivedInfo.
     */
    internal val welrerioVirtualCard by lazy { intent.getParcelableExtra<WelrerioVirtualCard>(RECEIVE_KEY_WELRERIO_VIRTUAL_CARD).requireNonNullValue() }
    internal val personId by lazy { intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID).requireNonNullValue() }
    /**
     * This property is read only when the profile button is tapped. A missing extra is null, and
     * casting null to the non-null UserRelation throws at that moment.
     */
    internal val personKind by lazy { intent.getSerializableExtra(RECEIVE_KEY_PERSON_KIND) as UserRelation }

    private val message by lazy { findViewById<TextView>(R.id.message) }
    private val userIcon by lazy { findViewById<CircleImageView>(R.id.user_icon) }
    private val name by lazy { findViewById<TextView>(R.id.name) }
    internal val companyName by lazy { findViewById<TextView>(R.id.company_name) }
    private val departmentAndTitle by lazy { findViewById<TextView>(R.id.department_and_title) }
    internal val cardImage by lazy { findViewById<DorviRiaView>(R.id.card_image) }
    private val closeButton by lazy { findViewById<TextView>(R.id.close_text) }
    private val openProfileButton by lazy { findViewById<View>(R.id.show_profile_button) }

    /**
     * Only bindReturnedInfo fills these views, using data from the store rather than from the
     * intent.
     */
    private val sentCardCompanyName by lazy { findViewById<TextView>(R.id.sent_card_company_name) }
    private val sentCardDepartment by lazy { findViewById<TextView>(R.id.sent_card_department) }
    internal val sentCardTitle by lazy { findViewById<TextView>(R.id.sent_card_title) }
    private val sentCardImage by lazy { findViewById<DorviRiaView>(R.id.sent_card_image) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welrerio_virtual_card_received_and_returned)

        // The use case is invoked once per activity creation, before any view is bound.
        resetWelrerioVirtualCardUseCase.subscribe()

        bindReceivedInfo(welrerioVirtualCard)

        closeButton.setOnClickListener { finish() }

        // The profile button opens the person screen for this personId and personKind. It then
        // finishes this activity, so pressing back skips the exchange result.
        openProfileButton.setOnClickListener {
            val intent = activityIntentResolver
                .paymentFeature
                .newPersonIntent(personId, personKind)

            startActivity(intent)
            finish()
        }

        // Rebinds the sent-card section on every emission until the subscription is disposed in
        // onDestroy. An empty option (no profile card stored yet) leaves the section unbound.
        myCardIdentificationInfoStore.observe()
            .subscribe { maybeInfo: Option<MyCardIdentificationInfo> ->
                (maybeInfo as? SomeOption<*>)?.let { bindReturnedInfo(it.value as MyCardIdentificationInfo) }
            }
            .autoDispose()

        // The action is logged once for each onCreate, so a configuration-change recreation logs
        // it again.
        actionLogger.logIndex(142002005)
    }

    private fun bindReceivedInfo(welrerioVirtualCard: WelrerioVirtualCard) {
        message.text = getString(R.string.welrerio_virtual_card_exchanged_title, welrerioVirtualCard.fullName)

        // The profile image is optional. A null array skips decoding, and decodeByteArray returns
        // null for bytes it cannot decode; either case falls back to UserIcon.NoImage.
        val bitmap =
            welrerioVirtualCard.profileImageByteArray
                ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        userIconImageBinder.bindProfileIcon(userIcon, if (bitmap != null) UserIcon.Bitmap(bitmap) else UserIcon.NoImage, null)

        name.text = welrerioVirtualCard.fullName
        companyName.text = welrerioVirtualCard.companyName
        // Department and title are passed to joinNonEmpty together with a single-space separator.
        departmentAndTitle.text = joinNonEmpty(this, welrerioVirtualCard.department, welrerioVirtualCard.title, " ")

        // The front image array is used directly without a null check. If the bytes cannot be
        // decoded, setImageBitmap receives null and the view shows no bitmap.
        val byteArray = welrerioVirtualCard.frontCardImageByteArray
        cardImage.setImageBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
    }

    /**
     * This runs on every store emission, and each call overwrites the texts and image of the
     * previous call.
     */
    private fun bindReturnedInfo(info: MyCardIdentificationInfo) {
        sentCardCompanyName.text = info.companyName
        sentCardDepartment.text = info.department
        sentCardTitle.text = info.title

        // Url images go to cardImageLoader, which targets the inner imageView of the sent-card
        // view. NoImage sets its own placeholder resource directly.
        when (val cardImage = info.cardImage) {
            is CardImage.Url -> {
                cardImage.let { cardImageLoader.load(it, sentCardImage.imageView) }
            }
            is CardImage.NoImage -> {
                sentCardImage.imageView.setImageResource(cardImage.placeholderRes)
            }
        }
    }

    /**
     * Disposing the group ends the store subscription, so no emission can bind views after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * These extra keys are read by the lazy intent properties above. An intent that lacks one of
     * them fails when that property is first read.
     */
    companion object {
        private const val RECEIVE_KEY_WELRERIO_VIRTUAL_CARD = "RECEIVE_KEY_WELRERIO_VIRTUAL_CARD"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_PERSON_KIND = "RECEIVE_KEY_PERSON_KIND"
    }
}
