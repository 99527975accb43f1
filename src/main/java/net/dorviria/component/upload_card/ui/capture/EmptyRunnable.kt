package net.dorviria.component.upload_card.ui.capture

/**
 * A Runnable that does nothing: the callback the capture animators hand to unscheduleSelf.
 */
class EmptyRunnable : Runnable {
    override fun run() {}
}
