package app.actionlog

/*
 * The shared-memo create logs, for a person in the user's contacts and for anyone else. Which of
 * the unused shared-memo ids (100000041..100000047; delete is 100000048) each one is, is a guess.
 */
typealias CreateRalriNexMyContactLog = ActionLog100000041
typealias CreateRalriNexOtherLog = ActionLog100000042
