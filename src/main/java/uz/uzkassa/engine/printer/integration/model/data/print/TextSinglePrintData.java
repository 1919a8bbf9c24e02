package uz.uzkassa.engine.printer.integration.model.data.print;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams;

/**
 * Single text print data to data printer object
 *
 * @see PrintData
 */
public final class TextSinglePrintData implements PrintData {

    /**
     * Text of data to print with selected [alignmentParams] value [fontSize]
     */
    private final String text;

    /**
     * Size of content text font
     */
    private final int fontSize;

    /**
     * Selected text align [TextAlignmentPrintParams] value of [text]
     */
    private final TextAlignmentPrintParams alignmentParams;

    /**
     * Type of font bold typing
     */
    private final boolean isBold;

    /**
     * Constructor used by the serializer; [seenMask] marks the decoded properties, missing ones take their defaults
     */
    public TextSinglePrintData(int seenMask, String text, int fontSize, TextAlignmentPrintParams alignmentParams,
            boolean isBold, SerializationConstructorMarker marker) {
        // text has no default, so a decoded object without it throws MissingFieldException("text").
        if ((seenMask & 1) == 0) {
            throw new MissingFieldException("text", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.text = text;
        // Each missing bit falls back to its default. For example, seenMask 9 (bits 1 and 8) means
        // text and isBold were decoded, so fontSize becomes 20 and alignment becomes CENTER.
        if ((seenMask & 2) != 0) {
            this.fontSize = fontSize;
        } else {
            this.fontSize = 20;
        }
        if ((seenMask & 4) != 0) {
            this.alignmentParams = alignmentParams;
        } else {
            this.alignmentParams = TextAlignmentPrintParams.CENTER;
        }
        if ((seenMask & 8) != 0) {
            this.isBold = isBold;
        } else {
            this.isBold = false;
        }
    }

    /**
     * fontSize is stored as given, with no range check.
     */
    public TextSinglePrintData(String text, int fontSize, TextAlignmentPrintParams alignmentParams, boolean isBold) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(alignmentParams, "alignmentParams");
        this.text = text;
        this.fontSize = fontSize;
        this.alignmentParams = alignmentParams;
        this.isBold = isBold;
    }

    /**
     * Each set bit of defaultsMask replaces its argument with the default: 2 gives fontSize 20, 4
     * gives CENTER, 8 gives false. For example, defaultsMask 6 keeps the given isBold but uses 20
     * and CENTER.
     */
    public TextSinglePrintData(String text, int fontSize, TextAlignmentPrintParams alignmentParams, boolean isBold, int defaultsMask, DefaultConstructorMarker marker) {
        this(text, (defaultsMask & 2) != 0 ? 20 : fontSize, (defaultsMask & 4) != 0 ? TextAlignmentPrintParams.CENTER : alignmentParams, (defaultsMask & 8) != 0 ? false : isBold);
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
    public static final void write$Self(TextSinglePrintData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // text is always written, matching its false flag in the descriptor.
        output.encodeStringElement(serialDesc, 0, self.text);
        // The defaults 20, CENTER and false are skipped unless output.shouldEncodeElementDefault
        // returns true for that index. Decoding restores them from the mask, so the defaults here
        // and in the mask constructor must stay equal.
        if (self.fontSize != 20 || output.shouldEncodeElementDefault(serialDesc, 1))
            output.encodeIntElement(serialDesc, 1, self.fontSize);

        if (!Intrinsics.areEqual(self.alignmentParams, TextAlignmentPrintParams.CENTER) || output.shouldEncodeElementDefault(serialDesc, 2))
            output.encodeSerializableElement(serialDesc, 2, new EnumSerializer<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values()), self.alignmentParams);

        if (self.isBold || output.shouldEncodeElementDefault(serialDesc, 3))
            output.encodeBooleanElement(serialDesc, 3, self.isBold);
    }

    /**
     * Companion object of [TextSinglePrintData] for decoding instance of class
     *
     * @see TextSinglePrintData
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
        public final KSerializer<TextSinglePrintData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Returns the selected [alignmentParams] instance of [TextSinglePrintData] class
     *
     * @return [TextAlignmentPrintParams] instance
     */
    public final TextAlignmentPrintParams getAlignmentParams() {
        return this.alignmentParams;
    }

    /**
     * Returns the given [fontSize] instance of [TextSinglePrintData] class
     *
     * @return [Int] instance
     */
    public final int getFontSize() {
        return this.fontSize;
    }

    /**
     * Return the selected [text] instance of [TextSinglePrintData] class
     *
     * @return [String] instance
     */
    public final String getText() {
        return this.text;
    }

    /**
     * Type of [isBold] font
     */
    public final boolean isBold() {
        return this.isBold;
    }

    public static final class $serializer implements GeneratedSerializer<TextSinglePrintData> {
        /**
         * Variable to imitate static behaviour
         */
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Describes the structure of the serializable class to be stored
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uz.uzkassa.engine.printer.integration.model.data.print.TextSinglePrintData", INSTANCE, 4);
            // Indexes 0 to 3 must match write$Self, childSerializers, the deserialize branches and
            // mask bits 1, 2, 4 and 8.
            descriptor.addElement("text", false);
            descriptor.addElement("fontSize", true);
            descriptor.addElement("alignmentParams", true);
            descriptor.addElement("isBold", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        /**
         * Serializers of the class properties
         *
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the descriptor: text, fontSize, alignmentParams, isBold.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, new EnumSerializer<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values()), BooleanSerializer.INSTANCE};
        }

        /**
         * Provided deserialize logic for descriptor object [$$serialDesc] and decoder [decoder]
         *
         * @param decoder
         * @return [TextSinglePrintData] instance
         */
        @Override
        public TextSinglePrintData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(desc);
            String text;
            int fontSize;
            TextAlignmentPrintParams alignmentParams;
            boolean isBold;
            int seenMask;
            if (!input.decodeSequentially()) {
                // Fields that never arrive keep these placeholders, and the constructor swaps them
                // for defaults using the mask.
                text = null;
                alignmentParams = null;
                fontSize = 0;
                isBold = false;
                seenMask = 0;
                while (true) {
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        break;
                    }
                    if (index == 0) {
                        text = input.decodeStringElement(desc, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        fontSize = input.decodeIntElement(desc, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        EnumSerializer alignmentSerializer = new EnumSerializer<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values());
                        // A repeated alignmentParams passes the earlier value to the decoder.
                        alignmentParams = (TextAlignmentPrintParams) ((seenMask & 4) != 0 ? input.decodeSerializableElement(desc, 2, alignmentSerializer, alignmentParams)
                                : input.decodeSerializableElement(desc, 2, alignmentSerializer, null));
                        seenMask |= 4;
                    } else {
                        // Any index beyond 3 throws UnknownFieldException.
                        if (index != 3)
                            throw new UnknownFieldException(index);

                        isBold = input.decodeBooleanElement(desc, 3);
                        seenMask |= 8;
                    }
                }
            } else {
                text = input.decodeStringElement(desc, 0);
                fontSize = input.decodeIntElement(desc, 1);
                alignmentParams = (TextAlignmentPrintParams) input.decodeSerializableElement(desc, 2,
                        new EnumSerializer<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values()), null);
                isBold = input.decodeBooleanElement(desc, 3);
                // All bits are set, so every value read here is used as is and no default applies.
                seenMask = Integer.MAX_VALUE;
            }
            input.endStructure(desc);
            return new TextSinglePrintData(seenMask, text, fontSize, alignmentParams, isBold, null);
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
         * @return [TextSinglePrintData] instance
         */
        public TextSinglePrintData patch(Decoder decoder, TextSinglePrintData old) {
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
        public void serialize(Encoder encoder, TextSinglePrintData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            TextSinglePrintData.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
