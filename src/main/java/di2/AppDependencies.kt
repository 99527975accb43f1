/*
 * Builds one object from each of nineteen intent-factory or context-holder classes, all given the
 * same Context, and exposes them through FeatureProvider properties. Every private field is
 * created once at construction and returned by exactly one getter, so each getter hands out the
 * same instance on every read. The field names do not describe the objects they hold; the
 * constructed type is what each feature property actually yields.
 */
package di2

import android.content.Context
import app.main.intents.MainIntentFactory
import chat.intents.ChatIntentFactory
import app.intent.ActivityIntents
import app.intent.WebLinkIntents
import app.context.ContextHolder
import cardcapture.CardCameraIntents
import app.onboarding2.OnboardingIntentFactory
import app.postdetail.intent.PostDetailIntents
import app.ui.personintent.PersonDetailIntentFactory
import app.companydetail.navigation.CompanyDetailIntentFactory
import createpost.intent.CreatePostIntentFactory
import zensazo.LabelIntentFactory
import app.context3.AppContextHolder
import app.mypage.intents.MyPageIntentFactory
import app.invitation.person.InvitationContext
import net.dorviria.component_smart_entry.DradeNorRedirectIntentFactory
import card.image.ScaleCardImageIntentFactory
import onair.intents.OnAirIntentFactory
import app.context2.ContextHolder as ContextHolder2
import intents.FeatureProvider

/**
 * The Context passed in is kept only by the created objects; AppDependencies stores no reference
 * of its own.
 */
class AppDependencies(context: Context) : FeatureProvider {

    // ============================================
    // 依存オブジェクトの直接インスタンス化
    // ============================================

    private val authStore = MainIntentFactory(context)

    private val contactRepository = ChatIntentFactory(context)

    private val cardRepository = ActivityIntents(context)
    /**
     * This ContextHolder comes from app.context and is distinct from the app.context2 class
     * aliased as ContextHolder2 below.
     */
    private val profileRepository = ContextHolder(context)
    private val tagRepository = CardCameraIntents(context)

    private val bookmarkRepository = OnboardingIntentFactory(context)
    private val searchRepository = PostDetailIntents(context)
    private val noteRepository = PersonDetailIntentFactory(context)
    private val cardSource = WebLinkIntents(context)
    private val eventTracker = CompanyDetailIntentFactory(context)
    private val featureFlags = CreatePostIntentFactory(context)
    private val settingsStore = LabelIntentFactory(context)
    private val exchangeClient = AppContextHolder(context)
    /**
     * Written with its full package path although MyPageIntentFactory is also imported.
     */
    private val messageSender = app.mypage.intents.MyPageIntentFactory(context)
    private val clockProvider = InvitationContext(context)

    private val dradeNor = DradeNorRedirectIntentFactory(context)
    private val imageLoader = ScaleCardImageIntentFactory(context)
    private val logger = OnAirIntentFactory(context)
    /**
     * The aliased app.context2 holder, exposed as videoFeature.
     */
    private val networkMonitor = ContextHolder2(context)

    // ============================================
    // FeatureProvider Getter実装
    // ============================================

    override val analyticsFeature get() = tagRepository

    override val backgroundFeature get() = imageLoader

    override val companyFeature get() = eventTracker

    /**
     * Yields the InvitationContext instance held in clockProvider.
     */
    override val contactFeature get() = clockProvider

    override val discoverFeature get() = searchRepository

    override val flowFeature get() = settingsStore

    override val knowledgeFeature get() = logger

    override val linkFeature get() = featureFlags

    /**
     * Yields the MainIntentFactory instance held in authStore.
     */
    override val mailFeature get() = authStore

    override val meetingFeature get() = messageSender

    override val messageFeature get() = contactRepository

    override val newsFeature get() = profileRepository

    override val notificationFeature get() = bookmarkRepository

    override val paymentFeature get() = noteRepository

    /**
     * qrFeature returns WebLinkIntents, while qrScanFeature below returns ActivityIntents.
     */
    override val qrFeature get() = cardSource

    override val qrScanFeature get() = cardRepository

    /**
     * Yields the AppContextHolder instance held in exchangeClient.
     */
    override val searchFeature get() = exchangeClient

    override val dradeNorFeature get() = dradeNor

    override val videoFeature get() = networkMonitor
}
