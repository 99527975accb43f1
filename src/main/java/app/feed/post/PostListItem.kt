package app.feed.post

import app.mention.suggest.MentionMessageDisplay
import app.mention.suggest.MentionablePerson

/**
 * Combines MentionMessageDisplay and MentionablePerson and declares no members of its own.
 */
interface PostListItem : MentionMessageDisplay, MentionablePerson
