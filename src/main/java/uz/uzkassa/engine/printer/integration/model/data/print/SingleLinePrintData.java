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
 * Single line print data to print data object
 *
 * @constructor Create empty Single line print data
 * @see PrintData
 */
public final class SingleLinePrintData implements PrintData {
    /**
     * Carries no fields, so every instance encodes the same way.
     */
    public SingleLinePrintData() {
    }

    /**
     * Constructor used by the serializer
     */
    public SingleLinePrintData(int seenMask, SerializationConstructorMarker marker) {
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
    public static final void write$Self(SingleLinePrintData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Nothing is written after the checks, so the encoded object has no elements.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    }

    /**
     * Companion object of [SingleLinePrintData] for decoding instance of class
     *
     * @see SingleLinePrintData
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
        public final KSerializer<SingleLinePrintData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SingleLinePrintData> {
        /**
         * Variable to imitate static behaviour
         */
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Describes the structure of the serializable class to be stored
         */
        private static final SerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("uz.uzkassa.engine.printer.integration.model.data.print.SingleLinePrintData",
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
         * @return [SingleLinePrintData] instance
         */
        @Override
        public SingleLinePrintData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = $$serialDesc;
            int seenMask = 0;
            CompositeDecoder input = decoder.beginStructure(desc);
            // With input.decodeSequentially() true the mask is set to all bits, but the constructor
            // ignores it.
            if (input.decodeSequentially()) {
                seenMask = Integer.MAX_VALUE;
            } else {
                // Only an immediate -1 index is accepted. Any element index throws
                // UnknownFieldException, since the descriptor declares none.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new SingleLinePrintData(seenMask, null);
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
         * @return [SingleLinePrintData] instance
         */
        public SingleLinePrintData patch(Decoder decoder, SingleLinePrintData old) {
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
        public void serialize(Encoder encoder, SingleLinePrintData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            SingleLinePrintData.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

}
