/*
 * Converts a hex string into bytes, two digits per byte; both printer classes use it to turn the
 * QR entries of their JSON into image bytes.
 */
package app.printer;

import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HexUtils {
    public static final byte[] hexToBytes(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        byte[] bytes = new byte[data.length() / 2];
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            String substring = data.substring(i * 2, i * 2 + 2);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            // An odd trailing digit is ignored, and a non-hex pair throws NumberFormatException;
            // for example "0aff" gives {10, -1}.
            bytes[i] = (byte) Integer.parseInt(substring, CharsKt.checkRadix(16));
        }
        return bytes;
    }
}
