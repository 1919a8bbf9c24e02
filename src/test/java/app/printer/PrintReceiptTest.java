/*
 * Tests printReceipt for each printer kind the Terminal can simulate by comparing the recorded
 * printer actions for one receipt: a centred text, a left text and a QR PNG given as hex. Each
 * test first starts the terminal with a kind and collects the replies of the four printer checks.
 * Those replies are what tell the plugin which printer to use.
 */
package app.printer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import terminal.Terminal;

@RunWith(RobolectricTestRunner.class)
public class PrintReceiptTest {
    /**
     * The two texts carry different sizes, yet only the uzkassa kind uses them. The sunmi and ipos
     * kinds print both at 24.
     */
    private static final String RECEIPT = "[{\"type\":\"data\",\"align\":\"CENTER\",\"info\":\"Hello\",\"size\":24},"
            + "{\"type\":\"data\",\"align\":\"LEFT\",\"info\":\"Total 5000\",\"size\":20},"
            + "{\"type\":\"qrcode\",\"info\":\"" + Images.pngHex(21, 21) + "\"}]";

    private Terminal terminal;

    /** The replies of checkTopWisePrinter, checkSunMIPrinter, checkUzkassaPrinter and checkMilestonePrinter. */
    private List<String> start(String kind) {
        terminal = new Terminal(kind, System.out);
        terminal.start();
        List<String> replies = new ArrayList<>();
        for (String check : new String[]{"checkTopWisePrinter", "checkSunMIPrinter", "checkUzkassaPrinter", "checkMilestonePrinter"}) {
            // Strips the success prefix, leaving the bare value of each check.
            replies.add(terminal.call(check, null).replace("success: ", ""));
        }
        return replies;
    }

    private List<String> print(String receipt) {
        terminal.lines.clear();
        assertEquals("success: 1", terminal.call("printReceipt", receipt));
        // The reply is 1 whatever happens, even with no printer.
        return Images.withoutPaths(terminal.lines);
    }

    @Test
    public void topwisePrintsTheLogoThenQrImagesAndTheTextsDrawnAsOneImage() {
        // This kind prints the logo and QR images as they come, but renders all texts into one
        // 384x144 image that prints last.
        assertEquals(Arrays.asList("0", "false", "4", "false"), start("topwise"));
        assertEquals(Arrays.asList("topwise: image 312x84", "topwise: image 21x21", "topwise: image 384x144"), print(RECEIPT));
    }

    @Test
    public void topwiseStopsAtAnAlignThatIsNoAlignName() {
        start("topwise");
        // An align that is not an exact uppercase constant name fails the enum lookup. That stops
        // the job after the logo, and the failure is reported through the print listener.
        assertEquals(Arrays.asList("topwise: image 312x84", "topwise: the print listener failed: java.lang.IllegalArgumentException: "
                        + "No enum constant com.topwise.cloudpos.aidl.printer.Align.center"),
                print("[{\"type\":\"data\",\"align\":\"center\",\"info\":\"Hello\"}]"));
    }

    @Test
    public void sunmiPrintsTheLogoTextsAndQr() {
        assertEquals(Arrays.asList("-1", "true", "4", "false"), start("sunmi"));
        // Logo scaled to 312x84 and a wrap, texts at 24 ending in a newline, the QR and a wrap,
        // then three wraps at the end.
        assertEquals(Arrays.asList("sunmi: image 312x84", "sunmi: line wrap 1", "sunmi: text CENTER 24.0 Hello\\n",
                "sunmi: text LEFT 24.0 Total 5000\\n", "sunmi: image 21x21", "sunmi: line wrap 1", "sunmi: line wrap 3"), print(RECEIPT));
    }

    @Test
    public void uzkassaSendsTheContentToItsPrinterService() {
        assertEquals(Arrays.asList("-1", "false", "0", "false"), start("uzkassa"));
        // Spacing items follow the logo, the texts and the QR, and each text keeps its own size.
        assertEquals(Arrays.asList("uzkassa: image 312x84", "uzkassa: SpacePrintData", "uzkassa: text CENTER 24 Hello",
                "uzkassa: text LEFT 20 Total 5000", "uzkassa: SpacePrintData", "uzkassa: image 21x21", "uzkassa: SpacePrintData"),
                print(RECEIPT));
    }

    @Test
    public void uzkassaAnswersAnErrorForAnEntryWithoutSize() {
        start("uzkassa");
        // A data entry without size makes this kind reply an error carrying the JSON exception's
        // message.
        assertEquals("error: error No value for size",
                terminal.call("printReceipt", "[{\"type\":\"data\",\"align\":\"CENTER\",\"info\":\"Hello\"}]"));
    }

    @Test
    public void iposPrintsTheLogoAlignedTextsAndQrThenPerformsThePrint() {
        assertEquals(Arrays.asList("-1", "false", "4", "true"), start("ipos"));
        // Blank lines of height 20 take the place of wraps, and a final print call feeds 120.
        assertEquals(Arrays.asList("ipos: image 312x84", "ipos: blank lines 1 of 20", "ipos: text CENTER Tahoma 24 Hello\\n",
                "ipos: text LEFT Tahoma 24 Total 5000\\n", "ipos: image 21x21", "ipos: blank lines 1 of 20", "ipos: print, feed 120"),
                print(RECEIPT));
    }

    @Test
    public void withoutPrinterNothingPrintsAndTheReplyIsStillOne() {
        assertEquals(Arrays.asList("-1", "false", "4", "false"), start("none"));
        // With no printer detected nothing is recorded.
        assertEquals(List.of(), print(RECEIPT));
    }
}
