// Stand-in: the shortened name for kotlinx.serialization's SerializationConstructorMarker; always passed as null.
package i.a;

public final class t {
    private t() {
    }
}
