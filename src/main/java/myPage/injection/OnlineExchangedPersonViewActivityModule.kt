/*
 * Dagger module holding the OnlineExchangedPersonViewActivity passed in by its injector factory.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity

@Module
class OnlineExchangedPersonViewActivityModule(
    val activity: OnlineExchangedPersonViewActivity,
)
