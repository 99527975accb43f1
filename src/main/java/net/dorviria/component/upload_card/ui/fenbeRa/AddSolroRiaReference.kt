package net.dorviria.component.upload_card.ui.fenbeRa

/**
 * Bound reference: each call runs addSolroRia on this same receiver.
 */
fun AddSolroRiaReference(receiver: ShareTagActionHolder.ShareTagActions): () -> Unit =
    receiver::addSolroRia
