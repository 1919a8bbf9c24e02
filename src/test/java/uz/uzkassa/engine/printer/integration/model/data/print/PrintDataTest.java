/*
 * Tests the JSON form of PrintData lists. Each item is wrapped in an object whose className is its
 * fully qualified class name and whose value holds its own fields, and it decodes back to the same
 * class. An unknown className fails decoding, and TextSinglePrintData's own serializer leaves
 * default fields out and restores them.
 */
package uz.uzkassa.engine.printer.integration.model.data.print;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams;
import uz.uzkassa.engine.printer.integration.utils.JsonExtensionsKt;

public class PrintDataTest {
    private final Json json = JsonExtensionsKt.getActual(Json.Default);
    /**
     * Serializer for a whole list that hands each item to the PrintData companion, which adds and
     * reads the className wrapper.
     */
    private final KSerializer<List<PrintData>> list = BuiltinSerializersKt.ListSerializer(PrintData.Companion);

    private JsonElement parse(String text) { return json.parseToJsonElement(text); }

    @Test public void wrapsEachItemWithItsClassNameBothWays() {
        String text = json.encodeToString(list, Arrays.asList(
                new TextSinglePrintData("Hi", 24, TextAlignmentPrintParams.RIGHT, true), new SpacePrintData()));
        JsonArray array = (JsonArray) parse(text);
        // Compared as parsed JSON, so key order does not matter. The alignment is written as its
        // enum name, and SpacePrintData has no fields, so its value is an empty object.
        assertEquals(parse("{\"className\":\"" + TextSinglePrintData.class.getName() + "\",\"value\":"
                + "{\"text\":\"Hi\",\"fontSize\":24,\"alignmentParams\":\"RIGHT\",\"isBold\":true}}"), array.get(0));
        assertEquals(parse("{\"className\":\"" + SpacePrintData.class.getName() + "\",\"value\":{}}"), array.get(1));

        List<PrintData> back = json.decodeFromString(list, text);
        TextSinglePrintData single = (TextSinglePrintData) back.get(0);
        assertEquals("Hi", single.getText());
        assertEquals(24, single.getFontSize());
        assertEquals(TextAlignmentPrintParams.RIGHT, single.getAlignmentParams());
        assertTrue(single.isBold());
        assertTrue(back.get(1) instanceof SpacePrintData);
    }

    @Test public void unknownClassNameFails() {
        // A className that matches no known item fails the whole list with the message Unknown
        // class.
        SerializationException e = assertThrows(SerializationException.class,
                () -> json.decodeFromString(list, "[{\"className\":\"no.Such\",\"value\":{}}]"));
        assertEquals("Unknown class", e.getMessage());
    }

    @Test public void textSingleDefaultsAreLeftOutAndRestored() {
        KSerializer<TextSinglePrintData> serializer = TextSinglePrintData.Companion.serializer();
        // Font size 20, CENTER and false are the defaults. With all three at default only text is
        // written, and decoding puts them back.
        assertEquals("{\"text\":\"x\"}", Json.Default.encodeToString(serializer,
                new TextSinglePrintData("x", 20, TextAlignmentPrintParams.CENTER, false)));
        TextSinglePrintData decoded = Json.Default.decodeFromString(serializer, "{\"text\":\"x\"}");
        assertEquals(20, decoded.getFontSize());
        assertEquals(TextAlignmentPrintParams.CENTER, decoded.getAlignmentParams());
        assertFalse(decoded.isBold());
    }
}
