// Stand-in: the shortened name for kotlinx.serialization's Decoder, as the project's serializers call it.
package i.a;

import kotlinx.serialization.encoding.Decoder;

public final class c_2 {
    private final Decoder decoder;

    public c_2(Decoder decoder) {
        this.decoder = decoder;
    }

    /** beginStructure; the type serializers of the old API are not needed by the served one. */
    public a_2 a(n_2 descriptor, i_2<?>... typeSerializers) {
        return new a_2(decoder.beginStructure(descriptor));
    }
}
