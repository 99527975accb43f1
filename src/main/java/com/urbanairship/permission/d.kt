/*
 * Sealed hierarchy of three cases: a_2 instances, SystemSettings, and None.
 */
package com.urbanairship.permission

internal sealed class d {
    class a_2 : d()

    data object SystemSettings : d()

    data object None : d()
}
