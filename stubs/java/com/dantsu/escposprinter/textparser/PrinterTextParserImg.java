// Stand-in for the ESC/POS Bluetooth printer library (not served): a bitmap as the hex of an ESC/POS raster
// image command (GS v 0), fitted to the printer's width.
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.EscPosPrinter;

/**
 * Rows pack eight pixels a byte, leftmost pixel in the high bit; a bit is set only where alpha
 * exceeds 127 and weighted luminance is under 128.
 */
public final class PrinterTextParserImg {
    private PrinterTextParserImg() {
    }

    public static String bitmapToHexadecimalString(EscPosPrinter printer, Bitmap bitmap) {
        if (bitmap.getWidth() > printer.getPrinterWidthPx()) {
            int height = Math.max(1, bitmap.getHeight() * printer.getPrinterWidthPx() / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, printer.getPrinterWidthPx(), height, true);
        }
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        int height = bitmap.getHeight();
        StringBuilder hex = new StringBuilder();
        appendBytes(hex, 0x1D, 0x76, 0x30, 0x00, widthBytes & 0xFF, widthBytes >> 8, height & 0xFF, height >> 8);
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < widthBytes; xByte++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < bitmap.getWidth() && isDark(bitmap.getPixel(x, y))) {
                        value |= 0x80 >> bit;
                    }
                }
                appendBytes(hex, value);
            }
        }
        return hex.toString();
    }

    private static boolean isDark(int pixel) {
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return Color.alpha(pixel) > 127 && luminance < 128;
    }

    private static void appendBytes(StringBuilder hex, int... bytes) {
        for (int b : bytes) {
            hex.append(String.format("%02X", b));
        }
    }
}
