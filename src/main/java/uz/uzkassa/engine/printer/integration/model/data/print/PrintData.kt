/*
 * Converts each of six known print data kinds to JSON and back through a hand-written serializer
 * on the interface's companion. When writing, it wraps the item in an object with two fields:
 * className, the full JVM name of the runtime class, and value, the item's own JSON. When reading,
 * it uses className to pick the serializer for value. Both directions must list the same classes,
 * and a class name must not change while stored JSON still uses it.
 */
package uz.uzkassa.engine.printer.integration.model.data.print

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import uz.uzkassa.engine.printer.integration.utils.JsonExtensionsKt

interface PrintData {

    companion object Companion : KSerializer<PrintData> {

        private val json = JsonExtensionsKt.getActual(Json)

        /**
         * Declared as an open polymorphic kind with no elements, since serialize and deserialize
         * below set the actual shape.
         */
        @OptIn(InternalSerializationApi::class)
        override val descriptor: SerialDescriptor = buildSerialDescriptor(
            serialName = "PrintData",
            kind = PolymorphicKind.OPEN
        )

        // Encodes the concrete print data with its own serializer
        private fun <T : PrintData> serialize(data: T): JsonObject {
            // Any other PrintData implementation reaches the else branch and throws, so a new kind
            // must be added here and in deserialize.
            return when (data) {
                is ImagePrintData -> json.encodeToJsonElement(ImagePrintData.serializer(), data).jsonObject
                is QrCodePrintData -> json.encodeToJsonElement(QrCodePrintData.serializer(), data).jsonObject
                is SingleLinePrintData -> json.encodeToJsonElement(SingleLinePrintData.`$serializer`.INSTANCE, data).jsonObject
                is SpacePrintData -> json.encodeToJsonElement(SpacePrintData.`$serializer`.INSTANCE, data).jsonObject
                is TextPairPrintData -> json.encodeToJsonElement(TextPairPrintData.serializer(), data).jsonObject
                is TextSinglePrintData -> json.encodeToJsonElement(TextSinglePrintData.`$serializer`.INSTANCE, data).jsonObject
                else -> throw ClassCastException()
            }
        }

        /**
         * Works only with a Json decoder, because the cast fails for other formats; the input
         * looks like {"className": "<full name of QrCodePrintData>", "value": {"data": "..."}}.
         */
        override fun deserialize(decoder: Decoder): PrintData {
            val jsonObject = (decoder as JsonDecoder).decodeJsonElement() as JsonObject
            // A missing className gives null, which matches no branch and ends in the Unknown
            // class exception.
            val className = jsonObject["className"]?.jsonPrimitive?.content
            // value must be present and must be a JSON object; otherwise an exception is thrown
            // before any class is matched.
            val jsonValue = (jsonObject["value"] ?: error("Required value was null.")).jsonObject

            // Matching is by exact JVM class name, so moving or renaming a class makes JSON
            // written earlier undecodable.
            return when (className) {
                ImagePrintData::class.java.name -> json.decodeFromJsonElement(ImagePrintData.serializer(), jsonValue)
                QrCodePrintData::class.java.name -> json.decodeFromJsonElement(QrCodePrintData.serializer(), jsonValue)
                SingleLinePrintData::class.java.name -> json.decodeFromJsonElement(SingleLinePrintData.`$serializer`.INSTANCE, jsonValue)
                SpacePrintData::class.java.name -> json.decodeFromJsonElement(SpacePrintData.`$serializer`.INSTANCE, jsonValue)
                TextPairPrintData::class.java.name -> json.decodeFromJsonElement(TextPairPrintData.serializer(), jsonValue)
                TextSinglePrintData::class.java.name -> json.decodeFromJsonElement(TextSinglePrintData.`$serializer`.INSTANCE, jsonValue)
                else -> throw SerializationException("Unknown class")
            }
        }

        /**
         * Adds the class name next to the item's own fields so that deserialize can find the right
         * serializer later.
         */
        override fun serialize(encoder: Encoder, value: PrintData) {
            val jsonObject = JsonObject(
                mapOf(
                    "className" to JsonPrimitive(value::class.java.name),
                    "value" to serialize(value)
                )
            )
            encoder.encodeSerializableValue(JsonObject.serializer(), jsonObject)
        }
    }
}
