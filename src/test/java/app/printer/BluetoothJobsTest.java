/*
 * Tests the Bluetooth calls against Robolectric's shadow adapter as Terminal sets it up: adapter
 * checks, the bonded listing, discovery behind the fine location permission, and printing image
 * files on the bonded ESC/POS printer. The first discovery waits for a permission answer and then
 * adds a delayed line. Printing records each printer action as a line, and the tests compare those
 * lines after stripping the file paths.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import terminal.Terminal;

@RunWith(RobolectricTestRunner.class)
public class BluetoothJobsTest {
    /**
     * Discovery's expected reply, a map from address to name holding the printer and a headset.
     * The bonded listing holds only the printer.
     */
    private static final String DEVICES = "success: {" + Terminal.PRINTER_ADDRESS + "=ESC/POS Printer, "
            + Terminal.OTHER_ADDRESS + "=Headset}";
    private Terminal terminal;

    @Before
    public void start() {
        terminal = new Terminal("none", System.out);
        terminal.start();
    }

    /**
     * Builds printImage arguments: the printer address first, then key and path pairs in the given
     * order. An odd count throws on the missing path.
     */
    private Map<String, String> images(String... keysAndPaths) {
        Map<String, String> arguments = new LinkedHashMap<>();
        arguments.put("address", Terminal.PRINTER_ADDRESS);
        for (int i = 0; i < keysAndPaths.length; i += 2) {
            arguments.put(keysAndPaths[i], keysAndPaths[i + 1]);
        }
        return arguments;
    }

    @Test
    public void adapterFactsAndBondedDevices() {
        assertEquals("success: true", terminal.call("isBluetoothAvailable", null));
        assertEquals("success: true", terminal.call("isBluetoothOn", null));
        assertEquals("success: {" + Terminal.PRINTER_ADDRESS + "=ESC/POS Printer}", terminal.call("findBondedBluetoothDevices", null));
    }

    @Test
    public void discoveryAsksForLocationFirstAndAnswersOnceGrantedOrDenied() {
        // The first discovery asks for permission with request code 1452 and waits. A denial
        // answers an empty map, while a grant runs discovery. Once permission is granted, later
        // calls reply directly, and the clock moves by at least 12 seconds while discovery runs.
        assertEquals("waiting", terminal.call("findBluetoothDevices", null));
        assertEquals("permission request 1452: android.permission.ACCESS_FINE_LOCATION", terminal.lines.get(0));
        terminal.grant(false);
        assertEquals("findBluetoothDevices: success: {}", terminal.lines.get(1));
        terminal.call("findBluetoothDevices", null);
        terminal.grant(true);
        assertEquals("findBluetoothDevices: " + DEVICES, terminal.lines.get(3));
        long before = SystemClock.uptimeMillis();
        assertEquals(DEVICES, terminal.call("findBluetoothDevices", null));
        assertTrue(SystemClock.uptimeMillis() - before >= 12_000);
    }

    /**
     * Shadow whose startDiscovery fails, so discovery has nothing to wait for.
     */
    @Implements(BluetoothAdapter.class)
    public static class ShadowAdapterThatCannotDiscover extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean startDiscovery() {
            return false;
        }
    }

    @Test
    @Config(shadows = ShadowAdapterThatCannotDiscover.class)
    public void discoveryThatCannotStartAnswersAnEmptyMapAtOnce() {
        terminal.call("findBluetoothDevices", null);
        terminal.grant(true);
        assertEquals("findBluetoothDevices: success: {}", terminal.lines.get(1));
        long before = SystemClock.uptimeMillis();
        assertEquals("success: {}", terminal.call("findBluetoothDevices", null));
        // The clock standing still shows the call returns at once when discovery cannot start.
        assertEquals(before, SystemClock.uptimeMillis());
    }

    /**
     * Entries print in the order of the number inside each key, not map order: image2, then
     * receipt9, then receipt10. Image keys print centred and receipt keys left. The 500-pixel-wide
     * receipt is scaled to the 384-dot width, so 40 rows become 30 (40 x 384 / 500 = 30.72,
     * truncated). A separator, two empty lines and a zero feed close the job.
     */
    @Test
    public void printImagePrintsInKeyNumberOrderBatchingReceipts() throws Exception {
        assertEquals("success: 1", terminal.call("printImage", images("receipt10", Images.pngFile(500, 40),
                "receipt9", Images.pngFile(64, 32), "image2", Images.pngFile(16, 16))));
        assertEquals(Arrays.asList("bluetooth printer CENTER: image 16x16", "bluetooth printer: feed 16 dots",
                "bluetooth printer LEFT: image 64x32", "bluetooth printer: feed 16 dots",
                "bluetooth printer LEFT: image 384x30", "bluetooth printer: feed 16 dots",
                "bluetooth printer: text CENTER normal ==============", "bluetooth printer: text LEFT normal ",
                "bluetooth printer: text LEFT normal ", "bluetooth printer: feed 0 dots"), Images.withoutPaths(terminal.lines));
    }

    @Test
    public void printImageAnswersZeroForAKeyWithoutDigitsOrADeviceNotBondedThenPrintsAgain() throws Exception {
        // A key without digits, or an address that is not bonded, replies 0 and prints nothing.
        // The later successful call shows such a failure leaves the printer usable.
        String image = Images.pngFile(16, 16);
        assertEquals("success: 0", terminal.call("printImage", images("receipt", image, "image", image)));
        Map<String, String> notBonded = images("receipt1", image);
        notBonded.put("address", Terminal.OTHER_ADDRESS);
        assertEquals("success: 0", terminal.call("printImage", notBonded));
        assertEquals(List.of(), Images.withoutPaths(terminal.lines));
        assertEquals("success: 1", terminal.call("printImage", images("receipt1", image)));
        assertEquals("bluetooth printer LEFT: image 16x16", Images.withoutPaths(terminal.lines).get(0));
    }
}
