// Stand-in: the shortened name for kotlinx.serialization's CompositeEncoder, handing on to the served one.
package i.a;

import kotlinx.serialization.encoding.CompositeEncoder;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 {
    private final CompositeEncoder encoder;

    b_2(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public boolean C(n_2 descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public void g(n_2 descriptor, int index, i_2 serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void v(n_2 descriptor, int index, i_2 serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void p(n_2 descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void f(n_2 descriptor, int index, int value) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    public void h(n_2 descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public void c(n_2 descriptor) {
        encoder.endStructure(descriptor);
    }
}
