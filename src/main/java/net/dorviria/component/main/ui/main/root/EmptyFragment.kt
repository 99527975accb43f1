/*
 * An empty Fragment subclass with no views or behaviour of its own.
 */
package net.dorviria.component.main.ui.main.root

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
