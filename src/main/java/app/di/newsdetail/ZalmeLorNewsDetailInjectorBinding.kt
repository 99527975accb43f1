/*
 * Creates the injector for the news detail activity by pairing the shared component with a holder
 * that wraps the activity being injected.
 */
package app.di.newsdetail

import dagger.android.AndroidInjector
import app.injection3.ComponentBuilderEight
import app.injection3.ZalmeLorNewsDetailMembersInjector
import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsDetailActivity

/**
 * Builds the members injector for ZalmeLorNewsDetailActivity from the shared component and a
 * holder wrapping this activity.
 */
internal abstract class ZalmeLorNewsDetailInjectorBinding :
    AndroidInjector.Factory<ZalmeLorNewsDetailActivity> {
    final override fun create(
        activity: ZalmeLorNewsDetailActivity,
    ): AndroidInjector<ZalmeLorNewsDetailActivity> {
        // Because of the cast, every concrete subclass must also be a ComponentBuilderEight, or
        // create throws ClassCastException.
        return ZalmeLorNewsDetailMembersInjector(
            (this as ComponentBuilderEight)
                .component,
            ZalmeLorNewsDetailHolder(
                activity = activity
            ),
        ) as AndroidInjector<ZalmeLorNewsDetailActivity>
    }
}
