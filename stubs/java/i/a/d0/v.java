// Stand-in: the shortened name for kotlinx.serialization's GeneratedSerializer, in the older form that the
// project's serializers implement; the served Json reaches them through the two default methods.
package i.a.d0;

import i.a.c_2;
import i.a.g_2;
import i.a.i_2;
import i.a.n_2;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface v<T> extends GeneratedSerializer<T>, i_2<T> {
    @Override
    n_2 getDescriptor();

    @Override
    i_2<?>[] childSerializers();

    T deserialize(c_2 decoder);

    void serialize(g_2 encoder, T value);

    T patch(c_2 decoder, T old);

    @Override
    default T deserialize(Decoder decoder) {
        return deserialize(new c_2(decoder));
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        serialize(new g_2(encoder), value);
    }

    final class a_2 {
        private a_2() {
        }

        /** The default patch: the served library has no update mode, so the value is decoded anew. */
        public static <T> T a(v<T> serializer, c_2 decoder, T old) {
            return serializer.deserialize(decoder);
        }
    }
}
