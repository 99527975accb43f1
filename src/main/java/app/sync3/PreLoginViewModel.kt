package app.sync3

/** The sign-in session (LoginSession) under the name its step handlers use. */
typealias PreLoginViewModel = LoginSession
