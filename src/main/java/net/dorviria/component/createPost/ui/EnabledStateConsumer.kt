package net.dorviria.component.createPost.ui

/**
 * A single flag sets all five menu buttons, both open and closed variants. Each button is read
 * through its value on every call.
 */
class EnabledStateConsumer(val holder: CreatePostMenuController) : mc.e_2<Boolean> {
    override fun accept(isEnable: Boolean) {
        holder.photoLibraryMenuOpenButton.value.isEnabled = isEnable
        holder.urlLinkMenuOpenButton.value.isEnabled = isEnable
        holder.hiringLinkMenuOpenButton.value.isEnabled = isEnable
        holder.photoLibraryMenuClosedButton.value.isEnabled = isEnable
        holder.urlLinkMenuClosedButton.value.isEnabled = isEnable
    }
}
