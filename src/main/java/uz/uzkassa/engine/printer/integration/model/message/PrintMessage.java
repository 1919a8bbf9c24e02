package uz.uzkassa.engine.printer.integration.model.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i.a.b_2;
import i.a.c_2;
import i.a.d0.c0;
import i.a.d0.d1;
import i.a.d0.i1;
import i.a.d0.v;
import i.a.d0.x0;
import i.a.g_2;
import i.a.j_2;
import i.a.t;
import i.a.z;

import uz.uzkassa.engine.printer.integration.version.IntegrationVersion;

@SuppressWarnings("JavadocMethod")
public final class PrintMessage implements IntegrationVersion {
	private final String type;

	private final String value;

	private final int version;

	public PrintMessage(String type, String value, int version) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(value, "value");
		this.type = type;
		this.value = value;
		this.version = version;
	}

	/**
	 * Synthetic constructor
	 *
	 * @see #write$Self
	 */
	public PrintMessage(int seen, String type, String value, int version, t marker) {
		// Each bit of seen marks a field that was read: 1 type, 2 value, 4 version. A clear bit
		// means that field never arrived, so construction fails with j_2 naming it.
		if ((seen & 1) == 0)
			throw new j_2("type");
		this.type = type;
		if ((seen & 2) == 0)
			throw new j_2("value");
		this.value = value;
		if ((seen & 4) == 0)
			throw new j_2("version");
		this.version = version;
	}

	// Holders for the annotations of the serialized properties
	public static void type$annotations() {
	}

	public static void value$annotations() {
	}

	public static void version$annotations() {
	}

	@Override
	public int getVersion() {
		return version;
	}

	public final String getType() {
		return type;
	}

	public final String getValue() {
		return value;
	}

	public static final class $serializer implements v<PrintMessage> {
		public static final $serializer INSTANCE = new $serializer();
		private static final i.a.n_2 serialDesc;

		private $serializer() {
		}

		@Override
		public i.a.n_2 getDescriptor() {
			return serialDesc;
		}

		@Override
		public i.a.i_2<?>[] childSerializers() {
			// One entry per field, in descriptor index order: type, value, version.
			return new i.a.i_2[]{i1.b, i1.b, c0.b};
		}

		@Override
		public PrintMessage deserialize(c_2 decoder) {
			int index, bitMask;
			int version;
			String type, value;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			i.a.n_2 desc = serialDesc;
			i.a.a_2 input = decoder.a(desc);

			if (!input.v()) {
				type = null;
				value = null;

				version = 0;
				bitMask = 0;

				// Fields may arrive in any order, and each sets its own bit. Index -1 ends the
				// loop, and any other unknown index throws z.
				while (true) {
					index = input.e(desc);
					switch (index != -1 ? index : -1) {
						case -1:
							break;
						case 0:
							type = input.l(desc, 0);
							bitMask |= 1;
							continue;
						case 1:
							value = input.l(desc, 1);
							bitMask |= 2;
							continue;
						case 2:
							version = input.m(desc, 2);
							bitMask |= 4;
							continue;
						default:
							throw new z(index);
					}
					break;
				}
			} else {
				type = input.l(desc, 0);
				value = input.l(desc, 1);
				version = input.m(desc, 2);
				// Every bit is set, so the constructor's presence checks always pass in this
				// branch.
				bitMask = Integer.MAX_VALUE;
			}

			input.c(desc);
			return new PrintMessage(bitMask, type, value, version, null);
		}

		@Override
		public void serialize(g_2 encoder, PrintMessage value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			i.a.n_2 desc = serialDesc;
			b_2 output = encoder.a(desc);
			PrintMessage.write$Self(value, output, desc);
			output.c(desc);
		}

		@Override
		public PrintMessage patch(c_2 decoder, PrintMessage old) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			Intrinsics.checkNotNullParameter(old, "old");
			return v.a_2.a(this, decoder, old);
		}

		static {
			// Names are added as type, value, version, which matches indices 0, 1 and 2 used by
			// deserialize and write$Self.
			x0 $$serialDesc = new d1(
					"uz.uzkassa.engine.printer.integration.model.message.PrintMessage", INSTANCE, 3);
			$$serialDesc.i("type", false);
			$$serialDesc.i("value", false);
			$$serialDesc.i("version", false);
			serialDesc = $$serialDesc;
		}
	}

	public static final class Companion {
		public final i.a.i_2<PrintMessage> serializer() {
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

	public static final void write$Self(PrintMessage self, b_2 output, i.a.n_2 serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		// Writes in index order 0, 1, 2. Changing an index here without changing the descriptor
		// breaks round trips.
		output.p(serialDesc, 0, self.type);
		output.p(serialDesc, 1, self.value);
		output.f(serialDesc, 2, self.getVersion());
	}
}
