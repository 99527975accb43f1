/*
 * Groups the settings list's view holder kinds under one abstract base. Item and Resign inflate
 * their own layouts from the parent, while Title, FirstTitle and VersionName take a view that is
 * already built.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import util.inflateView

abstract class SettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Title(view: View) : SettingsViewHolder(view)
    class FirstTitle(view: View) : SettingsViewHolder(view)
    /**
     * The action is a public property, so code holding the view holder can read it.
     */
    class Item(parent: ViewGroup, val action: SettingListAdapter.Action) :
            SettingsViewHolder(parent.inflateView(R.layout.fragment_settings_list_item, false))
    class VersionName(view: View) : SettingsViewHolder(view)
    class Resign(parent: ViewGroup, val action: SettingListAdapter.Action) :
            SettingsViewHolder(parent.inflateView(R.layout.fragment_settings_list_item_resign, false))
}
