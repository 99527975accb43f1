package screen

/** Marks an activity that is one of the app's screens; it asks nothing of it. */
interface Screen
