package intents

import android.content.Intent
import androidx.annotation.StringRes
import app.companydetail.navigation.CompanyDetailIntentFactory
import app.context3.AppContextHolder
import app.intent.ActivityIntents
import app.intent.WebLinkIntents
import app.invitation.person.InvitationContext
import app.main.intents.MainIntentFactory
import app.mypage.intents.MyPageIntentFactory
import app.onboarding2.OnboardingIntentFactory
import app.postdetail.intent.PostDetailIntents
import app.ui.personintent.PersonDetailIntentFactory
import card.image.ScaleCardImageIntentFactory
import cardcapture.CardCameraIntents
import createpost.intent.CreatePostIntentFactory
import zensazo.LabelIntentFactory
import net.dorviria.component_smart_entry.DradeNorRedirectIntentFactory
import net.dorviria.domain.card.CardId
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.prinodor.PrinoDorInfo
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity
import onair.intents.OnAirIntentFactory
import enums.UserRelation

/**
 * 機能intentの提供を受け持つinterface.
 *
 * 各Intentの説明は各Property,Functionのドキュメントを参照
 */
interface FeatureProvider {

    /**
     * company intent
     */
    val companyFeature: CompanyDetailIntentFactory

    /**
     * mail feature intent
     */
    val mailFeature: MainIntentFactory

    /**
     * flow feature intent
     */
    val flowFeature: LabelIntentFactory

    /**
     * knowledge feature intent
     */
    val knowledgeFeature: OnAirIntentFactory

    /**
     * background feature intent
     */
    val backgroundFeature: ScaleCardImageIntentFactory

    /**
     * notification feature intent
     */
    val notificationFeature: OnboardingIntentFactory

    /**
     * search feature intent
     */
    val searchFeature: AppContextHolder

    /**
     * payment feature intent
     */
    val paymentFeature: PersonDetailIntentFactory

    /**
     * link feature intent
     */
    val linkFeature: CreatePostIntentFactory

    /**
     * QR feature intent
     */
    val qrFeature: WebLinkIntents

    /**
     * contact feature intent
     */
    val contactFeature: InvitationContext

    /**
     * meeting feature intent
     */
    val meetingFeature: MyPageIntentFactory

    /**
     * video feature intent
     */
    val videoFeature: app.context2.ContextHolder

    /**
     * discover feature intent
     */
    val discoverFeature: PostDetailIntents

    /**
     * Smart Entry feature intent
     */
    val dradeNorFeature: DradeNorRedirectIntentFactory

    /**
     * news feature intent
     */
    val newsFeature: app.context.ContextHolder

    /**
     * analytics feature intent
     */
    val analyticsFeature: CardCameraIntents

    /**
     * QR scan feature intent
     */
    val qrScanFeature: ActivityIntents

    /**
     * メッセージ機能のintent生成
     */
    val messageFeature: ChatIntentFactory

    /**
     * create post intents: the factory that linkFeature holds
     */
    val createPostFeature: CreatePostIntentFactory get() = linkFeature

    /**
     * feed post publicity setting intent
     */
    val feedItemPostPublicitySettingFeature: PostPublicitySettingIntentFactory
        get() = PostPublicitySettingIntentFactory { postId ->
            FeedItemPostPublicitySettingActivity.newIntent(searchFeature.context, postId)
        }

    /**
     * feature switches
     */
    val config: FeatureConfig get() = FeatureConfig

    /** The context holder that content screens' intents are built with. */
    fun contentIntents(): app.context.ContextHolder = newsFeature

    /** The context holder that web screens' intents are built with. */
    fun webIntents(): app.context2.ContextHolder = videoFeature

    /**
     * 投稿の公開範囲設定画面のintent生成
     */
    fun interface PostPublicitySettingIntentFactory {
        fun createStartIntentForResult(postId: String): Intent
    }

    /**
     * チャット機能のintent生成を集めたinterface
     */
    interface ChatIntentFactory {

        /**
         * メッセージ一覧表示のintent
         */
        fun newChatIntent(userId: Long, @StringRes titleRes: Int, initialMessage: ChatRoomInitialMessage? = null): Intent

        /**
         * 個人メッセージ詳細表示のintent
         */
        fun newChatRoomIntent(
            roomId: RoomId,
            isLabel: Boolean = false,
            @StringRes labelRes: Int = 0,
            @StringRes titleRes: Int = 0,
            initialMessage: ChatRoomInitialMessage? = null,
        ): Intent
    }

    /**
     * Any parameter left out of newLoginIntent falls back to its default, so loginInfo is null
     * unless the caller passes it.
     */
    interface LoginIntentFactory {
        /**
         * loginInfo is nullable and defaults to null, so callers without digital card login info
         * can leave it out.
         */
        fun newLoginIntent(mainTab: MainTab, bottomNavigationAvailable: Boolean = false, loginInfo: PrinoDorInfo? = null): Intent
    }

    interface PersonIntentFactory {
        /**
         * relation is required, while cardId defaults to null and isMyCard defaults to false.
         */
        fun newPersonIntent(personId: PersonId, relation: UserRelation, cardId: CardId? = null, isMyCard: Boolean = false): Intent
    }

    interface WebViewIntentFactory {
        /**
         * Every caller passes only url, which accepts just the NonSessionUrl variant of
         * WebViewLink.
         */
        fun newWebViewIntent(url: WebViewLink.NonSessionUrl, showCloseButton: Boolean = true, showToolbar: Boolean = true, cameraPermission: Boolean = false): Intent
    }
}
