/*
 * Wraps either a value of type T or a PrinterStatus, built through Companion.success or
 * Companion.error. Given a serializer for T, it is serialized with kotlinx.serialization. Both
 * fields may be null: success sets the value plus PrinterStatus.SUCCESS, error sets only the
 * status, and decoding leaves any element that did not arrive as null. The query methods read
 * these two fields: isError looks only at status, while isSuccess and dataOrThrow look only at
 * value. Each $serializer is built per T with its own two-element descriptor, and it passes the T
 * serializer down to write$Self.
 */
package uz.uzkassa.engine.printer.integration.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import uz.uzkassa.engine.printer.integration.response.status.PrinterStatus;

/**
 * Printer result
 */
public final class PrinterResult<T> {
	/**
	 * Null after error(...) or when decoded without a value element.
	 */
	private final T value;

	private final PrinterStatus status;

	private PrinterResult(T value, PrinterStatus status) {
		this.value = value;
		this.status = status;
	}

	/**
	 * Synthetic constructor
	 *
	 * @see #write$Self
	 */
	public PrinterResult(int seen, T value, PrinterStatus status, SerializationConstructorMarker marker) {
		// A clear bit 1 or 2 means that element was missing from the input, which is allowed
		// because both are optional, so the field falls back to null.
		if ((seen & 1) != 0) this.value = value;
		else this.value = null;
		if ((seen & 2) != 0) this.status = status;
		else this.status = null;
	}

	/**
	 * Synthetic constructor applying default values for the arguments flagged in the mask
	 */
	@SuppressWarnings("unchecked")
	PrinterResult(Object value, PrinterStatus status, int mask, DefaultConstructorMarker marker) {
		// Each set mask bit replaces its argument with null. Mask 1 drops value, 2 drops status,
		// and 3 gives a result with both null.
		this((T) ((mask & 1) != 0 ? null : value), (mask & 2) != 0 ? null : status);
	}

	/**
	 * SyntheticMethod
	 */
	@SuppressWarnings("unchecked")
	public PrinterResult(Object value, PrinterStatus status, DefaultConstructorMarker marker) {
		this((T) value, status);
	}

	/**
	 * Returns null whenever status is non-null and not SUCCESS. Otherwise it returns value, which
	 * may itself be null.
	 */
	public final Object dataOrNull() {
		return this.isError() ? null : value;
	}

	/**
	 * Checks only value, so a result from success always returns its value, while a result from
	 * error(...) throws RuntimeException.
	 */
	public final Object dataOrThrow() {
		T value = this.value;
		if (value != null) return value;
		throw new RuntimeException("Unable to get value");
	}

	/**
	 * Returns status as it is, so a success result gives PrinterStatus.SUCCESS rather than null.
	 */
	public final PrinterStatus errorOrNull() {
		return status;
	}

	public final PrinterStatus errorOrThrow() {
		PrinterStatus status = this.status;
		if (status != null) return status;
		throw new RuntimeException("Unable to get error");
	}

	/**
	 * A result from success(...) gives false, and error(s) gives true for any s other than SUCCESS
	 * or null.
	 */
	public final boolean isError() {
		return status != null && status != PrinterStatus.SUCCESS;
	}

	/**
	 * True only when value is non-null. Status is not consulted.
	 */
	public final boolean isSuccess() {
		return value != null;
	}

	public static final class $serializer<T> implements GeneratedSerializer<PrinterResult<T>> {
		/**
		 * Serializer for T supplied through the constructor, typically from Companion.serializer.
		 * Each instance holds its own descriptor.
		 */
		private KSerializer typeSerializer;
		private SerialDescriptor serialDesc;

		private $serializer() {
		}

		public $serializer(KSerializer<T> typeSerializer) {
			Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
			this.typeSerializer = typeSerializer;
			PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
					"uz.uzkassa.engine.printer.integration.response.PrinterResult", this, 2);
			// True marks both elements as optional, so input may omit either one.
			descriptor.addElement("value", true);
			descriptor.addElement("status", true);
			serialDesc = descriptor;
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return serialDesc;
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Both children are wrapped as nullable to match the nullable fields. The status child
			// is an EnumSerializer over PrinterStatus.values().
			return new KSerializer[]{BuiltinSerializersKt.getNullable(typeSerializer),
					BuiltinSerializersKt.getNullable(new EnumSerializer<>(
							"uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
							PrinterStatus.values()))};
		}

		@Override
		@SuppressWarnings("unchecked")
		public PrinterResult<T> deserialize(Decoder decoder) {
			Object value, status;
			int index, seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = serialDesc;
			CompositeDecoder input = decoder.beginStructure(desc);

			if (!input.decodeSequentially()) {
				value = null;
				status = null;

				seen = 0;

				while (true) {
					index = input.decodeElementIndex(desc);
					switch (index != -1 ? index : -1) {
						case -1:
							break;
						case 0:
							KSerializer typeSerializer = this.typeSerializer;
							// On a repeated index, the earlier value is passed to the decoder. The
							// first occurrence reads fresh.
							if ((seen & 1) != 0)
								value = input.decodeNullableSerializableElement(desc, 0, typeSerializer, value);
							else
								value = input.decodeNullableSerializableElement(desc, 0, typeSerializer, null);
							seen |= 1;
							continue;
						case 1:
							// A new EnumSerializer is built for each status element read.
							EnumSerializer statusSerializer = new EnumSerializer<>(
									"uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
									PrinterStatus.values());
							if ((seen & 2) != 0)
								status = input.decodeNullableSerializableElement(desc, 1, statusSerializer,
										status);
							else
								status = input.decodeNullableSerializableElement(desc, 1, statusSerializer, null);
							seen |= 2;
							continue;
						default:
							throw new UnknownFieldException(index);
					}
					break;
				}
			} else {
				value = input.decodeNullableSerializableElement(desc, 0, typeSerializer, null);
				status = input.decodeNullableSerializableElement(desc, 1,
						new EnumSerializer<>("uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
								PrinterStatus.values()), null);
				// Full mask, so the constructor keeps both decoded values, nulls included.
				seen = Integer.MAX_VALUE;
			}

			input.endStructure(desc);
			// For example, input with only status gives seen = 2, so value stays null and status
			// is set.
			return new PrinterResult<>(seen, (T) value, (PrinterStatus) status, null);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void serialize(Encoder encoder, PrinterResult<T> value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = serialDesc;
			CompositeEncoder output = encoder.beginStructure(desc);
			PrinterResult.write$Self(value, output, desc, typeSerializer);
			output.endStructure(desc);
		}

		public PrinterResult<T> patch(Decoder decoder, PrinterResult<T> old) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			Intrinsics.checkNotNullParameter(old, "old");
			// Decodes a new result. Old is only null-checked.
			return deserialize(decoder);
		}
	}

	public static final class Companion {
		@SuppressWarnings("unchecked")
		public final <T0> KSerializer<PrinterResult<T0>> serializer(KSerializer<T0> typeSerializer) {
			Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
			return new $serializer<>(typeSerializer);
		}

		private Companion() {
		}

		/**
		 * SyntheticMethod
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final <T> PrinterResult<T> success(T value) {
			// Value must be non-null, and Intrinsics throws otherwise.
			Intrinsics.checkNotNullParameter(value, "value");
			return new PrinterResult<>(value, PrinterStatus.SUCCESS, null);
		}

		public final <T> PrinterResult<T> error(PrinterStatus status) {
			// Status is passed through unchecked, so error(null) yields a result with both fields
			// null, where isError and isSuccess are both false.
			return new PrinterResult<>(null, status, null);
		}
	}

	public static final Companion Companion = new Companion(null);

	public static final <T0> void write$Self(PrinterResult<T0> self, CompositeEncoder output,
																					 SerialDescriptor serialDesc, KSerializer<T0> typeSerializer) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
		// A null field is written only when output.shouldEncodeElementDefault allows it for that
		// index. Otherwise it is skipped and decodes back to null through the clear seen bit.
		if (!Intrinsics.areEqual(self.value, null) || output.shouldEncodeElementDefault(serialDesc, 0))
			output.encodeNullableSerializableElement(serialDesc, 0, typeSerializer, self.value);
		// Status follows the same rule and is encoded through a new EnumSerializer for
		// PrinterStatus.
		if (!Intrinsics.areEqual(self.status, null) || output.shouldEncodeElementDefault(serialDesc, 1))
			output.encodeNullableSerializableElement(serialDesc, 1, new EnumSerializer<>(
					"uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
					PrinterStatus.values()), self.status);
	}
}
