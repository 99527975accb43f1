package net.dorviria.component.createPost.ui

/**
 * A single flag sets all five menu buttons, both open and closed variants. Each button is read
 * on every call.
 */
class EnabledStateConsumer(val holder: CreatePostMenuController) : mc.e_2<Boolean> {
    override fun accept(isEnable: Boolean) {
        holder.photoLibraryMenuOpenButton.isEnabled = isEnable
        holder.urlLinkMenuOpenButton.isEnabled = isEnable
        holder.hiringLinkMenuOpenButton.isEnabled = isEnable
        holder.photoLibraryMenuClosedButton.isEnabled = isEnable
        holder.urlLinkMenuClosedButton.isEnabled = isEnable
    }
}
