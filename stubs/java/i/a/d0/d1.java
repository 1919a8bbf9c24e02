// Stand-in: the shortened name for kotlinx.serialization's PluginGeneratedSerialDescriptor of a class.
package i.a.d0;

public final class d1 extends x0 {
    public d1(String serialName, v<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
