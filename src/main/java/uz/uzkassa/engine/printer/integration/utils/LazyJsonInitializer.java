/*
 * Supplies the Json configuration that JsonExtensionsKt builds lazily; invoke starts from
 * Json.Default and overrides the flags below, creating a new instance on each call.
 */
package uz.uzkassa.engine.printer.integration.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

final class LazyJsonInitializer extends Lambda<Json> implements Function0<Json> {

    public static final LazyJsonInitializer INSTANCE = new LazyJsonInitializer();

    LazyJsonInitializer() {
        super(0);
    }

    @Override
    public final Json invoke() {
        // Only these settings differ from the default configuration; defaults are encoded too.
        return JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(true);
            // Unknown keys in the input are skipped instead of failing decoding, and lenient mode
            // accepts relaxed syntax such as unquoted strings.
            builder.setIgnoreUnknownKeys(true);
            builder.setLenient(true);
            builder.setAllowSpecialFloatingPointValues(true);
            builder.setPrettyPrint(true);
            // Polymorphic values are written in the array form of type name and value, not with a
            // discriminator field.
            builder.setUseArrayPolymorphism(true);
            return Unit.INSTANCE;
        });
    }
}
