package app.home.badge

import observable.store.StateSource

/** The home tab's badge state, read now or observed (the main screen shows the feed badge from it). */
interface HomeBadgeStateSource : StateSource<HomeBadge>
