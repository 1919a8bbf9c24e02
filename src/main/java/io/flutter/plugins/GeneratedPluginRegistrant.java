/*
 * Adds the plugin that serves the app's method channel to the engine. A failure while building or
 * adding it is logged rather than thrown, so engine start-up goes on without it.
 */
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Generated file: registers the app's plugins with the engine.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new app.printer.FlagshipUtilsPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flagship_utils, app.printer.FlagshipUtilsPlugin", e);
        }
    }
}
