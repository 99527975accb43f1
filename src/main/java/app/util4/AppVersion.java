/*
 * Parses a dotted version string into a list of integers and orders versions part by part, so
 * "1.10" sorts after "1.9". Equality goes through compareTo, and hashCode hashes the rebuilt
 * dotted string, so "1.02" and "1.2" are equal with equal hashes.
 */
package app.util4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class AppVersion implements Comparable<AppVersion> {
    @Nullable
    public final ArrayList<Integer> parts;

    public AppVersion(@NonNull String str) {
        String[] splitStr = str.split("\\.");
        ArrayList<Integer> parts = null;
        // split never returns null here. It yields an empty array only for input made of dots
        // alone, such as "..", and then parts stays null.
        if (splitStr != null && splitStr.length != 0) {
            ArrayList<Integer> integers = new ArrayList<>();
            for (String part : splitStr) {
                // Integer.valueOf throws NumberFormatException on any non-numeric part, for
                // example "1.a".
                integers.add(Integer.valueOf(part));
            }
            parts = integers;
        }
        this.parts = parts;
    }

    @Override
    public int compareTo(@NonNull AppVersion other) {
        if (this.parts == null) {
            // A null parts list sorts before every parsed version, and two null lists compare
            // equal.
            return other.parts == null ? 0 : -1;
        }
        if (other.parts == null) {
            return 1;
        }
        int lengthCompare = Math.min(this.parts.size(), other.parts.size());
        for (int i = 0; i < lengthCompare; i++) {
            // Returns the raw difference of the first unequal part, for example "1.3" against
            // "1.10" gives 3 - 10 = -7. Callers should rely only on the sign.
            int delta = this.parts.get(i).intValue() - other.parts.get(i).intValue();
            if (delta != 0) {
                return delta;
            }
        }
        // With a shared prefix the longer version is greater: "1.2" against "1.2.0" gives 2 - 3 =
        // -1.
        return this.parts.size() - other.parts.size();
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof AppVersion) && compareTo((AppVersion) other) == 0;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        ArrayList<Integer> arrayList = this.parts;
        if (arrayList == null) {
            return "";
        }
        String sb = "";
        for (int n = 0; n < arrayList.size(); n++) {
            if (n > 0) {
                sb = sb + ".";
            }
            sb = new StringBuilder(sb).append(arrayList.get(n).toString()).toString();
        }
        return sb;
    }
}
