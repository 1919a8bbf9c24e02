package uz.uzkassa.engine.printer.integration.response;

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
 * Carries no data. Its descriptor declares zero elements, so write$Self writes nothing and
 * deserialize reads nothing but the end marker.
 */
public final class PrinterEmptyResult {
	public static final class $serializer implements v<PrinterEmptyResult> {
		public static final $serializer INSTANCE = new $serializer();
		private static final n_2 serialDesc;

		private $serializer() {
		}

		@Override
		public n_2 getDescriptor() {
			return serialDesc;
		}

		@Override
		public i.a.i_2<?>[] childSerializers() {
			return new i.a.i_2[0];
		}

		@Override
		public PrinterEmptyResult deserialize(c_2 decoder) {
			int index, bitMask;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			n_2 desc = serialDesc;
			i.a.a_2 input = decoder.a(desc);

			if (!input.v()) {
				bitMask = 0;

				while (true) {
					index = input.e(desc);
					// With zero declared elements, any index other than -1 is unexpected and
					// throws z.
					switch (index != -1 ? index : -1) {
						case -1:
							break;
						default:
							throw new z(index);
					}
					break;
				}
			} else bitMask = Integer.MAX_VALUE;

			input.c(desc);
			// The mask is ignored by this constructor because there are no fields to check.
			return new PrinterEmptyResult(bitMask, null);
		}

		@Override
		public void serialize(g_2 encoder, PrinterEmptyResult value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			n_2 desc = serialDesc;
			b_2 output = encoder.a(desc);
			PrinterEmptyResult.write$Self(value, output, desc);
			output.c(desc);
		}

		@Override
		public PrinterEmptyResult patch(c_2 decoder, PrinterEmptyResult old) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			Intrinsics.checkNotNullParameter(old, "old");
			return v.a_2.a(this, decoder, old);
		}

		static {
			d1 $$serialDesc = new d1(
					"uz.uzkassa.engine.printer.integration.response.PrinterEmptyResult", INSTANCE, 0);
			serialDesc = $$serialDesc;
		}
	}

	public static final class Companion {
		public final i.a.i_2<PrinterEmptyResult> serializer() {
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

	public PrinterEmptyResult() {
	}

	/**
	 * Synthetic constructor
	 *
	 * @see #write$Self
	 */
	public PrinterEmptyResult(int seen, t marker) {
	}

	public static final void write$Self(PrinterEmptyResult self, b_2 output,
																			n_2 serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
	}
}
