/*
 * Inflates the two participant row layouts under a parent and looks up their child views once, so
 * binders can set those views directly on every bind.
 */
package net.dorviria.common.ui.onair

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * root is the inflated row view, which the view holders pass to RecyclerView.
 */
sealed class ParticipantItemBinding(val root: View) {
    class PublicParticipantBinding(parent: ViewGroup) : ParticipantItemBinding(
        AppUiUtils.inflate(parent, R.layout.list_item_public_participant, false)
    ) {
        /**
         * Lookups run once at construction, so each of these ids must exist in
         * list_item_public_participant.
         */
        val userIcon: CircleImageView = root.findViewById(R.id.user_icon)
        val participantTypeIcon: ImageView = root.findViewById(R.id.participant_type_icon)
        val name: TextView = root.findViewById(R.id.name)
        val companyName: TextView = root.findViewById(R.id.company_name)
    }

    class HiddenParticipantBinding(parent: ViewGroup) : ParticipantItemBinding(
        AppUiUtils.inflate(parent, R.layout.list_item_hidden_participant, false)
    ) {
        /**
         * These ids must exist in list_item_hidden_participant, since they are looked up once
         * here.
         */
        val userIcon: CircleImageView = root.findViewById(R.id.user_icon)
        val description: TextView = root.findViewById(R.id.description)
    }
}
