package h30

/** Marks an activity as a full screen of its own; it declares no members and nothing reads one from it. */
interface ScreenMarker
