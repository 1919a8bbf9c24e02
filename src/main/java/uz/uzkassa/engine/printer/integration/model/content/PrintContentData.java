package uz.uzkassa.engine.printer.integration.model.content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uz.uzkassa.engine.printer.integration.model.data.print.PrintData;

/**
 * Class for initialized printer print contents
 *
 *
 * @constructor Creates empty instance of [PrintContentData]
 */
public final class PrintContentData {

    /**
     * Starts with an empty, mutable list, which the add, remove and set methods change in place.
     */
    public PrintContentData() {
        dataList = new ArrayList<>();
    }

    /**
     * Constructor used by the serializer; bit 0 of [seenMask] marks a decoded [dataList]
     */
    public PrintContentData(int seenMask, List<PrintData> dataList, SerializationConstructorMarker marker) {
        // Bit 0 set means dataList was decoded, and that list is taken as given. Otherwise a fresh
        // empty list is used, so an absent field decodes as an empty collection. The marker
        // argument is not read.
        if ((seenMask & 1) != 0) {
            this.dataList = dataList;
        } else {
            this.dataList = new ArrayList<>();
        }
    }

    /**
     * Collection of abstract printer data types
     *
     * @see PrintData
     */
    private final List<PrintData> dataList;

    // Internal companion object for decodable class
    public static final Companion Companion = new Companion(null);

    /**
     * Companion object of [PrintContentData] for decoding instance of class
     *
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Serializer of payload class instance
         *
         * @return [$serializer] instance
         */
        public final KSerializer<PrintContentData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Write self class data to object [output] with selected descriptor [serialDesc]
     *
     * @param self - instance to serialize
     * @param output - provided logic encoder for encode instance
     * @param serialDesc - descriptor-holder object of data class
     */
    public static final void write$Self(PrintContentData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The list is written when its content differs from an empty list, or when
        // output.shouldEncodeElementDefault(serialDesc, 0) returns true. An empty list is usually
        // left out, and the mask constructor turns it back into an empty list on decoding.
        if (!Intrinsics.areEqual(self.dataList, new ArrayList<>()) || output.shouldEncodeElementDefault(serialDesc, 0))
            output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(PrintData.class))), self.dataList);
    }

    /**
     * Adds the specified [element] to the end of this mutable list.
     *
     * @param [element] - element to add to the collection
     * @return true if the element has been added, false if the collection does not support duplicates
     *   and the element is already contained in the collection.
     */
    public final boolean add(PrintData element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // The element is passed through the check before it is stored.
        return dataList.add(element);
    }

    /**
     * Inserts the specified [element] at the specified position in this mutable list.
     *
     * @param [i] - [Integer] value of the location to insert in this list
     * @param [element] - element to add to the collection
     */
    public final void add(int i, PrintData element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Index bounds follow the backing list, so i must lie between 0 and the current size.
        dataList.add(i, element);
    }

    /**
     * Adds all of the elements of the specified collection to the end of this mutable collection.
     *
     * The elements are appended in the order they appear in [elements].
     *
     * @param [elements] - elements to add to the collection
     * @return true if the collection changed as the result of the call.
     */
    public final boolean addAll(Collection<? extends PrintData> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return dataList.addAll(elements);
    }

    /**
     * Inserts all of the elements of the specified collection at the specified position in this mutable list.
     *
     * The elements are inserted in the order they appear in [elements].
     *
     * @param [i] - [Integer] value of the location to insert in this list
     * @param [elements] - elements to add to the collection
     * @return true if the collection changed as the result of the call.
     */
    public final boolean addAll(int i, Collection<? extends PrintData> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return dataList.addAll(i, elements);
    }

    /**
     * Removes all elements from this mutable collection.
     *
     */
    public final void clear() {
        dataList.clear();
    }

    /**
     * Returns the list of [PrintData] instances of [PrintContentData] class type
     *
     * @return [PrintData] instances
     */
    public final List<PrintData> getPrintDataList() {
        // Returns the backing list itself, not a copy. Changes made through it show up in this
        // object and in what print() sends.
        return this.dataList;
    }

    /**
     * Removes a single instance of the specified [element] from this mutable collection.
     *
     * @param [element] - element to remove to the collection
     * @return true if the [element] has been removed, false if the [element] was not present
     * in the collection.
     */
    public final boolean remove(PrintData element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return dataList.remove(element);
    }

    /**
     * Removes the element at the specified position [i] from this mutable list.
     *
     * @param [i] - [Integer] value of the location to remove in this list
     * @return the removed [PrintData]
     */
    public final PrintData removeAt(int i) {
        // Bounds follow the backing list, so i must be below the current size.
        return dataList.remove(i);
    }

    /**
     * Removes all of this collection's elements that are also contained in the specified [elements] collection.
     *
     * @param [elements] - elements to remove from the collection
     * @return true if any of the specified elements were removed from the collection, false if the
     *   collection was not modified.
     */
    public final boolean removeAll(Collection<? extends PrintData> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return dataList.removeAll(elements);
    }

    /**
     * Replaces the element at the specified position in this list with the specified [element].
     *
     * @param [i] - [Integer] value of the location to replace in this list
     * @param [element] - element to replace to the collection
     * @return the element previously at the specified position.
     */
    public final PrintData set(int i, PrintData element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.dataList.set(i, element);
    }

    public static final class $serializer implements GeneratedSerializer<PrintContentData> {
        /**
         * Variable to imitate static behaviour
         */
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Describes the structure of the serializable class to be stored
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // One element, dataList at index 0. Its true flag matches the fallback to an empty
            // list in the mask constructor.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uz.uzkassa.engine.printer.integration.model.content.PrintContentData", INSTANCE, 1);
            descriptor.addElement("dataList", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        /**
         * Serializers of the class properties
         *
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // The only entry belongs to index 0. It uses the same element serializer as write$Self
            // and deserialize.
            return new KSerializer[]{new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(PrintData.class)))};
        }

        /**
         * Provided deserialize logic for descriptor object [$$serialDesc] and decoder [decoder]
         *
         * @param decoder
         * @return [PrintContentData] instance
         */
        @Override
        public PrintContentData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(desc);
            List list;
            int seenMask;
            // When input.decodeSequentially() is false, elements arrive by index until -1. Index 0
            // is the only one accepted; any other throws UnknownFieldException.
            if (!input.decodeSequentially()) {
                list = null;
                seenMask = 0;
                while (true) {
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    ArrayListSerializer listSerializer = new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(PrintData.class)));
                    // A repeated index 0 passes the earlier list to the decoder instead of decoding
                    // afresh.
                    list = (List) ((seenMask & 1) != 0 ? input.decodeSerializableElement(desc, 0, listSerializer, list) : input.decodeSerializableElement(desc, 0, listSerializer, null));
                    seenMask |= 1;
                }
            } else {
                list = (List) input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(PrintData.class))), null);
                // All bits are set, so the constructor treats dataList as decoded.
                seenMask = Integer.MAX_VALUE;
            }
            input.endStructure(desc);
            return new PrintContentData(seenMask, list, null);
        }

        /**
         * Descriptor for deserialization of data class
         *
         * @return [SerialDescriptor] instance
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Patch [decoder] object old [old] instance with current descriptor
         *
         * @param decoder
         * @param old
         * @return [PrintContentData] instance
         */
        public PrintContentData patch(Decoder decoder, PrintContentData old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            return deserialize(decoder);
        }

        /**
         * Serializes the given [value] using the encoder [encoder] provided.
         *
         * @param [encoder] - provided logic encoder for encode instance
         * @param [value] - instance to serialize
         */
        @Override
        public void serialize(Encoder encoder, PrintContentData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PrintContentData.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

}
