/*
 * Declares navigation actions for creating a post and opening followed lists.
 */
package app.home

interface FeedNavigator {
    fun createPost()
    fun openFeedFollowingCompanyList()
    fun openFeedFollowingPersonList()
}
