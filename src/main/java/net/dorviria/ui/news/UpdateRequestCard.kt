/*
 * Binds an update-request activity card by filling the company, title and department labels and
 * the card image from MyProfile, and building a message from the news item's payload. The card
 * also acts as a DisposableContainer whose three methods forward to one internal DisposableGroup,
 * so anything registered against the card is released through that group. Each button gets a
 * listener built from the card itself with mode 0, and not from the lambdas directly.
 */
package net.dorviria.ui.news

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.image4.EightImageLoader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.store.profile.MyProfile
import enums.ImageSize
import views.showShimmerPlaceholder
import io.reactivex.rxjava3.disposables.Disposable

class UpdateRequestCard(
    rootView: View,
    myProfile: MyProfile,
    newsItem: RealmNewsItem,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    eightImageLoader: EightImageLoader
) : DisposableContainer {

    // Read by SendAuthCodeClickListener and SentAuthMailClickListener (mode 0).
    @JvmField val acceptListener: () -> Unit = onAccept
    @JvmField val rejectListener: () -> Unit = onReject

    /**
     * Single store behind add, dispose and addChild; a keyed dispose is resolved by
     * DisposableGroup.
     */
    private val disposables = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    init {
        val context = rootView.context
        val messageText: TextView = rootView.findViewById(R.id.updateMessageText)
        val companyNameText: TextView = rootView.findViewById(R.id.profileCompanyNameText)
        val titleText: TextView = rootView.findViewById(R.id.profileTitleText)
        val departmentText: TextView = rootView.findViewById(R.id.profileDepartmentText)
        val cardImage: DorviRiaView = rootView.findViewById(R.id.cardImage)
        val acceptButton: Button = rootView.findViewById(R.id.acceptButton)
        val rejectButton: Button = rootView.findViewById(R.id.rejectButton)

        // 会社名設定
        companyNameText.text = context.getString(
            R.string.v8_activity_card_update_request_profile_company_name,
            myProfile.getCompanyName()
        )

        // 役職設定
        titleText.text = context.getString(
            R.string.v8_activity_card_update_request_profile_title_name,
            myProfile.getTitle()
        )

        // 部署名設定
        departmentText.text = context.getString(
            R.string.v8_activity_card_update_request_profile_department_name,
            myProfile.getDepartment()
        )

        // 画像読み込み
        val cardImageUrl = myProfile.getDisplayCardImageUrl(ImageSize.MEDIUM)

        eightImageLoader.loadImage(
            cardImageUrl,
            showShimmerPlaceholder(cardImage, R.drawable.profileimage_book_mark, R.drawable.profileimage_book_mark)
        )

        // Each read casts the payload unchecked to a String map. A missing key falls back to 0 or
        // an empty string, so a payload with no count takes the single-requester branch.
        val count = (newsItem.getPayload() as HashMap<String, String>)["requester_user_count"]?.toInt() ?: 0
        val companyName = (newsItem.getPayload() as HashMap<String, String>)["company_name"] ?: ""
        val name = (newsItem.getPayload() as HashMap<String, String>)["name"] ?: ""
        // A count above 1 picks the plural message, and both its quantity and its last format
        // argument are count - 1; for example, 3 gives 2. Counts of 0 or 1 use the plain message
        // with only the company and the name.
        val text =  when {
            count > 1 -> {
                context.resources.getQuantityString(R.plurals.activity_card_update_request_message_multi, count - 1, companyName, name, count - 1)
            }
            else -> {
                context.getString(R.string.v8_activity_card_update_request_message, companyName, name)
            }
        }

        messageText.text = text

        // Both buttons pass this card and mode 0 to their listeners, which then get the lambdas
        // from the card's public fields.
        acceptButton.setOnClickListener(SendAuthCodeClickListener(this, 0))
        rejectButton.setOnClickListener(SentAuthMailClickListener(this, 0))
    }
}
