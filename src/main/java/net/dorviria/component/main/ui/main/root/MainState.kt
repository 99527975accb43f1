/*
 * Holds the main screen's UI state and writes it to a Parcel by hand so it can be saved and
 * restored. writeToParcel and CREATOR.createFromParcel must keep the fields in the same order.
 * Enums go as their names, the tab list goes as a count followed by each element, nullable objects
 * go as parcelables and the boolean goes as an int.
 */
package net.dorviria.component.main.ui.main.root

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import app.mainroot.AppUpdateState

import navigation.MainTab2

import net.dorviria.domain.main.MainTab

data class MainState(
    val currentTab: MainTab2,
    val tabList: List<MainTab>,
    val dialog: DialogType?,
    val showScreen: ScreenType?,
    val cameraBadgeCount: Int,
    val showFeedBadge: Boolean,
    val myProfileIcon: Bitmap?,
    val appUpdateState: AppUpdateState,
    ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(currentTab.name)
            // The size comes first so the reader can rebuild a list of exactly that many tabs. An
            // empty list writes 0 and is restored as an empty list.
            writeInt(tabList.size)
            tabList.forEach { writeParcelable(it, flags) }
            writeParcelable(dialog, flags)
            writeParcelable(showScreen, flags)
            writeInt(cameraBadgeCount)
            // Written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (showFeedBadge) 1 else 0)
            writeParcelable(myProfileIcon, flags)
            writeString(appUpdateState.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainState> = object : Parcelable.Creator<MainState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): MainState = with(source) {
                MainState(
                    currentTab = MainTab2.valueOf(readString()!!),
                    tabList = List(readInt()) { readParcelable<MainTab>(MainState::class.java.classLoader) },
                    dialog = readParcelable<DialogType>(MainState::class.java.classLoader),
                    showScreen = readParcelable<ScreenType>(MainState::class.java.classLoader),
                    cameraBadgeCount = readInt(),
                    showFeedBadge = readInt() != 0,
                    myProfileIcon = readParcelable<Bitmap>(MainState::class.java.classLoader),
                    appUpdateState = AppUpdateState.valueOf(readString()!!),
                )
            }

            override fun newArray(size: Int): Array<MainState?> = arrayOfNulls(size)
        }
    }
}
