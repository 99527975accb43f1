package talmerel

import androidx.compose.runtime.Stable

@Stable
internal interface SettingActions {
    fun onBack()
    fun onWriteTag()
}
