package net.dorviria.component.myPage.ui.settings.talmerel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property isWriteButtonEnabled 書き込みボタンの活性/非活性を表す
 * @property dialogType ダイアログに表示する内容を表す
 */
@Parcelize
data class TalmeRelState(
    val isWriteButtonEnabled: Boolean = false,
    val dialogType: DialogType? = null,
) : Parcelable
