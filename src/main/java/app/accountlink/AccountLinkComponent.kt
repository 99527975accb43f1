package app.accountlink

/**
 * The activity component of the PIN input screen, as Hilt generates it for
 * AccountLinkForPcPinInputActivity: it injects nothing, so it has no members.
 */
interface AccountLinkComponent
