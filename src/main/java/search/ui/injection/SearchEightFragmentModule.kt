/*
 * Stateless, empty module that SearchEightFragmentInjector creates afresh on each create call.
 */
package search.ui.injection

class SearchEightFragmentModule
