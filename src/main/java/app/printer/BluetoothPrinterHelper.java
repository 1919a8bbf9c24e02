/*
 * Drives one shared ESC/POS printer over Bluetooth. It lists bonded devices, scans for nearby
 * devices for twelve seconds, connects to one device by address, and sends formatted text or
 * images to it. The connection lives in the static fields printer and connectedAddress, so every
 * caller shares it. connect must succeed before text is sent, because flushBuffer and
 * printTestPage skip sending while printer is null. Text collects in a static buffer that is
 * cleared after each send attempt, whether the send worked or not.
 */
package app.printer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import kotlin.collections.MapsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothPrinterHelper {

    /**
     * Collects discovered devices keyed by hardware address in arrival order; repeated broadcasts
     * for the same address overwrite its name instead of adding an entry.
     */
    static final class DeviceFoundReceiver extends BroadcastReceiver {

        private final Map<String, String> foundDevices = new LinkedHashMap<>();

        public final Map<String, String> getFoundDevices() {
            return this.foundDevices;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final boolean deviceFound = Intrinsics.areEqual(
                    BluetoothDevice.ACTION_FOUND, intent.getAction()
            );
            if (deviceFound) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices with an empty address are skipped, and a missing name is stored as
                // "undefined", so discovery results never hold null names.
                if (device.getAddress().length() > 0) {
                    final String name = device.getName();
                    this.foundDevices.put(device.getAddress(), name == null ? "undefined" : name);
                }
            }
        }
    }

    public interface DiscoveryListener {
        void onDevicesFound(Map<String, String> foundDevices);
    }

    /**
     * Shared by every print path; each path clears it in a finally block, so text from a failed
     * print is not carried into the next one.
     */
    private static final StringBuilder logBuffer = new StringBuilder();

    /**
     * Null means no connection; connect sets this and connectedAddress together and clears both
     * before switching to another device.
     */
    private static EscPosPrinter printer;
    private static String connectedAddress;

    public static final BluetoothPrinterHelper INSTANCE = new BluetoothPrinterHelper();

    private BluetoothPrinterHelper() {
    }

    /**
     * Reads the whole file into memory; decodeByteArray returns null for bytes it cannot decode,
     * and loadBitmaps filters those out.
     */
    private final Bitmap loadBitmap(final String path) throws IOException {
        final byte[] bytes = kotlin.io.FilesKt.readBytes(new File(path));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Keeps the order of the receipts list and silently drops files that do not decode, but an
     * unreadable file throws IOException and aborts the whole batch.
     */
    private final List<Bitmap> loadBitmaps(final List<String> receipts) throws IOException {
        final List<Bitmap> bitmaps = new ArrayList<>();
        for (String receipt : receipts) {
            final Bitmap b = loadBitmap(receipt);
            if (b!= null)
            bitmaps.add(b);
        }
        return bitmaps;
    }

    /**
     * The second argument is the paper feed in millimetres. Exceptions are printed and swallowed,
     * so callers cannot tell whether printing worked.
     */
    private final void flushBuffer() {
        try {
            if (printer == null) {
                return;
            }
            printer.printFormattedText(logBuffer.toString(),2);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            kotlin.text.StringsKt.clear(logBuffer);
        }
    }

    /**
     * Unlike flushBuffer, reports failure: it returns false only when sending throws. With no
     * printer connected nothing is sent and the result is still true.
     */
    public final boolean printTestPage() {
        logBuffer.append("[C]==============\n");
        logBuffer.append("[L]\n");
        logBuffer.append("[L]\n");
        boolean result = true;
        try {
            if (printer != null) {
                printer.printFormattedText(logBuffer.toString(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            kotlin.text.StringsKt.clear(logBuffer);
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    public final Map<String, String> getBondedDevices() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        @SuppressLint("MissingPermission") final Iterable<BluetoothDevice> devices = adapter.getBondedDevices();
        final Map<String, String> bound = new LinkedHashMap<>();
        for (BluetoothDevice it : devices) {
            final String address = it.getAddress();
            final String name = it.getName();
            bound.put(address, name);
        }
        return bound;
    }

    @SuppressLint("MissingPermission")
    public final void discoverDevices(final Context ctx, final DiscoveryListener listener) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Cancels any scan already running so that startDiscovery begins a fresh one.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        final boolean started = adapter.startDiscovery();
        // The receiver is registered only when the scan started. The Handler binds to the calling
        // thread's Looper, so this must be called from a thread that has one. After 12 seconds the
        // posted task unregisters the receiver, stops the scan and passes the collected map to the
        // listener.
        if (started) {
            final BroadcastReceiver receiver = new DeviceFoundReceiver();
            ctx.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ctx.unregisterReceiver(receiver);
                    adapter.cancelDiscovery();
                    listener.onDevicesFound(((DeviceFoundReceiver)receiver).getFoundDevices());
                }
            }, TimeUnit.SECONDS.toMillis(12L));
        } else {
            // When the scan could not start, the listener is called at once with an empty map.
            listener.onDevicesFound(MapsKt.emptyMap());
        }
    }

    @SuppressLint("MissingPermission")
    public final boolean connect(final String address) {
        try {
            if (Intrinsics.areEqual(address, connectedAddress) && printer != null) {
                return true;
            }
            Log.e("PosPrinter", String.valueOf(address));
            // Only one connection is kept, so the old one is closed before a new device is tried.
            if (printer != null) {
                connectedAddress = null;
                printer.disconnectPrinter();
                printer = null;
            }
            final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_NONE: {
                    Log.e("PosPrinter", "not bonded");
                    device.createBond();
                    return false;
                }
                case BluetoothDevice.BOND_BONDING: {
                    Log.e("PosPrinter", "bonding");
                    return false;
                }
            }
            // Reached for any other bond state, normally BOND_BONDED.
            Log.e("PosPrinter", "bonded");
            final BluetoothConnection connection = new BluetoothConnection(device);
            connection.connect();
            // Printer resolution 203 dpi, printable width 48 mm, 32 characters per line; these
            // drive text layout and image scaling, so they must match the hardware.
            printer = new EscPosPrinter(connection, 203, 48.0f, 32);
            // Set last, so a failed connect leaves connectedAddress null and the next call
            // retries.
            connectedAddress = address;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * Needs a Bluetooth adapter, because a null adapter is dereferenced here; isBluetoothSupported
     * tells whether one exists.
     */
    public final boolean isBluetoothEnabled() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter.isEnabled();
    }

    /**
     * Decodes the file and embeds it as a centred hex image tag; the conversion uses the connected
     * printer's settings.
     */
    public final void printImage(final String filePath) {
        logBuffer.append("[C]<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, BitmapFactory.decodeFile(filePath)) + "</img>");
        flushBuffer();
    }

    /**
     * Each image is left-aligned and flushed on its own, so one failing send does not stop the
     * rest.
     */
    public final void printImages(final List<String> receipts) throws IOException {
        final List<Bitmap> images = loadBitmaps(receipts);
        for (Bitmap image : images) {
            logBuffer.append("[L]" + "<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, image) + "</img>");
            flushBuffer();
        }
    }
}
