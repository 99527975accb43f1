package app.postdetail

/** MentionEditor of app.mention2 under the package name these callers import. */
typealias MentionEditor = app.mention2.MentionEditor
