package uz.uzkassa.engine.printer.integration.model.data.print;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i.a.b_2;
import i.a.c_2;
import i.a.d0.d1;
import i.a.d0.v;
import i.a.g_2;
import i.a.n_2;
import i.a.t;
import i.a.z;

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
    public SpacePrintData(int seenMask, t marker) {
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
    public static final void write$Self(SpacePrintData self, b_2 output, n_2 serialDesc) {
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
        public final i.a.i_2<SpacePrintData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements v<SpacePrintData> {
        /**
         * Variable to imitate static behaviour
         */
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Describes the structure of the serializable class to be stored
         */
        private static final n_2 $$serialDesc = new d1("uz.uzkassa.engine.printer.integration.model.data.print.SpacePrintData",
                $serializer.INSTANCE, 0);

        private $serializer() {
        }

        /**
         * Serializers of the class properties
         *
         */
        @Override
        public i.a.i_2<?>[] childSerializers() {
            return new i.a.i_2[0];
        }

        /**
         * Provided deserialize logic for descriptor object [$$serialDesc] and decoder [decoder]
         *
         * @param decoder
         * @return [SpacePrintData] instance
         */
        @Override
        public SpacePrintData deserialize(c_2 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            n_2 desc = $$serialDesc;
            int seenMask = 0;
            i.a.a_2 input = decoder.a(desc);
            // The all-bits mask set here changes nothing, since the constructor ignores it.
            if (input.v()) {
                seenMask = Integer.MAX_VALUE;
            } else {
                // Any index other than -1 throws z, because no element is declared.
                int index = input.e(desc);
                if (index != -1) {
                    throw new z(index);
                }
            }
            input.c(desc);
            return new SpacePrintData(seenMask, null);
        }

        /**
         * Descriptor for deserialization of data class
         *
         * @return [n_2] instance
         */
        @Override
        public n_2 getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Patch [decoder] object old [old] instance with current descriptor
         *
         * @param decoder
         * @param old
         * @return [SpacePrintData] instance
         */
        @Override
        public SpacePrintData patch(c_2 decoder, SpacePrintData old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            return v.a_2.a(this, decoder, old);
        }

        /**
         * Serializes the given [value] using the encoder [encoder] provided.
         *
         * @param [encoder] - provided logic encoder for encode instance
         * @param [value] - instance to serialize
         */
        @Override
        public void serialize(g_2 encoder, SpacePrintData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            n_2 serialDesc = $$serialDesc;
            b_2 output = encoder.a(serialDesc);
            SpacePrintData.write$Self(value, output, serialDesc);
            output.c(serialDesc);
        }
    }

}
