/*
 * Wraps a ColleaguesActivity so ColleaguesActivityInjectorFactory can pass it to
 * ColleaguesActivityInjector.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.ColleaguesActivity

class ColleaguesActivityHolder(val activity: ColleaguesActivity)
