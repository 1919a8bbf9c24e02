package uz.uzkassa.engine.printer.integration.model.data.print;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i.a.b_2;
import i.a.c_2;
import i.a.d0.c0;
import i.a.d0.d1;
import i.a.d0.h_2;
import i.a.d0.i1;
import i.a.d0.r;
import i.a.d0.v;
import i.a.d0.x0;
import i.a.g_2;
import i.a.j_2;
import i.a.t;
import i.a.z;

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
            boolean isBold, t marker) {
        // text has no default, so a decoded object without it throws j_2("text").
        if ((seenMask & 1) == 0) {
            throw new j_2("text");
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
    public static final void write$Self(TextSinglePrintData self, b_2 output, i.a.n_2 serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // text is always written, matching its false flag in the descriptor.
        output.p(serialDesc, 0, self.text);
        // The defaults 20, CENTER and false are skipped unless output.C returns true for that
        // index. Decoding restores them from the mask, so the defaults here and in the mask
        // constructor must stay equal.
        if (self.fontSize != 20 || output.C(serialDesc, 1))
            output.f(serialDesc, 1, self.fontSize);

        if (!Intrinsics.areEqual(self.alignmentParams, TextAlignmentPrintParams.CENTER) || output.C(serialDesc, 2))
            output.g(serialDesc, 2, new r<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values()), self.alignmentParams);

        if (self.isBold || output.C(serialDesc, 3))
            output.h(serialDesc, 3, self.isBold);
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
        public final i.a.i_2<TextSinglePrintData> serializer() {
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

    public static final class $serializer implements v<TextSinglePrintData> {
        /**
         * Variable to imitate static behaviour
         */
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Describes the structure of the serializable class to be stored
         */
        private static final i.a.n_2 $$serialDesc;

        static {
            x0 descriptor = new d1("uz.uzkassa.engine.printer.integration.model.data.print.TextSinglePrintData", INSTANCE, 4);
            // Indexes 0 to 3 must match write$Self, childSerializers, the deserialize branches and
            // mask bits 1, 2, 4 and 8.
            descriptor.i("text", false);
            descriptor.i("fontSize", true);
            descriptor.i("alignmentParams", true);
            descriptor.i("isBold", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        /**
         * Serializers of the class properties
         *
         */
        @Override
        public i.a.i_2<?>[] childSerializers() {
            // Order follows the descriptor: text, fontSize, alignmentParams, isBold.
            return new i.a.i_2[]{i1.b, c0.b, new r<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values()), h_2.b};
        }

        /**
         * Provided deserialize logic for descriptor object [$$serialDesc] and decoder [decoder]
         *
         * @param decoder
         * @return [TextSinglePrintData] instance
         */
        @Override
        public TextSinglePrintData deserialize(c_2 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            i.a.n_2 desc = $$serialDesc;
            i.a.a_2 input = decoder.a(desc);
            String text;
            int fontSize;
            TextAlignmentPrintParams alignmentParams;
            boolean isBold;
            int seenMask;
            if (!input.v()) {
                // Fields that never arrive keep these placeholders, and the constructor swaps them
                // for defaults using the mask.
                text = null;
                alignmentParams = null;
                fontSize = 0;
                isBold = false;
                seenMask = 0;
                while (true) {
                    int index = input.e(desc);
                    if (index == -1) {
                        break;
                    }
                    if (index == 0) {
                        text = input.l(desc, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        fontSize = input.m(desc, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        r alignmentSerializer = new r<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values());
                        // A repeated alignmentParams passes the earlier value to input.o.
                        alignmentParams = (TextAlignmentPrintParams) ((seenMask & 4) != 0 ? input.o(desc, 2, alignmentSerializer, alignmentParams)
                                : input.s(desc, 2, alignmentSerializer));
                        seenMask |= 4;
                    } else {
                        // Any index beyond 3 throws z.
                        if (index != 3)
                            throw new z(index);

                        isBold = input.w(desc, 3);
                        seenMask |= 8;
                    }
                }
            } else {
                text = input.l(desc, 0);
                fontSize = input.m(desc, 1);
                alignmentParams = (TextAlignmentPrintParams) input.s(desc, 2,
                        new r<>("uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams", TextAlignmentPrintParams.values()));
                isBold = input.w(desc, 3);
                // All bits are set, so every value read here is used as is and no default applies.
                seenMask = Integer.MAX_VALUE;
            }
            input.c(desc);
            return new TextSinglePrintData(seenMask, text, fontSize, alignmentParams, isBold, null);
        }

        /**
         * Descriptor for deserialization of data class
         *
         * @return [n_2] instance
         */
        @Override
        public i.a.n_2 getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Patch [decoder] object old [old] instance with current descriptor
         *
         * @param decoder
         * @param old
         * @return [TextSinglePrintData] instance
         */
        @Override
        public TextSinglePrintData patch(c_2 decoder, TextSinglePrintData old) {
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
        public void serialize(g_2 encoder, TextSinglePrintData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            i.a.n_2 serialDesc = $$serialDesc;
            b_2 output = encoder.a(serialDesc);
            TextSinglePrintData.write$Self(value, output, serialDesc);
            output.c(serialDesc);
        }
    }
}
