/*
 * Stateless, empty module that SearchMeFragmentInjector creates afresh on each create call.
 */
package search.ui.injection

class SearchMeFragmentModule
