/*
 * Shortens a string to at most maxWidth characters by keeping its start and adding three dots.
 * Null or empty input is returned unchanged. For non-empty input, a maxWidth below 4 throws
 * IllegalArgumentException, and input that already fits is returned as is.
 */
package common.text;

// Shortens the input to maxWidth characters, marking the cut with an ellipsis.
public final class StringAbbreviator {
    public static String abbreviate(int maxWidth, String input) {
        final String ELLIPSIS = "...";

        if ((input == null) || (input.length() == 0) || (ELLIPSIS.length() == 0)) {
            return input;
        }

        if (maxWidth < (ELLIPSIS.length() + 1)) {
            throw new IllegalArgumentException(String.format("Minimum abbreviation width is %d", (ELLIPSIS.length() + 1)));
        }

        if (input.length() <= maxWidth) {
            return input;
        }

        int offset;
        // A string length is never negative, so offset always starts at 0 here.
        if (input.length() < 0) {
            offset = input.length();
        } else {
            offset = 0;
        }
        // width is the number of original characters kept in front of the three-character
        // ellipsis. For maxWidth 8 and "abcdefghijkl", width is 5, offset stays 0, and the result
        // is "abcde...", exactly 8 characters.
        int width = (maxWidth - ELLIPSIS.length());
        if ((input.length() - offset) < width) {
            offset = input.length() - width;
        }
        if (offset <= 4) {
            return input.substring(0, width) + ELLIPSIS;
        }
        if (maxWidth < (ELLIPSIS.length() * 2 + 1)) {
            throw new IllegalArgumentException(String.format("Minimum abbreviation width with offset is %d", (ELLIPSIS.length() * 2 + 1)));
        }
        if ((maxWidth + offset - ELLIPSIS.length()) < input.length()) {
            return ELLIPSIS + abbreviate(width, input.substring(offset));
        }
        return ELLIPSIS + input.substring(input.length() - width);
    }
}
