package uz.uzkassa.engine.printer.integration.utils;

import h.x.b.Function0;
import h.x.c.Lambda;

import i.a.e0.Json;
import i.a.e0.JsonConfiguration;

final class LazyJsonInitializer extends Lambda implements Function0<Json> {

    /**
     * One stateless instance serves every caller.
     */
    public static final LazyJsonInitializer INSTANCE = new LazyJsonInitializer();

    LazyJsonInitializer() {
        super(0);
    }

    /**
     * Each call builds a new Json from a modified copy of the default configuration. getActual
     * reuses the one held in JsonExtensionsKt instead of calling this again.
     */
    @Override
    public final Json invoke() {
        // The bit masks mark the parameters that keep their default values.
        return new Json(JsonConfiguration.copy$default(
                JsonConfiguration.Companion.getDefault(),
                false,
                true,
                true,
                true,
                false,
                true,
                false,
                null,
                true,
                null,
                null,
                1745,
                null
        ), null, 2, null);
    }
}
