package message

/**
 * Marks a message that may hold mentions; it declares no members of its own.
 */
interface Mentionable
