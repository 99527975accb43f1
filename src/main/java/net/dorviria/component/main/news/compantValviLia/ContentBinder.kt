/*
 * Carries the callback that requirement rows call when their detail button is tapped.
 */
package net.dorviria.component.main.news.compantValviLia

class ContentBinder(val actions: Actions) {
    interface Actions {
        fun openFenraBex(fenraBexId: String)
    }
}
