package app.fenrabex.repository

/** The hiring requirements' Realm holder under the name the entry use case takes it by. */
typealias RequirementsRepository = RealmManagerHolder
