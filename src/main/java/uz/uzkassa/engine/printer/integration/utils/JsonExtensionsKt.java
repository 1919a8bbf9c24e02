/*
 * Exposes one shared Json instance, built on first use by LazyJsonInitializer and cached in
 * Kotlin's synchronized lazy holder.
 */
package uz.uzkassa.engine.printer.integration.utils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.json.Json;

public final class JsonExtensionsKt {

    private static final Lazy lazyJson;

    public static void actual$annotations(Json.Default receiver) {}

    /**
     * The receiver is ignored, and every call returns the same cached instance.
     */
    public static final Json getActual(Json.Default json) {
        return getLazyJson();
    }

    private static final Json getLazyJson() {
        return (Json) lazyJson.getValue();
    }

    static {
        lazyJson = LazyKt.lazy(LazyJsonInitializer.INSTANCE);
    }
}
