/*
 * Specializes ObservableStore to CardDetailItem values and declares no members of its own.
 */
package app.persondetail

import observable.store.ObservableStore

interface ColleagueItemSource : ObservableStore<CardDetailItem>
