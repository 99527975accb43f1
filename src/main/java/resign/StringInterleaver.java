/*
 * Supplies a current value as a boxed int through get. It also offers a static helper that merges
 * two strings by alternating their characters.
 */
package resign;

import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.la_2;

import app.injection2.CurrentContextProvider;

public final class StringInterleaver implements CurrentContextProvider {
    public static final int stability = 0;

    @Override
    public final Object get() {
        // The result of M is cast to int and then boxed, so get returns an Integer.
        return (int) ((la_2) ia_2.e.get()).M();
    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    public static String interleave(String str, String str2) {
        // For "abc" and "xy" the difference is 1 and the result is "axbyc". For "ab" and "ab" it
        // is "aabb", and two empty strings give an empty result. A second string longer than the
        // first throws, and a null argument throws NullPointerException.
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            // The second string runs out only on the last character, and only when the first
            // string is one longer.
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }
}
