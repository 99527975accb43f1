package exchange3

import app.person2.LinkStatusIcon
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.user.UserIcon
import option.Option

/** The person a card was just exchanged with online, as the exchange result screen shows them. */
data class OnlineExchangedPerson(
    val userName: String,
    val linkStatusIcon: LinkStatusIcon,
    val companyName: String,
    val departmentAndTitle: String,
    val userIcon: Option<UserIcon>,
    val cardImage: CardImage,
)
