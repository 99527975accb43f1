/*
 * Wraps a LinkViewActivity so the injector receives it as one distinct type.
 */
package app.linkview

import net.dorviria.ui.common.activities.LinkViewActivity

internal class LinkViewActivityHolder(val activity: LinkViewActivity)
