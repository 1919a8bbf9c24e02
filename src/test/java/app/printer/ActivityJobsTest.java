/*
 * Tests the plugin calls that start other activities or answer through them, driven by a Terminal
 * that records every outgoing line in lines. A call either replies at once or replies "waiting"
 * and later adds a line prefixed with its method name once an answer is fed in. The tests clear
 * lines between steps so that element 0 holds the intent started by the step under test.
 */
package app.printer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import terminal.Terminal;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    private Terminal terminal;

    @Before
    public void start() {
        terminal = new Terminal("none", System.out);
        terminal.start();
    }

    /**
     * Strips the fixed prefix of the recorded start line so that assertions compare only the
     * intent's body. It reads element 0, so callers clear lines before each new call.
     */
    private String started() {
        return terminal.lines.get(0).replaceFirst("^activity: Intent \\{ ", "");
    }

    @Test
    public void eimzoIsAskedWithTheExtrasOfEachRequestAndItsRefusalAnswered() {
        assertEquals("success: true", terminal.call("checkEIMZO", null));
        // The terminal refuses by default, so the signing calls reply at once with code 10 and
        // Access Denied. They still start the activity with the API key and a call-specific bytes
        // extra, and text payloads show up there in base64.
        assertEquals("success: [10, Access Denied]", terminal.call("appendEIMZOSign", "SGVsbG8="));
        assertEquals("cmp=uz.yt.eimzo/.activity.MainActivity (has extras) } for result 101 extras api_key=YOUR_EIMZO_API_KEY"
                + " append_pkcs7=bytes[SGVsbG8=]", started());
        terminal.lines.clear();
        assertEquals("success: [10, Access Denied]", terminal.call("signEIMZOMsg", "hello"));
        assertEquals("cmp=uz.yt.eimzo/.activity.MainActivity (has extras) } for result 101 extras api_key=YOUR_EIMZO_API_KEY"
                + " message=bytes[aGVsbG8=]", started());
        terminal.lines.clear();
        assertEquals("success: [10, Access Denied]", terminal.call("attachTstToEIMZO", Map.of("pkcs7", "AQI=", "tst", "AwQ=", "serial", "1234")));
        assertEquals("cmp=uz.yt.eimzo/.activity.MainActivity (has extras) } for result 101 extras api_key=YOUR_EIMZO_API_KEY"
                + " attach_pkcs7=bytes[AQI=] attach_serial_number=1234 tst=bytes[AwQ=]", started());
    }

    /**
     * Turns refusal off so the call waits, then feeds resultCode and data back as the activity
     * result. Element 0 is the started intent and element 1 is the delayed reply returned here.
     */
    private String eimzoAnswers(int resultCode, Intent data) {
        terminal.eimzoRefuses = false;
        terminal.lines.clear();
        assertEquals("waiting", terminal.call("signEIMZOMsg", "hello"));
        terminal.answer(resultCode, data);
        return terminal.lines.get(1);
    }

    @Test
    public void eimzoResultsBecomeTheirLists() {
        // The reply list starts with the result code (-1 for RESULT_OK). For OK it then holds the
        // signature, the serial number and pkcs7, with byte extras in base64. A null intent leaves
        // only the code.
        assertEquals("signEIMZOMsg: success: [-1, AQI=, 42, AwQ=]", eimzoAnswers(Activity.RESULT_OK, new Intent()
                .putExtra("signature", new byte[]{1, 2}).putExtra("serial_number", "42").putExtra("pkcs7", new byte[]{3, 4})));
        assertEquals("signEIMZOMsg: success: [-1]", eimzoAnswers(Activity.RESULT_OK, null));
        // Other codes add the error class and message joined by a newline. Code 10 without data
        // still reads Access Denied, and RESULT_CANCELED (0) gives none.
        assertEquals("signEIMZOMsg: success: [9, KeyError\nno key]", eimzoAnswers(9, new Intent()
                .putExtra("error_class", "KeyError").putExtra("error_message", "no key")));
        assertEquals("signEIMZOMsg: success: [9]", eimzoAnswers(9, null));
        assertEquals("signEIMZOMsg: success: [10, Access Denied]", eimzoAnswers(10, null));
        assertEquals("signEIMZOMsg: success: [0, none]", eimzoAnswers(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void sunmiScanAnswersTheScannedCodeOrEmptyWhenCancelled() {
        // The scan call waits for the scanner's result, request code 505. Each delayed reply lands
        // after its started intent, hence elements 1 and 3. A null scan answers an empty string.
        assertEquals("waiting", terminal.call("sunmiBarcodeScan", null));
        assertEquals("act=com.summi.scan pkg=com.sunmi.sunmiqrcodescanner } for result 505", started());
        terminal.scan("4780012345678");
        assertEquals("sunmiBarcodeScan: success: 4780012345678", terminal.lines.get(1));
        terminal.call("sunmiBarcodeScan", null);
        terminal.scan(null);
        assertEquals("sunmiBarcodeScan: success: ", terminal.lines.get(3));
    }

    @Test
    public void callsThatNeedTheActivityAreAnsweredWhenItIsGone() {
        // Once leave() has removed the activity, the calls that would need it reply at once with
        // their empty or failing value instead of waiting.
        terminal.leave();
        assertEquals("success: [0, none]", terminal.call("signEIMZOMsg", "hello"));
        assertEquals("success: ", terminal.call("sunmiBarcodeScan", null));
        assertEquals("success: 0", terminal.call("printImage", Map.of("address", Terminal.PRINTER_ADDRESS)));
    }

    @Test
    public void sendToUpdateOpensTheStorePage() {
        // Replies 1 and starts a VIEW intent for the store page. The intent's summary shows its
        // data abbreviated, while the full URI follows it.
        assertEquals("success: 1", terminal.call("sendToUpdate", null));
        assertEquals("act=android.intent.action.VIEW dat=market://details/... } market://details?id=uz.paynet.flagship_mobile", started());
    }
}
