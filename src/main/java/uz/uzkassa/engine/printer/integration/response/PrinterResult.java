package uz.uzkassa.engine.printer.integration.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i.a.b_2;
import i.a.c_2;
import i.a.d0.d1;
import i.a.d0.r;
import i.a.d0.v;
import i.a.d0.v0;
import i.a.d0.x0;
import i.a.g_2;
import i.a.n_2;
import i.a.t;
import i.a.z;

import uz.uzkassa.engine.printer.integration.response.status.PrinterStatus;

/**
 * Printer result
 */
public final class PrinterResult<T> {
	/**
	 * Companion.success stores a non-null value with status SUCCESS, while Companion.error stores
	 * no value and only the given status.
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
	public PrinterResult(int seen, T value, PrinterStatus status, t marker) {
		// A clear bit leaves that field null instead of failing. Input with neither field yields a
		// result whose value and status are both null.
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
		// Bit 1 of mask drops value and bit 2 drops status. For example, mask 3 yields a result
		// with both null.
		this((T) ((mask & 1) != 0 ? null : value), (mask & 2) != 0 ? null : status);
	}

	/**
	 * SyntheticMethod
	 */
	@SuppressWarnings("unchecked")
	public PrinterResult(Object value, PrinterStatus status, DefaultConstructorMarker marker) {
		this((T) value, status);
	}

	public final Object dataOrNull() {
		return this.isError() ? null : value;
	}

	/**
	 * Throws whenever value is null, which includes every result built by Companion.error.
	 */
	public final Object dataOrThrow() {
		T value = this.value;
		if (value != null) return value;
		throw new RuntimeException("Unable to get value");
	}

	public final PrinterStatus errorOrNull() {
		return status;
	}

	public final PrinterStatus errorOrThrow() {
		PrinterStatus status = this.status;
		if (status != null) return status;
		throw new RuntimeException("Unable to get error");
	}

	public final boolean isError() {
		return status != null && status != PrinterStatus.SUCCESS;
	}

	public final boolean isSuccess() {
		return value != null;
	}

	public static final class $serializer<T> implements v<PrinterResult<T>> {
		/**
		 * Held per instance rather than as a singleton, because the descriptor and child
		 * serializers depend on the serializer given for T.
		 */
		private i.a.i_2 typeSerializer;
		private n_2 serialDesc;

		private $serializer() {
		}

		public $serializer(i.a.i_2<T> typeSerializer) {
			Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
			this.typeSerializer = typeSerializer;
			// Value sits at index 0 and status at index 1, and deserialize and write$Self rely on
			// these indices.
			x0 descriptor = new d1(
					"uz.uzkassa.engine.printer.integration.response.PrinterResult", this, 2);
			descriptor.i("value", true);
			descriptor.i("status", true);
			serialDesc = descriptor;
		}

		@Override
		public n_2 getDescriptor() {
			return serialDesc;
		}

		@Override
		public i.a.i_2<?>[] childSerializers() {
			return new i.a.i_2[]{v0.a(typeSerializer),
					v0.a(new r<>(
							"uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
							PrinterStatus.values()))};
		}

		@Override
		@SuppressWarnings("unchecked")
		public PrinterResult<T> deserialize(c_2 decoder) {
			Object value, status;
			int index, seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			n_2 desc = serialDesc;
			i.a.a_2 input = decoder.a(desc, typeSerializer);

			if (!input.v()) {
				value = null;
				status = null;

				seen = 0;

				while (true) {
					index = input.e(desc);
					switch (index != -1 ? index : -1) {
						case -1:
							break;
						case 0:
							i.a.i_2 typeSerializer = this.typeSerializer;
							// On a repeated index, the earlier value is passed to I. The first
							// occurrence reads fresh through r.
							if ((seen & 1) != 0)
								value = input.I(desc, 0, typeSerializer, value);
							else
								value = input.r(desc, 0, typeSerializer);
							seen |= 1;
							continue;
						case 1:
							// A new enum serializer is built for each status element. Its name
							// string must stay identical to the one in childSerializers and
							// write$Self.
							r statusSerializer = new r<>(
									"uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
									PrinterStatus.values());
							if ((seen & 2) != 0)
								status = input.I(desc, 1, statusSerializer,
										status);
							else
								status = input.r(desc, 1, statusSerializer);
							seen |= 2;
							continue;
						default:
							throw new z(index);
					}
					break;
				}
			} else {
				value = input.r(desc, 0, typeSerializer);
				status = input.r(desc, 1,
						new r<>("uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
								PrinterStatus.values()));
				// Every bit is set, so both fields are taken as read even if the decoded values
				// are null.
				seen = Integer.MAX_VALUE;
			}

			input.c(desc);
			return new PrinterResult<>(seen, (T) value, (PrinterStatus) status, null);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void serialize(g_2 encoder, PrinterResult<T> value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			n_2 desc = serialDesc;
			b_2 output = encoder.a(desc, typeSerializer);
			PrinterResult.write$Self(value, output, desc, typeSerializer);
			output.c(desc);
		}

		@Override
		public PrinterResult<T> patch(c_2 decoder, PrinterResult<T> old) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			Intrinsics.checkNotNullParameter(old, "old");
			return v.a_2.a(this, decoder, old);
		}
	}

	public static final class Companion {
		@SuppressWarnings("unchecked")
		public final <T0> i.a.i_2<PrinterResult<T0>> serializer(i.a.i_2<T0> typeSerializer) {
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
			Intrinsics.checkNotNullParameter(value, "value");
			return new PrinterResult<>(value, PrinterStatus.SUCCESS, null);
		}

		public final <T> PrinterResult<T> error(PrinterStatus status) {
			// Nothing is stored as value, so dataOrThrow on this result always throws.
			return new PrinterResult<>(null, status, null);
		}
	}

	public static final Companion Companion = new Companion(null);

	public static final <T0> void write$Self(PrinterResult<T0> self, b_2 output,
																					 n_2 serialDesc, i.a.i_2<T0> typeSerializer) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
		// A null field is written only when output.C allows it for that index. Otherwise it is
		// skipped and decodes back to null through the clear seen bit.
		if (!Intrinsics.areEqual(self.value, null) || output.C(serialDesc, 0))
			output.v(serialDesc, 0, typeSerializer, self.value);
		if (!Intrinsics.areEqual(self.status, null) || output.C(serialDesc, 1))
			output.v(serialDesc, 1, new r<>(
					"uz.uzkassa.engine.printer.integration.response.status.PrinterStatus",
					PrinterStatus.values()), self.status);
	}
}
