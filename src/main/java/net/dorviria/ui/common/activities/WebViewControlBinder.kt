/*
 * Holds a MenuOpener callback, which LinkViewActivity implements by showing its menu dialog.
 */
package net.dorviria.ui.common.activities

class WebViewControlBinder(val action: MenuOpener) {
    interface MenuOpener {
        fun openMenu()
    }
}
