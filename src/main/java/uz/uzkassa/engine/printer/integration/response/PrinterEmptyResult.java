/*
 * Represents a result that carries no data, together with a kotlinx.serialization serializer for a
 * structure of zero elements. Serializing opens and closes an empty structure, because write$Self
 * only checks its arguments and writes nothing. Deserializing accepts only a structure that ends
 * at once, then builds a new instance and ignores the seen mask.
 */
package uz.uzkassa.engine.printer.integration.response;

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

public final class PrinterEmptyResult {
	public static final class $serializer implements GeneratedSerializer<PrinterEmptyResult> {
		/**
		 * Shared instance, which Companion.serializer also returns.
		 */
		public static final $serializer INSTANCE = new $serializer();
		private static final SerialDescriptor serialDesc;

		private $serializer() {
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return serialDesc;
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// There are no elements, so the array of child serializers is empty.
			return new KSerializer[0];
		}

		@Override
		public PrinterEmptyResult deserialize(Decoder decoder) {
			int index, bitMask;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = serialDesc;
			CompositeDecoder input = decoder.beginStructure(desc);

			if (!input.decodeSequentially()) {
				bitMask = 0;

				while (true) {
					index = input.decodeElementIndex(desc);
					// With zero declared elements, any index other than -1 is unexpected and
					// throws UnknownFieldException.
					switch (index != -1 ? index : -1) {
						case -1:
							break;
						default:
							throw new UnknownFieldException(index);
					}
					break;
				}
			} else bitMask = Integer.MAX_VALUE;

			input.endStructure(desc);
			// The seen mask and marker are unused by this constructor, so every successful decode
			// yields a new empty instance.
			return new PrinterEmptyResult(bitMask, null);
		}

		@Override
		public void serialize(Encoder encoder, PrinterEmptyResult value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = serialDesc;
			CompositeEncoder output = encoder.beginStructure(desc);
			PrinterEmptyResult.write$Self(value, output, desc);
			output.endStructure(desc);
		}

		/**
		 * Decodes a new empty instance. Old is only null-checked.
		 */
		public PrinterEmptyResult patch(Decoder decoder, PrinterEmptyResult old) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			Intrinsics.checkNotNullParameter(old, "old");
			return deserialize(decoder);
		}

		static {
			PluginGeneratedSerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor(
					"uz.uzkassa.engine.printer.integration.response.PrinterEmptyResult", INSTANCE, 0);
			serialDesc = $$serialDesc;
		}
	}

	public static final class Companion {
		public final KSerializer<PrinterEmptyResult> serializer() {
			return $serializer.INSTANCE;
		}

		private Companion() {
		}

		/**
		 * SyntheticMethod
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final Companion Companion = new Companion(null);

	/**
	 * Plain constructor for building an empty result in code.
	 */
	public PrinterEmptyResult() {
	}

	/**
	 * Synthetic constructor
	 *
	 * @see #write$Self
	 */
	public PrinterEmptyResult(int seen, SerializationConstructorMarker marker) {
	}

	/**
	 * Writes nothing, so the structure begin and end in serialize make up the whole output.
	 */
	public static final void write$Self(PrinterEmptyResult self, CompositeEncoder output,
																			SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
	}
}
