/*
 * Judges whether the code runs on Android from the java.vm.name property. It returns true only
 * when the name contains none of "Java", "OpenJDK" or "Unknown", matched case-sensitively, and a
 * missing property counts as "Unknown".
 */
package app.util4;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class IsAndroidRuntime implements Function0<Boolean> {
    @Override
    @NonNull
    public Boolean invoke() {
        String vmName = System.getProperty("java.vm.name");
        if (vmName == null) {
            vmName = "Unknown";
        }
        return Boolean.valueOf(
                !kotlin.text.StringsKt.contains(vmName, "Java", false)
                        && !kotlin.text.StringsKt.contains(vmName, "OpenJDK", false)
                        && !kotlin.text.StringsKt.contains(vmName, "Unknown", false));
    }
}
