// Stand-in for a Bluetooth ESC/POS printer (a device): it reads what arrives on the RFCOMM socket and shows the
// ESC/POS commands it understands: alignment, text lines, raster images (GS v 0) and paper feed. As on a device,
// each socket is new and takes writes only while it is connected.
package terminal;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Each constructor pipes into a 64 MiB buffer and makes its writing end the static wire, so all
 * sockets feed the printer built last; read drains and interprets it, keeping alignment across
 * reads.
 */
final class BluetoothPrinter {
    private static final String[] ALIGN = {"LEFT", "CENTER", "RIGHT"};
    private static PipedOutputStream wire;
    private final Terminal terminal;
    private final PipedInputStream received;
    private int alignment;

    BluetoothPrinter(Terminal terminal) {
        this.terminal = terminal;
        try {
            received = new PipedInputStream(64 << 20);
            wire = new PipedOutputStream(received);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric's device hands out one shared socket that stays writable when closed; this one does not. */
    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            shadowOf(socket).setOutputStream(new PipedOutputStream() {
                @Override
                public void write(byte[] bytes, int offset, int length) throws IOException {
                    if (!socket.isConnected()) {
                        throw new IOException("socket closed");
                    }
                    wire.write(bytes, offset, length);
                }
            });
            return socket;
        }
    }

    /** Shows everything that has arrived since the last read. */
    void read() {
        byte[] bytes;
        try {
            int available = received.available();
            if (available == 0) {
                return;
            }
            bytes = new byte[available];
            received.read(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            // ESC @ is only skipped here; on a printer it also resets the alignment to left, which
            // this one keeps.
            if (b == 0x1B && bytes[i + 1] == 0x40) {
                i++;
            } else if (b == 0x1B && bytes[i + 1] == 0x61) {
                alignment = bytes[i + 2];
                i += 2;
            } else if (b == 0x1B && bytes[i + 1] == 0x4A) {
                terminal.show("bluetooth printer: feed " + (bytes[i + 2] & 0xFF) + " dots");
                i += 2;
            } else if (b == 0x1D && bytes[i + 1] == 0x76 && bytes[i + 2] == 0x30) {
                // The mode byte at i + 3 is never read, so double-width or double-height raster
                // modes print at normal size, unlike a printer.
                int widthBytes = (bytes[i + 4] & 0xFF) | (bytes[i + 5] & 0xFF) << 8;
                int height = (bytes[i + 6] & 0xFF) | (bytes[i + 7] & 0xFF) << 8;
                Bitmap image = Bitmap.createBitmap(widthBytes * 8, height, Bitmap.Config.ARGB_8888);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < widthBytes * 8; x++) {
                        boolean dark = (bytes[i + 8 + y * widthBytes + x / 8] & (0x80 >> (x % 8))) != 0;
                        image.setPixel(x, y, dark ? Color.BLACK : Color.WHITE);
                    }
                }
                terminal.showImage("bluetooth printer " + ALIGN[alignment], image);
                i += 7 + widthBytes * height;
            } else if (b == 0x0A) {
                terminal.showText("bluetooth printer", ALIGN[alignment], "normal", new String(text.toByteArray(), Charset.forName("windows-1252")));
                text.reset();
            } else {
                text.write(b);
            }
        }
    }
}
