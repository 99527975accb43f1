/*
 * Groups two null checks used with dependency injection and a Function3 whose apply turns the
 * social_accounts node of a JSON response into an Observable over that node's elements.
 */
package providers;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.core.Observable;

import functions.Function3;

public final class ModuleHelpers implements Function3 {

    public static void requireBinding(dagger.android.AndroidInjector animatedImageBinder,
                               String classSimpleName,
                               Class<?> bindingType) {
        // Only a null binder fails, and the template must then hold exactly one %s: for example
        // "%s missing" with a type whose canonical name is a.B yields a NullPointerException
        // reading "a.B missing".
        if (animatedImageBinder == null) {
            if (!classSimpleName.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }
            if (classSimpleName.indexOf("%s") == classSimpleName.lastIndexOf("%s")) {
                // String.valueOf turns a null canonical name into the text "null" instead of
                // failing.
                String canonicalName = String.valueOf(bindingType.getCanonicalName());
                throw new NullPointerException(classSimpleName.replace("%s", canonicalName));
            }
            throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
        }
    }

    public static <T> T checkProvidesNotNull(T object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return object;
    }

    @Override
    public Object apply(Object matchResponse) {
        // JsonNode.get returns null when the field is absent, and Observable.fromIterable rejects
        // a null source with NullPointerException.
        return Observable.fromIterable(((JsonNode) matchResponse).get("social_accounts"));
    }
}
