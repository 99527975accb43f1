/*
 * Wraps a HiringListActivity so HiringListActivityInjectorFactory can pass it to
 * HiringListInjector.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity

class HiringListActivityHolder(val activity: HiringListActivity)
