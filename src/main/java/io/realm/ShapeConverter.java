/*
 * Appends a prefix, number and suffix to a builder, and maps p3.d values by rewrapping a p3.a_2 as
 * a p3.c_2 built from its a field, returning any other value unchanged.
 */
package io.realm;

import com.google.android.material.carousel.MaskableFrameLayout;

public final class ShapeConverter implements com.google.android.material.shape.b.b_2 {
    public static void appendWithNumber(String prefix, long value, String suffix, StringBuilder builder) {
        builder.append(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    @Override
    public p3.d a(p3.d size) {
        int layoutValue = MaskableFrameLayout.q;
        return size instanceof p3.a_2 ? new p3.c_2(((p3.a_2) size).a) : size;
    }
}
