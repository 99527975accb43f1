/*
 * Callback holder where the meaning of target and extra depends on kind and on the method called.
 * inject is reached through the secondary constructor, with target as the activity module and
 * extra as the app component. It first sets the activity's Android injector, then builds the
 * settings adapter from a profile menu list, user status flags, an intent navigator and the action
 * logger. accept with kind 0 pads a list view's bottom while a flag is true; any other kind saves
 * post likes from JSON into realm inside a transaction.
 */
package app.binding

import android.widget.ListView
import com.fasterxml.jackson.databind.JsonNode
import comment.LikedPersonUseCase
import dagger.android.AndroidInjector
import app.flags.ApplicationFlagSource
import app.injection3.AppComponent
import app.util4.DimensionUtils
import app.feed.mapper.PostLikesSaver
import io.reactivex.rxjava3.functions.Consumer
import myPage.injection.MyPageSettingsActivityModule
import app.mypage.IntentNavigator
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.component.myPage.ui.settings.MyPageSettingsAdapter
import net.dorviria.domain.post.PostId
import premium.PremiumPromotionResolver
import app.profile3.ProfileMenuList

class SettingsBinder(
      val kind: Int,
      val target: Any,
      val extra: Any,
) : Consumer<Any>, AndroidInjector<Any> {
    /**
     * This fixes kind to 2, so accept on such an instance would take the non-zero branch and cast
     * target to LikedPersonUseCase; inject is the method that matches this target and extra.
     */
    constructor(component: AppComponent, module: MyPageSettingsActivityModule) : this(2, module, component)

    override fun inject(instance: Any) {
        val activity = instance as MyPageSettingsActivity
        val component = extra as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        val context = component.appContext()
        // The flags provider is asked three times, once each for the menu list, the promotion
        // resolver and the adapter; whether they share one instance depends on the provider's
        // scope.
        val userStatusFlags = component.userStatusFlagsProvider.get()
        val meInfoRepository = component.meInfoRepository()
        val personPremiumStatusRepository = component.personPremiumStatusRepository()
        val applicationFlagRepository = component.applicationFlagRepository()
        val applicationFlagSource = ApplicationFlagSource(applicationFlagRepository)
        val premiumPromotionSources = component.premiumPromotionSources()
        val promotionUserStatusFlags = component.userStatusFlagsProvider.get()
        val premiumPromotionResolver = PremiumPromotionResolver(premiumPromotionSources, promotionUserStatusFlags)
        val profileMenuList = ProfileMenuList(
              context,
              userStatusFlags,
              meInfoRepository,
              personPremiumStatusRepository,
              applicationFlagSource,
              premiumPromotionResolver,
        )
        val adapterUserStatusFlags = component.userStatusFlagsProvider.get()
        // The navigator is built on the activity held by the module, not on the injected instance.
        val moduleActivity = (target as MyPageSettingsActivityModule).activity
        val intentNavigator = IntentNavigator(moduleActivity, component.activityIntentResolverProvider.get())
        val actionLogger = AppComponent.actionLogger(component)
        activity.myPageSettingsAdapter = MyPageSettingsAdapter(
              profileMenuList,
              adapterUserStatusFlags,
              intentNavigator,
              actionLogger,
        )
    }

    override fun accept(p1: Any) {
        when (kind) {
            0 -> {
                val visible = p1 as Boolean
                // When visible, the bottom padding is calculateSize's result for the presenter's
                // context and 60; otherwise it is zero.
                val paddingBottom = if (visible) {
                    DimensionUtils.calculateSize((target as SharedContactsPresenter).context, 60)
                } else {
                    0
                }
                (extra as ListView).run {
                    setPadding(0, 0, 0, paddingBottom)
                    // Clipping to padding is turned off while the padding is present, so list
                    // content can scroll through the padded strip instead of being cut at its
                    // edge.
                    clipToPadding = !visible
                }
            }
            else -> {
                val node = p1 as JsonNode
                val repository = (target as LikedPersonUseCase).likedPersonRepository
                val postId = extra as PostId
                // The node and post id go to PostLikesSaver, which runs inside realmManager's
                // transaction.
                repository.realmManager.executeTransaction(PostLikesSaver(node, postId))
            }
        }
    }
}
