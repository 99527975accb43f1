/*
 * Forwards a tab selection to the view model's selectTab. The when maps each of the four tab
 * values to itself and has no else branch, so it stops compiling if MainTab2 gains a value.
 */
package net.dorviria.component.main.ui.main.root

import navigation.MainTab2

class TabSelectionHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(event: MainTab2) {
        // Each tab is mapped explicitly before it is selected
        val tab = when (event) {
            MainTab2.CARD_EXCHANGE -> MainTab2.CARD_EXCHANGE
            MainTab2.CONTACTS -> MainTab2.CONTACTS
            MainTab2.MY_PAGE -> MainTab2.MY_PAGE
            MainTab2.NEWS -> MainTab2.NEWS
        }
        viewModel.selectTab(tab)
    }
}
