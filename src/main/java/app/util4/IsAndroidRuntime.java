package app.util4;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class IsAndroidRuntime implements Function0 {
    @Override
    @NonNull
    public Object invoke() {
        String vmName = System.getProperty("java.vm.name");
        // A missing property is treated as Unknown, which is then checked like any other name.
        if (vmName == null) {
            vmName = "Unknown";
        }
        return Boolean.valueOf(
                !kotlin.text.s_2.m(vmName, "Java", false)
                        && !kotlin.text.s_2.m(vmName, "OpenJDK", false)
                        && !kotlin.text.s_2.m(vmName, "Unknown", false));
    }
}
