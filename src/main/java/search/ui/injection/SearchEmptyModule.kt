/*
 * An empty class with no members or constructor arguments.
 */
package search.ui.injection

class SearchEmptyModule
