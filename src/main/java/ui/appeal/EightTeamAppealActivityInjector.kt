/*
 * Builds the injector for EightTeamAppealActivity by casting itself to
 * EightTeamAppealActivityInjectorImpl. It then creates a subcomponent from that factory's parent
 * component and does not pass the activity argument on.
 */
package ui.appeal

import dagger.android.AndroidInjector
import app.sync.EightTeamAppealActivityInjectorImpl
import app.sync.EightTeamAppealActivitySubcomponentImpl
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity

abstract class EightTeamAppealActivityInjector : AndroidInjector.Factory<EightTeamAppealActivity> {
    final override fun create(activity: EightTeamAppealActivity): AndroidInjector<EightTeamAppealActivity> {
        // 実体は生成された実装クラス
        val factory = this as EightTeamAppealActivityInjectorImpl
        return EightTeamAppealActivitySubcomponentImpl(factory.parentComponent)
    }
}
