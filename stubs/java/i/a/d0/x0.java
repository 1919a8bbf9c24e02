// Stand-in: the shortened name for kotlinx.serialization's PluginGeneratedSerialDescriptor.
package i.a.d0;

import i.a.n_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class x0 extends PluginGeneratedSerialDescriptor implements n_2 {
    public x0(String serialName, v<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** addElement */
    public final void i(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
