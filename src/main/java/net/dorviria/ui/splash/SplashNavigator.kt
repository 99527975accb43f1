/*
 * Declares how the splash screen can move on. It can open the main activity, optionally at a tab,
 * open main content with one or several intents, start an intent array directly, or start an
 * activity after a delay.
 */
package net.dorviria.ui.splash

import android.content.Intent

import net.dorviria.domain.main.MainTab

interface SplashNavigator {

    /**
     * MainActivity に遷移します。
     */
    fun startMainActivity()

    fun startMainActivity(mainTab: MainTab, sendNotificationsActionLog: Boolean)

    /**
     * [Intent] の配列を使ってアクティビティを起動します。
     */
    fun startActivitiesDirect(intentList: Array<Intent>)

    fun startMainContent(mainTab: MainTab, intent: Intent)

    fun startMainContents(mainTab: MainTab, intentList: List<Intent>)

    /**
     * 指定された [intent] のアクティビティを遅延して起動します。
     */
    fun startDelayActivity(intent: Intent, requestCode: Int)
}
