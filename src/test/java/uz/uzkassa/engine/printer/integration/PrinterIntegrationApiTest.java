/*
 * Tests PrinterIntegrationApi and UzkassaPrinter's status code against a content provider at the
 * integration authority. The provider records the projection it is queried with and answers one
 * row whose result column holds the JSON in answer. Requests travel as JSON inside the projection,
 * and answers decode into a PrinterResult holding either data or a PrinterStatus error. Queries
 * happen only once the printer package is installed.
 */
package uz.uzkassa.engine.printer.integration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import app.printer.UzkassaPrinter;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import uz.uzkassa.engine.printer.integration.model.content.PrintContentData;
import uz.uzkassa.engine.printer.integration.model.data.print.*;
import uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams;
import uz.uzkassa.engine.printer.integration.model.message.PrintMessage;
import uz.uzkassa.engine.printer.integration.response.PrinterResult;
import uz.uzkassa.engine.printer.integration.response.status.PrinterStatus;
import uz.uzkassa.engine.printer.integration.utils.JsonExtensionsKt;

@RunWith(RobolectricTestRunner.class)
public class PrinterIntegrationApiTest {
    /**
     * Static because Robolectric creates the provider itself. Tests set answer before a call and
     * read projection after it.
     */
    static String answer;
    static String[] projection;

    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Keeps the projection, since requests are carried in it, and answers a single result row.
         * A null answer gives a row with a null cell.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            projection = p;
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{answer});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Json json = JsonExtensionsKt.getActual(Json.Default);
    private Application app;
    private PrinterIntegrationApi api;

    @Before public void setUp() {
        // Reset so a test can tell whether the provider was queried at all.
        projection = null;
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(Provider.class).create(BuildConfig.INTEGRATION_AUTHORITY);
        api = new PrinterIntegrationApi(app);
        // Gives the plugin's printer this API so its status code calls go through the provider.
        UzkassaPrinter.setApi(api);
    }

    /**
     * Installs a package under the printer application id, so the API finds the printer app
     * present.
     */
    private void installPrinterApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = BuildConfig.PRINTER_APPLICATION_ID;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test public void statusCodeFollowsTheAnsweredStatus() {
        installPrinterApp();
        // Expected code per PrinterStatus ordinal: the first five give 1 to 5, the sixth gives 0
        // and the seventh gives -1. An answer holding only isInitialized true gives 0, and a null
        // answer gives -1.
        int[] codes = {1, 2, 3, 4, 5, 0, -1}; // in PrinterStatus order
        for (PrinterStatus status : PrinterStatus.values()) {
            answer = "{\"status\":\"" + status + "\"}";
            assertEquals(status.name(), codes[status.ordinal()], UzkassaPrinter.companion.getPrinterStatusCode());
        }
        answer = "{\"isInitialized\":true}";
        assertEquals(0, UzkassaPrinter.companion.getPrinterStatusCode());
        answer = null;
        assertEquals(-1, UzkassaPrinter.companion.getPrinterStatusCode());
    }

    @Test public void withoutThePrinterAppNothingIsAsked() {
        // With no printer package, isInitialized fails with APP_NOT_DEFINED and the status code is
        // 4. Projection stays null because the provider is never queried.
        assertEquals(PrinterStatus.APP_NOT_DEFINED, api.isInitialized().errorOrNull());
        assertEquals(4, UzkassaPrinter.companion.getPrinterStatusCode());
        assertNull(projection);
    }

    @Test public void printSendsItsItemsAndSuccessAnswersTrue() {
        installPrinterApp();
        PrintContentData content = new PrintContentData();
        content.add(new TextSinglePrintData("Hi", 24, TextAlignmentPrintParams.LEFT, true));
        content.add(new SpacePrintData());
        answer = "{\"status\":\"SUCCESS\"}";
        PrinterResult<Boolean> result = api.print(content);
        assertEquals(Boolean.TRUE, result.dataOrThrow());
        assertEquals(Boolean.TRUE, result.dataOrNull());

        // The request is a single projection entry. It is a PrintMessage whose type is the content
        // class name and whose value is the item list as JSON, each item tagged with its class.
        assertEquals(1, projection.length);
        PrintMessage message = json.decodeFromString(PrintMessage.Companion.serializer(), projection[0]);
        assertEquals(PrintContentData.class.getName(), message.getType());
        List<PrintData> items = json.decodeFromString(BuiltinSerializersKt.ListSerializer(PrintData.Companion), message.getValue());
        TextSinglePrintData text = (TextSinglePrintData) items.get(0);
        assertEquals("Hi", text.getText());
        assertEquals(24, text.getFontSize());
        assertEquals(TextAlignmentPrintParams.LEFT, text.getAlignmentParams());
        assertTrue(text.isBold());
        assertTrue(items.get(1) instanceof SpacePrintData);
        assertEquals(2, items.size());
    }

    @Test public void printMapsOtherAnswers() {
        installPrinterApp();
        // A failing status becomes the error. An answer with a value but no status counts as
        // success, while an empty object or a null answer gives UNKNOWN.
        answer = "{\"status\":\"IS_NO_PAPER_IN_THE_PRINTER\"}";
        PrinterResult<Boolean> noPaper = api.print(new PrintContentData());
        assertFalse(noPaper.isSuccess());
        assertEquals(PrinterStatus.IS_NO_PAPER_IN_THE_PRINTER, noPaper.errorOrNull());
        answer = "{\"value\":{}}";
        assertEquals(Boolean.TRUE, api.print(new PrintContentData()).dataOrThrow());
        answer = "{}";
        PrinterResult<Boolean> unknown = api.print(new PrintContentData());
        assertFalse(unknown.isSuccess());
        assertEquals(PrinterStatus.UNKNOWN, unknown.errorOrNull());
        answer = null;
        assertEquals(PrinterStatus.UNKNOWN, api.print(new PrintContentData()).errorOrNull());
    }
}
