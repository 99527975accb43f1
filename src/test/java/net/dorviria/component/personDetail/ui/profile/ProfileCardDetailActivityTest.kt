package net.dorviria.component.personDetail.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.joinTeam
import backend.postsState
import app.main.intents.MainIntentFactory
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import enums.UserRelation
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuFragment
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.shownTexts
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.letTheCallsUnderWayLand
import testing.startedFrom
import org.robolectric.annotation.Config
import backend.PostsState

/** Another user's page lists their profile, cards and posts, follows them, and opens the main-card menu and mutual acquaintances. */
@RunWith(RobolectricTestRunner::class)
class ProfileCardDetailActivityTest : WithBackend() {

    /** Signs in and opens [personId]'s page with the Intent PersonDetailIntentFactory.newPersonIntent builds for a member. */
    private fun open(personId: Long): RecyclerView {
        val component = signInAndStart()
        val intent = component.featureProvider.get().paymentFeature.newPersonIntent(PersonId(personId), UserRelation.EIGHT_USER)
        return Robolectric.buildActivity(ProfileCardDetailActivity::class.java, intent).setup().get().findViewById(R.id.profile_card_list)
    }

    /** The first laid-out row of the list that is a [T], scrolling through the list until one is. */
    private inline fun <reified T> RecyclerView.row(what: String): T = waitFor(what) {
        (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.filterIsInstance<T>().firstOrNull()
            ?: null.also { if (canScrollVertically(1)) scrollBy(0, height / 2) else scrollToPosition(0) }
    }

    /** The feed's calls still under way when a test ends land in that test: their frames, drawn in the next test's set-up, would find no app. */
    @After
    fun theCallsUnderWayLand() = letTheCallsUnderWayLand()

    @Test
    fun aUsersPageListsTheirProfileCardsAndPostsAndFollowReachesTheBackend() {
        val list = open(1102)
        waitUntil("Keiko Tanaka's header") { list.row<ProfileCardDetailViewHolder.Header>("the header").nameText.text.toString() == "Keiko Tanaka" }
        waitUntil("her profile card") { list.row<ProfileCardDetailViewHolder.CardList>("the cards").viewPager.adapter?.count == 1 }
        waitUntil("her post") { "We shipped the new design system today." in shownTexts(list.row<ProfileCardDetailViewHolder.Post>("the posts").itemView) }

        // I follow Keiko Tanaka (the seed's following list): the button unfollows, then follows again.
        val follow = { list.row<ProfileCardDetailViewHolder.PostHeader>("the posts' header").followButton }
        val following = { synchronized(backend) { 1102L in backend.postsState.followingPeople[1001L].orEmpty() } }
        waitUntil("the button unfollows") { follow().text.toString() == list.context.getString(R.string.common_action_unfollowing) }
        follow().performClick()
        waitUntil("unfollowed at the backend") { !following() }
        waitUntil("the button follows") { follow().text.toString() == list.context.getString(R.string.common_action_to_follow) }
        follow().performClick()
        waitUntil("followed at the backend") { following() }
    }

    /**
     * A poster's name on the home feed opens their page, which lists their posts, though the feed's pull-down refresh
     * is saved just before (its answer lands while the main thread is busy).
     */
    @Test
    fun aPostersNameOnTheFeedOpensTheirPageWhileTheFeedIsSaved() {
        signInAndStart()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { synchronized(errors) { errors += it } }
        try {
            val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Feed(), false, null)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            fun named(view: View): TextView? = when {
                view is TextView && view.isShown && view.text.toString() == "Keiko Tanaka" -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { named(view.getChildAt(it)) }
                else -> null
            }
            val name = waitFor("Keiko Tanaka's name on her post") { main.findViewById<RecyclerView?>(R.id.home_list)?.let(::named) }
            val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            swipe.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            Thread.sleep(2000)
            name.performClick()
            val next = shadowOf(main).nextStartedActivity
            val list = Robolectric.buildActivity(ProfileCardDetailActivity::class.java, next).setup().get().findViewById<RecyclerView>(R.id.profile_card_list)
            waitUntil("her post") { "We shipped the new design system today." in shownTexts(list.row<ProfileCardDetailViewHolder.Post>("the posts").itemView) }
            assertEquals(emptyList<Throwable>(), synchronized(errors) { errors.toList() })
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** Keiko's and Ken's pages, opened from their names on the feed and each opened again in the same run, show the header, the card and the posts each time. */
    @Test
    @Config(qualifiers = "h4000dp") // a tall feed, so that both posters' names show
    fun pagesOpenedAgainFromTheFeedShowTheirProfileCardAndPosts() {
        synchronized(backend) { backend.postsState.posts[9005L] = PostsState.Post(9005L, 2001, 1103, "Our booth opens at nine.", "2024-04-02T10:00:00+09:00", 0, backend.mapper.createObjectNode()) }
        try {
            signInAndStart()
            val main = Robolectric.buildActivity(MainActivity::class.java,
                MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Feed(), false, null)).setup().get()
            fun named(view: View, name: String): TextView? = when {
                view is TextView && view.isShown && view.text.toString() == name -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { named(view.getChildAt(it), name) }
                else -> null
            }
            val posts = mapOf("Keiko Tanaka" to "We shipped the new design system today.", "Ken Ito" to "Our booth opens at nine.")
            for (name in listOf("Keiko Tanaka", "Ken Ito", "Keiko Tanaka", "Ken Ito")) {
                waitFor("$name's name on the feed") { main.findViewById<RecyclerView?>(R.id.home_list)?.let { named(it, name) } }.performClick()
                val page = Robolectric.buildActivity(ProfileCardDetailActivity::class.java, startedFrom(main, ProfileCardDetailActivity::class.java)).setup()
                val list = page.get().findViewById<RecyclerView>(R.id.profile_card_list)
                waitUntil("$name's header") { list.row<ProfileCardDetailViewHolder.Header>("the header").nameText.text.toString() == name }
                waitUntil("$name's card") { (list.row<ProfileCardDetailViewHolder.CardList>("the cards").viewPager.adapter?.count ?: 0) > 0 }
                waitUntil("$name's post") { posts.getValue(name) in shownTexts(list.row<ProfileCardDetailViewHolder.Post>("the posts").itemView) }
                page.pause().stop().destroy()
            }
        } finally {
            synchronized(backend) { backend.postsState.posts.remove(9005L) }
        }
    }

    @Test
    fun aTeamMemberOpensAUsersPageTheTeamHasNotCollected() {
        backend.joinTeam(TARO_MAIL)
        val list = open(1102)
        waitUntil("her profile card") { list.row<ProfileCardDetailViewHolder.CardList>("the cards").viewPager.adapter?.count == 1 }
        // the team has collected none of her cards and holds no shared memos of her: the page loads them with no connection error
        val activity = list.context as ProfileCardDetailActivity
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(emptyList<AlertDialogFragment>(), activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>())
    }

    @Test
    fun aTeamCardsMenuIconOpensTheMainCardMenu() {
        backend.joinTeam(TARO_MAIL)
        val list = open(1103)
        // Ken Ito's main card in the team is the one Jiro Suzuki added; it comes first, with its footer band and menu.
        val menu = waitFor("the main card's menu icon") {
            list.row<ProfileCardDetailViewHolder.CardList>("the cards").viewPager.getChildAt(0)?.findViewById<View>(R.id.icon_menu)?.takeIf { it.isShown }
        }
        menu.performClick()
        val activity = list.context as ProfileCardDetailActivity
        waitFor("the main-card menu") { activity.supportFragmentManager.fragments.filterIsInstance<ProfileMainCardMenuFragment>().firstOrNull() }
    }

    @Test
    fun mutualAcquaintancesOpenTheirList() {
        backend.setPremium(TARO_MAIL, true)
        val list = open(1102)
        list.row<ProfileCardDetailViewHolder.MutualAcquaintance>("the mutual acquaintances").button.performClick()
        val activity = list.context as ProfileCardDetailActivity
        val dialog = waitFor("the list") { activity.supportFragmentManager.fragments.filterIsInstance<MutualAcquaintanceListDialogFragment>().firstOrNull() }
        waitUntil("Yuki Mori listed") { dialog.mutualAcquaintanceListAdaptor.itemCount > 0 }
        assertEquals("Yuki Mori", (dialog.mutualAcquaintanceListAdaptor.currentList.first() as app.persondetail.PersonState.Person).fullName)
    }
}
