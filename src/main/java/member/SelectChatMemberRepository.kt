package member

import app.preferences.AppPreferences

/**
 * The chat members being selected, kept in the app preferences as checkRoomMembersList.
 */
class SelectChatMemberRepository(val preferences: AppPreferences)
