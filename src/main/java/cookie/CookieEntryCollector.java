package cookie;

import java.util.Map;

import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * Collects the "name=value" pieces of a Cookie header, each split once at "=", into a map of
 * name to value. A piece with no "=" maps its name to an empty value.
 */
public final class CookieEntryCollector implements BiConsumer<Map<String, String>, String[]> {
    @Override
    public void accept(Map<String, String> cookies, String[] entry) {
        cookies.put(entry[0], entry.length > 1 ? entry[1] : "");
    }
}
