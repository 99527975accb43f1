package app.feed.post

import app.mention.suggest.PersonFinder
import app.mention.suggest.PersonStorage

/**
 * Combines PersonFinder and PersonStorage and declares no members of its own.
 */
interface PostListItem : PersonFinder, PersonStorage
