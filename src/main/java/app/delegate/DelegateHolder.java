/*
 * Holds one mutable AppCompatDelegate reference in a public field.
 */
package app.delegate;

import androidx.appcompat.app.AppCompatDelegate;

public final class DelegateHolder {
    public AppCompatDelegate appCompatDelegate;
}
