/*
 * Holds the news detail activity instance for its members injector.
 */
package app.di.newsdetail

import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsDetailActivity

internal class ZalmeLorNewsDetailHolder(
    val activity: ZalmeLorNewsDetailActivity,
)
