// Stand-in for Uzkassa's printer service (a device): its integration provider reads the PrintMessage sent as the
// projection with the client's own serializers, prints the PrintData items, and answers in column 0 the JSON that
// the client reads: the printer status, or a PrinterResult.
package terminal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import uz.uzkassa.engine.printer.integration.model.content.PrintContentData;
import uz.uzkassa.engine.printer.integration.model.data.print.ImagePrintData;
import uz.uzkassa.engine.printer.integration.model.data.print.PrintData;
import uz.uzkassa.engine.printer.integration.model.data.print.TextSinglePrintData;
import uz.uzkassa.engine.printer.integration.model.data.status.PrinterStatusData;
import uz.uzkassa.engine.printer.integration.model.message.PrintMessage;
import uz.uzkassa.engine.printer.integration.response.PrinterEmptyResult;
import uz.uzkassa.engine.printer.integration.response.PrinterResult;
import uz.uzkassa.engine.printer.integration.utils.JsonExtensionsKt;

public final class UzkassaProvider extends ContentProvider {
    Terminal terminal;
    private final Json json = JsonExtensionsKt.getActual(Json.Default);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        PrintMessage message = json.decodeFromString(PrintMessage.Companion.serializer(), projection[0]);
        String answer;
        if (message.getType().equals(PrinterStatusData.class.getName())) {
            // Every status query gets the same fixed PrinterStatusData(true), with no paper or
            // device state behind it, whereas a real printer service answers from its printer.
            answer = json.encodeToString(PrinterStatusData.Companion.serializer(), new PrinterStatusData(true));
        } else if (message.getType().equals(PrintContentData.class.getName())) {
            // Items are shown at once inside query, and the message is then always answered with
            // success, so no print item can fail here.
            for (PrintData item : json.decodeFromString(BuiltinSerializersKt.ListSerializer(PrintData.Companion), message.getValue())) {
                print(item);
            }
            answer = json.encodeToString(PrinterResult.Companion.serializer(PrinterEmptyResult.Companion.serializer()),
                    PrinterResult.Companion.success(new PrinterEmptyResult()));
        } else {
            answer = json.encodeToString(PrinterResult.Companion.serializer(PrinterEmptyResult.Companion.serializer()),
                    PrinterResult.Companion.error(uz.uzkassa.engine.printer.integration.response.status.PrinterStatus.UNKNOWN));
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
        cursor.addRow(new Object[]{answer});
        return cursor;
    }

    private void print(PrintData item) {
        if (item instanceof ImagePrintData) {
            terminal.showImage("uzkassa", ((ImagePrintData) item).getBitmap());
        } else if (item instanceof TextSinglePrintData) {
            TextSinglePrintData text = (TextSinglePrintData) item;
            terminal.showText("uzkassa", text.getAlignmentParams() + (text.isBold() ? " bold" : ""), text.getFontSize(), text.getText());
        } else {
            terminal.show("uzkassa: " + item.getClass().getSimpleName());
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
