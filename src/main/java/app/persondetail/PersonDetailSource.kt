/*
 * Specializes ObservableStore to CardDetailItem values, the same type argument ColleagueItemSource
 * uses, adding no members.
 */
package app.persondetail

import observable.store.ObservableStore

interface PersonDetailSource : ObservableStore<CardDetailItem>
