// Stand-in for the ESC/POS Bluetooth printer library (not served): a printer that turns formatted text ([L],
// [C], [R] line tags, <img>hex</img> images) into ESC/POS commands.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class EscPosPrinter {
    private final BluetoothConnection connection;
    private final int dpi;
    private final int widthPx;

    public EscPosPrinter(BluetoothConnection connection, int dpi, float widthMM, int charsPerLine) {
        this.connection = connection;
        this.dpi = dpi;
        this.widthPx = Math.round(widthMM * dpi / 25.4f);
    }

    public int getPrinterWidthPx() {
        return widthPx;
    }

    /** Prints the formatted text, then feeds the paper by feedMM millimetres. */
    public EscPosPrinter printFormattedText(String text, int feedMM) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1B, 0x40});
        for (String line : text.split("\n")) {
            int align = line.startsWith("[C]") ? 1 : line.startsWith("[R]") ? 2 : 0;
            if (line.matches("^\\[[LCR]].*")) {
                line = line.substring(3);
            }
            out.write(new byte[]{0x1B, 0x61, (byte) align});
            int image = line.indexOf("<img>");
            if (image >= 0) {
                String hex = line.substring(image + 5, line.indexOf("</img>"));
                for (int i = 0; i + 1 < hex.length(); i += 2) {
                    out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
                }
            } else {
                out.write(line.getBytes(Charset.forName("windows-1252")));
                out.write(0x0A);
            }
        }
        out.write(new byte[]{0x1B, 0x4A, (byte) Math.min(255, Math.round(feedMM * dpi / 25.4f))});
        connection.write(out.toByteArray());
        return this;
    }

    /** Disconnects from the printer. */
    public void disconnectPrinter() throws IOException {
        connection.disconnect();
    }
}
