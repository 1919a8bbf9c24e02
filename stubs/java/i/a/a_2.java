// Stand-in: the shortened name for kotlinx.serialization's CompositeDecoder, handing on to the served one.
package i.a;

import kotlinx.serialization.encoding.CompositeDecoder;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private final CompositeDecoder decoder;

    a_2(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public boolean v() {
        return decoder.decodeSequentially();
    }

    public int e(n_2 descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public String l(n_2 descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public int m(n_2 descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public boolean w(n_2 descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public Object s(n_2 descriptor, int index, i_2 serializer) {
        return decoder.decodeSerializableElement(descriptor, index, serializer, null);
    }

    public Object o(n_2 descriptor, int index, i_2 serializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    public Object r(n_2 descriptor, int index, i_2 serializer) {
        return decoder.decodeNullableSerializableElement(descriptor, index, serializer, null);
    }

    public Object I(n_2 descriptor, int index, i_2 serializer, Object previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    public void c(n_2 descriptor) {
        decoder.endStructure(descriptor);
    }
}
