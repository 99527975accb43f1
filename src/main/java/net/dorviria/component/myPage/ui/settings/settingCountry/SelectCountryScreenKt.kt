/*
 * Draws a country selection screen from one view state: a top bar with a back action, a list of
 * countries, a confirmation dialog while the state holds a pending save, and a progress overlay
 * while work is in progress. The composables keep no state of their own. A tap on a row only
 * reports that row's country through onCountrySelected, and the check mark and dialog reflect
 * whatever state is passed in next. CountryList builds one CountryListItem per entry.
 * SaveCountryAlertDialog hands its pending country to the OK button, so confirming reports the
 * country that was shown in the dialog.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.EightColors
import net.dorviria.R
import ui.progress.EightProgressOverlay
import cytatia.touch.VerticalSpacer
import settings.SelectCountryScreenContent

/**
 * 国選択画面
 *
 * @param settingCountryState 表示用Stateクラス
 * @param onCountrySelected 国選択時のアクション
 * @param onConfirmSave 国選択保存ダイアログ OK
 * @param onDismissSave 国選択保存ダイアログ CANCEL
 * @param onBack 前画面に戻る
 */
@Composable
fun SelectCountryScreen(
    settingCountryState: SettingCountryViewState,
    onCountrySelected: (SettingCountryViewState.Country) -> Unit,
    onConfirmSave: (SettingCountryViewState.Country) -> Unit,
    onDismissSave: () -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar ={ SelectCountryScreenContent(onBackClicked = onBack) },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(EightColors.lightRed),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VerticalSpacer(16, Modifier)

                // メイン表示領域
                CountryList(countries = settingCountryState.countryItemList, onCountrySelected)

                // A weighted spacer takes the vertical space left in the column after the list is
                // measured.
                Spacer(modifier = Modifier.weight(1F))
            }
        },
    )

    // 保存ダイアログ
    settingCountryState.saveCountryAlertDialog?.let {
        // The dialog is composed only while saveCountryAlertDialog is non-null, so it closes only
        // once a later state clears that field.
        SaveCountryAlertDialog(
            pendingCountry = it.country,
            onConfirm = onConfirmSave,
            onDismiss = onDismissSave,
        )
    }

    // Progress
    if (settingCountryState.inProgress) {
        // This is called during composition, so it runs again on every recomposition while
        // inProgress is true.
        EightProgressOverlay.show()
    }
}

/**
 * 国のリスト表示部
 *
 * @param countries 国リストデータ
 * @param onCountrySelected 国選択時のアクション
 */
@Composable
fun CountryList(
    countries: List<SettingCountryViewState.CountryItem>,
    onCountrySelected: (SettingCountryViewState.Country) -> Unit,
) {
    LazyColumn (
        modifier =
            Modifier.background(EightColors.white),
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(
            items = countries,
            itemContent = { countryItem ->
                CountryListItem(
                    modifier = Modifier,
                    item = countryItem,
                    onCountrySelected = onCountrySelected,
                )
            }
        )
    }
}

/**
 * 国リストアイテム部
 *
 * @param modifier Modifier
 * @param item 表示アイテム
 * @param onCountrySelected 国選択時のアクション
 */
@Composable
fun CountryListItem(
    modifier: Modifier,
    item: SettingCountryViewState.CountryItem,
    onCountrySelected: (SettingCountryViewState.Country) -> Unit,
) {
    Row(
        modifier = modifier
            .clickable {
                // The row reports the item's country, not the item, and isSelected is left for the
                // caller's next state to update.
                onCountrySelected(item.country)
            }
            .padding(start = 16.dp, end = 12.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all the width the check icon does not use, which keeps the
        // icon at the row's end.
        Text(
            item.country.name,
            style = TextStyle(
                color = EightColors.gray,
                fontSize = 16.sp,
            ),
            modifier = Modifier.weight(1f),
        )
        // Only the selected item shows the check icon, and its null contentDescription marks it as
        // decorative for accessibility.
        if (item.isSelected) {
            Image(
                painterResource(id = R.drawable.check_setting_icon),
                contentDescription = null,
            )
        }
    }
}

/**
 * 国選択時の確認ダイアログ
 *
 * @param pendingCountry 変更する国
 * @param onConfirm OKを押した時のコールバック
 * @param onDismiss CANCEL等でダイアログを閉じる場合のコールバック
 */
@Composable
fun SaveCountryAlertDialog(
    pendingCountry: SettingCountryViewState.Country,
    onConfirm: (SettingCountryViewState.Country) -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap outside the dialog, the back action and the Cancel button all end in onDismiss, while
    // only OK calls onConfirm with pendingCountry.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { SaveCountryOkButton(onConfirm, pendingCountry) },
        dismissButton = { SaveCountryCancelButton(onDismiss) },
        text = { SaveCountryMessage(pendingCountry) },
        backgroundColor = EightColors.white,
    )
}
