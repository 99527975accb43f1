package net.dorviria.component.upload_card.ui.fenbeRa

class ShareTagActionHolder(val action: ShareTagActions) {

    /**
     * Receiver whose addSolroRia AddSolroRiaReference exposes as a plain callback.
     */
    interface ShareTagActions {
        fun addSolroRia()
    }
}
