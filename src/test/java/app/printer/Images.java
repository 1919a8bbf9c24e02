/*
 * Test helpers that make PNG checkerboards as bytes, as a hex string for receipt JSON, or as a
 * temporary file for printImage. A filter drops the printed files' paths from recorded lines.
 */
package app.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** PNG images for the tests: a black and white checkerboard; and printed lines without their PNG's path. */
final class Images {
    private Images() {
    }

    static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The image is made of 4x4 squares that alternate. For example, pixel (5,0) gives
                // 5/4 + 0/4 = 1, which is odd, so it is white.
                bitmap.setPixel(x, y, (x / 4 + y / 4) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static String pngHex(int width, int height) {
        StringBuilder hex = new StringBuilder();
        for (byte b : png(width, height)) {
            // The formatter renders a negative byte as its unsigned value, so each byte gives
            // exactly two lowercase digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static String pngFile(int width, int height) throws IOException {
        File file = File.createTempFile("image", ".png");
        // The file is removed only when the JVM exits, so it stays readable for the whole test.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(width, height));
        }
        return file.getPath();
    }

    static List<String> withoutPaths(List<String> lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            // Removes a space plus the path under target/prints/ up to the next whitespace, so
            // lines compare without file names.
            printed.add(line.replaceAll(" target/prints/\\S+", ""));
        }
        return printed;
    }
}
