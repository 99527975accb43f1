/*
 * Keeps realmManager as a public property; postItemFactory is only a constructor parameter and is
 * not stored.
 */
package app.feed.mapper

import app.realm.LiveRealm

internal class PostItemFactoryHolder(
    val realmManager: LiveRealm,
    postItemFactory: PostMapper
)
