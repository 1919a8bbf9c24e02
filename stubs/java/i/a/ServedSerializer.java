// Stand-in helper: an i_2 that hands every call on to a serializer of the served kotlinx.serialization.
package i.a;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class ServedSerializer<T> implements i_2<T> {
    private final KSerializer<T> served;

    public ServedSerializer(KSerializer<T> served) {
        this.served = served;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        served.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
