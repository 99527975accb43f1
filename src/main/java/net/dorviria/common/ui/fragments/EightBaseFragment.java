/*
 * Declares an empty Fragment subclass that adds nothing to androidx's Fragment.
 */
package net.dorviria.common.ui.fragments;

import androidx.fragment.app.Fragment;

public class EightBaseFragment extends Fragment {
}
