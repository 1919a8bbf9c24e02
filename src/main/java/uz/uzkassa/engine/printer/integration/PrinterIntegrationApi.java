package uz.uzkassa.engine.printer.integration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import uz.uzkassa.engine.printer.integration.model.content.PrintContentData;
import uz.uzkassa.engine.printer.integration.model.data.print.PrintData;
import uz.uzkassa.engine.printer.integration.model.data.status.PrinterStatusData;
import uz.uzkassa.engine.printer.integration.model.message.PrintMessage;
import uz.uzkassa.engine.printer.integration.response.PrinterEmptyResult;
import uz.uzkassa.engine.printer.integration.response.PrinterResult;
import uz.uzkassa.engine.printer.integration.response.status.PrinterStatus;
import uz.uzkassa.engine.printer.integration.utils.JsonExtensionsKt;

/**
 * The client class for integration communication between printer service and it client
 *
 * @property context
 */
public final class PrinterIntegrationApi {
    public PrinterIntegrationApi(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.json = JsonExtensionsKt.getActual(Json.Default);
    }

    private final Json json;
    private final Context context;

    public static final Companion Companion = new Companion(null);

    private static final Uri PROVIDER_URI = Uri.parse("content://" + BuildConfig.INTEGRATION_AUTHORITY + "/integration");

    /**
     * Companion object for store [Uri] of scheme and authority of the printer integration provider
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Uri getPROVIDER_URI() {
            return PROVIDER_URI;
        }
    }

    /**
     * Check to existence of printer-service (package) in user device
     *
     * @return true if app service is defined, else false
     */
    private final boolean checkToDefinedApp() {
        // Any exception is read as the printer package being absent, including the one raised when
        // the package is not installed.
        try {
            context.getPackageManager().getPackageInfo(BuildConfig.PRINTER_APPLICATION_ID, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Check to any printer error and return it value
     *
     * @param rawResponse - raw json response of printer-service
     * @return the [PrinterStatus] error of the response, or null if there is none or the response could not be parsed
     */
    private final PrinterStatus checkToPrinterError(String rawResponse) {
        // Any Throwable from parsing is caught. An empty or malformed response therefore yields
        // null rather than an exception.
        try {
            return json.decodeFromString(PrinterResult.Companion.serializer(PrinterEmptyResult.Companion.serializer()), rawResponse).errorOrNull();
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Init cursor to provider of printer-service
     *
     * @param uri  - [Uri] of printer-service
     * @param args - raw json of request message
     * @return [Cursor]
     */
    private final Cursor queryCursor(Uri uri, String[] args) {
        // The request text travels as the single projection entry. Selection, selection arguments
        // and sort order are all null. The resolver may return null, and callers allow for that.
        return context.getContentResolver().query(uri, args, null, null, null);
    }

    /**
     * Check to printer status
     *
     * @return result holding the [PrinterStatusData] of the printer, or an error status
     */
    public final PrinterResult<PrinterStatusData> isInitialized() {
        // Without the printer package nothing is queried, and APP_NOT_DEFINED is returned at once.
        if (!checkToDefinedApp())
            return PrinterResult.Companion.error(PrinterStatus.APP_NOT_DEFINED);
        String className = PrinterStatusData.class.getName();
        Intrinsics.checkNotNullExpressionValue(className, "PrinterStatusData::class.java.name");
        String requestMessageJsonData = this.json.encodeToString(PrinterStatusData.Companion.serializer(), new PrinterStatusData(false));
        // The receiver gets the payload type by class name, plus PRINTER_VERSION_CODE, which is 3
        // here.
        PrintMessage requestMessage = new PrintMessage(className, requestMessageJsonData, BuildConfig.PRINTER_VERSION_CODE);
        Cursor cur = queryCursor(PROVIDER_URI, new String[]{this.json.encodeToString(PrintMessage.Companion.serializer(), requestMessage)});
        String result = "";
        // Only column 0 is read, and the last non-null value across all rows wins. With a null
        // cursor or no rows, the result stays empty, and the status is UNKNOWN.
        if (cur != null) {
            while (cur.moveToNext()) {
                String res = cur.getString(0);
                if (res != null)
                    result = res;
            }

            cur.close();
        }
        if (result.isEmpty())
            return PrinterResult.Companion.error(PrinterStatus.UNKNOWN);
        // When no error status is found, the same text is parsed as PrinterStatusData.
        PrinterStatus checkPrinterError = checkToPrinterError(result);
        if (checkPrinterError != null)
            return PrinterResult.Companion.error(checkPrinterError);

        return PrinterResult.Companion.success(this.json.decodeFromString(PrinterStatusData.Companion.serializer(), result));
    }

    /**
     * Initialized and print printer content data list
     *
     * @param printContentData - [PrintContentData] instance to print
     * @return result holding true if data print was successful, else an error status
     */
    public final PrinterResult<Boolean> print(PrintContentData printContentData) {
        Intrinsics.checkNotNullParameter(printContentData, "printContentData");

        if (!checkToDefinedApp())
            return PrinterResult.Companion.error(PrinterStatus.APP_NOT_DEFINED);

        // The class name sent is that of PrintContentData, while the payload below holds only its
        // list of items.
        String className = PrintContentData.class.getName();
        Intrinsics.checkNotNullExpressionValue(className, "PrintContentData::class.java.name");
        String argsJson = json.encodeToString(BuiltinSerializersKt.ListSerializer(PrintData.Companion), printContentData.getPrintDataList());
        PrintMessage printMessage = new PrintMessage(className, argsJson, BuildConfig.PRINTER_VERSION_CODE);
        String messageJson = json.encodeToString(PrintMessage.Companion.serializer(), printMessage);
        Log.wtf("printer_data", "printer request message = " + messageJson);

        Cursor cur = queryCursor(PROVIDER_URI, new String[]{messageJson});

        String result = "";
        // Same reading rule as isInitialized: the last non-null value in column 0, or UNKNOWN.
        if (cur != null) {
            while (cur.moveToNext()) {
                String res = cur.getString(0);
                if (res != null)
                    result = res;
            }

            cur.close();
        }

        Log.wtf("printer_data", "printer result = " + result);
        if (result.isEmpty())
            return PrinterResult.Companion.error(PrinterStatus.UNKNOWN);
        PrinterStatus checkError = checkToPrinterError(result);
        if (checkError != null) {
            // A SUCCESS status counts as a printed result. Every other status is returned as the
            // error.
            if (checkError == PrinterStatus.SUCCESS)
                return PrinterResult.Companion.success(Boolean.TRUE);
            else return PrinterResult.Companion.error(checkError);
        }
        // With no status present, the response is parsed again, and anything but success maps to
        // UNKNOWN.
        return this.json.decodeFromString(PrinterResult.Companion.serializer(PrinterEmptyResult.Companion.serializer()), result).isSuccess() ? PrinterResult.Companion.success(Boolean.TRUE) : PrinterResult.Companion.error(PrinterStatus.UNKNOWN);
    }
}
