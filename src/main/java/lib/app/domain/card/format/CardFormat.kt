package lib.app.domain.card.format

import app.util4.joinNonEmpty
import lib.app.presentation.resource.ContextStringProvider
import net.dorviria.domain.card.Card

/** Department and title on one line, as the person detail header shows them. */
fun formatDepartmentAndTitle(card: Card, strings: ContextStringProvider): String =
    joinNonEmpty(strings.context, card.department, card.title, " ")
