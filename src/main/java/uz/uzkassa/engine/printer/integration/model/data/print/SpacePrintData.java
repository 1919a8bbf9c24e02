package uz.uzkassa.engine.printer.integration.model.data.print;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Empty line print data to printer object by content
 * @see PrintData
 *
 * @constructor Creates empty instance of [SpacePrintData]
 */
public final class SpacePrintData implements PrintData {

    /**
     * Has no fields, so all instances encode identically.
     */
    public SpacePrintData() {
    }

    /**
     * Constructor used by the serializer
     */
    public SpacePrintData(int seenMask, SerializationConstructorMarker marker) {
    }

    // Internal companion object for decodable class
    public static final Companion Companion = new Companion(null);

    /**
     * Write self class data to object [output] with selected descriptor [serialDesc]
     *
     * @param self - instance to serialize
     * @param output - provided logic encoder for encode instance
     * @param serialDesc - descriptor-holder object of data class
     */
    public static final void write$Self(SpacePrintData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes nothing beyond the checks, so the encoded object is empty.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    }

    /**
     * Companion object of [SpacePrintData] for decoding instance of class
     *
     * @see SpacePrintData
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Serializer of payload class instance
         *
         * @return [$serializer] instance
         */
        public final KSerializer<SpacePrintData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SpacePrintData> {
        /**
         * Variable to imitate static behaviour
         */
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Describes the structure of the serializable class to be stored
         */
        private static final SerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("uz.uzkassa.engine.printer.integration.model.data.print.SpacePrintData",
                $serializer.INSTANCE, 0);

        private $serializer() {
        }

        /**
         * Serializers of the class properties
         *
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        /**
         * Provided deserialize logic for descriptor object [$$serialDesc] and decoder [decoder]
         *
         * @param decoder
         * @return [SpacePrintData] instance
         */
        @Override
        public SpacePrintData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = $$serialDesc;
            int seenMask = 0;
            CompositeDecoder input = decoder.beginStructure(desc);
            // The all-bits mask set here changes nothing, since the constructor ignores it.
            if (input.decodeSequentially()) {
                seenMask = Integer.MAX_VALUE;
            } else {
                // Any index other than -1 throws UnknownFieldException, because no element is
                // declared.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new SpacePrintData(seenMask, null);
        }

        /**
         * Descriptor for deserialization of data class
         *
         * @return [SerialDescriptor] instance
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Patch [decoder] object old [old] instance with current descriptor
         *
         * @param decoder
         * @param old
         * @return [SpacePrintData] instance
         */
        public SpacePrintData patch(Decoder decoder, SpacePrintData old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            return deserialize(decoder);
        }

        /**
         * Serializes the given [value] using the encoder [encoder] provided.
         *
         * @param [encoder] - provided logic encoder for encode instance
         * @param [value] - instance to serialize
         */
        @Override
        public void serialize(Encoder encoder, SpacePrintData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            SpacePrintData.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

}
