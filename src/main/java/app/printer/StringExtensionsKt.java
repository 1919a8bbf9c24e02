/*
 * Strips every character outside 0-9; for example "a1-b2 3" becomes "123".
 */
package app.printer;

public final class StringExtensionsKt {

    public static final String removeNonDigits(final String text) {
        return new kotlin.text.Regex("[^0-9]+").replace(text, "");
    }
}
