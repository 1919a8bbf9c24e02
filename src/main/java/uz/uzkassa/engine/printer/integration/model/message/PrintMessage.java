/*
 * Carries one print message, made of a required type string, a required value string and an
 * integer version, and converts it to and from any kotlinx.serialization format. Encoding goes
 * through $serializer.serialize, which opens a structure and has write$Self emit the fields in
 * index order: 0 type, 1 value, 2 version. Decoding reads those indices back into locals and
 * records each one in a bit mask. The mask-taking constructor then rejects any field that did not
 * arrive. The static descriptor built inside $serializer fixes the field names and order for both
 * directions.
 */
package uz.uzkassa.engine.printer.integration.model.message;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import uz.uzkassa.engine.printer.integration.version.IntegrationVersion;

@SuppressWarnings("JavadocMethod")
public final class PrintMessage implements IntegrationVersion {
	private final String type;

	private final String value;

	private final int version;

	/**
	 * Both strings are checked through Intrinsics, which throws before any field is assigned.
	 * Version has no range check.
	 */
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
	public PrintMessage(int seen, String type, String value, int version, SerializationConstructorMarker marker) {
		// Each bit of seen marks a field that was read: 1 type, 2 value, 4 version. A clear bit
		// means that field never arrived, so construction fails with MissingFieldException naming
		// it.
		if ((seen & 1) == 0)
			throw new MissingFieldException("type", $serializer.INSTANCE.getDescriptor().getSerialName());
		this.type = type;
		if ((seen & 2) == 0)
			throw new MissingFieldException("value", $serializer.INSTANCE.getDescriptor().getSerialName());
		this.value = value;
		if ((seen & 4) == 0)
			throw new MissingFieldException("version", $serializer.INSTANCE.getDescriptor().getSerialName());
		this.version = version;
	}

	// Holders for the annotations of the serialized properties
	public static void type$annotations() {
	}

	public static void value$annotations() {
	}

	public static void version$annotations() {
	}

	/**
	 * Satisfies IntegrationVersion, and write$Self reads the version through this getter rather
	 * than the field.
	 */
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

	public static final class $serializer implements GeneratedSerializer<PrintMessage> {
		/**
		 * One shared instance, and the descriptor is static, so every caller sees the same
		 * three-element layout.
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
			// The order must match descriptor indices 0, 1 and 2: two strings, then an int.
			return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
		}

		@Override
		public PrintMessage deserialize(Decoder decoder) {
			int index, bitMask;
			int version;
			String type, value;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = serialDesc;
			CompositeDecoder input = decoder.beginStructure(desc);

			// When the format reports sequential decoding, all three elements are read in index
			// order with no index lookups.
			if (!input.decodeSequentially()) {
				type = null;
				value = null;

				version = 0;
				bitMask = 0;

				// Fields may arrive in any order, and each sets its own bit. Index -1 ends the
				// loop, and any other unknown index throws UnknownFieldException.
				while (true) {
					index = input.decodeElementIndex(desc);
					switch (index != -1 ? index : -1) {
						case -1:
							break;
						case 0:
							type = input.decodeStringElement(desc, 0);
							bitMask |= 1;
							continue;
						case 1:
							value = input.decodeStringElement(desc, 1);
							bitMask |= 2;
							continue;
						case 2:
							version = input.decodeIntElement(desc, 2);
							bitMask |= 4;
							continue;
						default:
							throw new UnknownFieldException(index);
					}
					break;
				}
			} else {
				type = input.decodeStringElement(desc, 0);
				value = input.decodeStringElement(desc, 1);
				version = input.decodeIntElement(desc, 2);
				// All bits are set, so the constructor's checks for bits 1, 2 and 4 all pass.
				bitMask = Integer.MAX_VALUE;
			}

			input.endStructure(desc);
			// For example, input with only type and version gives mask 1 | 4 = 5, so the
			// constructor throws MissingFieldException for value.
			return new PrintMessage(bitMask, type, value, version, null);
		}

		@Override
		public void serialize(Encoder encoder, PrintMessage value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = serialDesc;
			CompositeEncoder output = encoder.beginStructure(desc);
			PrintMessage.write$Self(value, output, desc);
			output.endStructure(desc);
		}

		/**
		 * Decodes a new message. Old is only null-checked, and none of its fields are reused.
		 */
		public PrintMessage patch(Decoder decoder, PrintMessage old) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			Intrinsics.checkNotNullParameter(old, "old");
			return deserialize(decoder);
		}

		static {
			PluginGeneratedSerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor(
					"uz.uzkassa.engine.printer.integration.model.message.PrintMessage", INSTANCE, 3);
			// False marks each element as required, which matches the constructor's missing-field
			// checks.
			$$serialDesc.addElement("type", false);
			$$serialDesc.addElement("value", false);
			$$serialDesc.addElement("version", false);
			serialDesc = $$serialDesc;
		}
	}

	public static final class Companion {
		public final KSerializer<PrintMessage> serializer() {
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

	/**
	 * Companion.serializer() always returns the same $serializer.INSTANCE.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * Writes all three fields on every call in descriptor order, with no check for default values.
	 */
	public static final void write$Self(PrintMessage self, CompositeEncoder output, SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		output.encodeStringElement(serialDesc, 0, self.type);
		output.encodeStringElement(serialDesc, 1, self.value);
		output.encodeIntElement(serialDesc, 2, self.getVersion());
	}
}
