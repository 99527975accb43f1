/*
 * Implements b3_2 by returning the result of g() on the la_2 object that ia_2.e.get() yields.
 */
package app.lambda;

import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.la_2;

import app.injection2.b3_2;

public final class ShareIdProvider implements b3_2 {
    public static final int ID = 0;

    @Override
    public Object a() {
        return ((la_2) ia_2.e.get()).g();
    }
}
