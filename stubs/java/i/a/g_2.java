// Stand-in: the shortened name for kotlinx.serialization's Encoder, as the project's serializers call it.
package i.a;

import kotlinx.serialization.encoding.Encoder;

public final class g_2 {
    private final Encoder encoder;

    public g_2(Encoder encoder) {
        this.encoder = encoder;
    }

    /** beginStructure; the type serializers of the old API are not needed by the served one. */
    public b_2 a(n_2 descriptor, i_2<?>... typeSerializers) {
        return new b_2(encoder.beginStructure(descriptor));
    }
}
