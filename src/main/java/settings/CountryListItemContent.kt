/*
 * Renders one row of a lazy country list. It draws the item at the given index full width with the
 * click callback, followed by a peach divider indented 16 dp.
 */
package settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.EightColors
import functional.LazyItemContentFunction
import net.dorviria.component.myPage.ui.settings.settingCountry.CountryListItem
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewState

class CountryListItemContent(
    val items: List<SettingCountryViewState.CountryItem>,
    val onCountryClick: (SettingCountryViewState.Country) -> Unit,
    val countries: List<SettingCountryViewState.Country>,
) : LazyItemContentFunction {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val item = items[index]
        CountryListItem(
            Modifier.fillMaxWidth(),
            item,
            onCountryClick,
        )
        // No divider below the last row
        if (index != countries.lastIndex) {
            Divider(color = EightColors.peach, startIndent = 16.dp)
        }
    }
}
