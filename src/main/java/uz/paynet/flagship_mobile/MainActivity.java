package uz.paynet.flagship_mobile;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Main Flutter activity of the application, registers the generated plugins with the [FlutterEngine]
 *
 * @see FlutterFragmentActivity
 */
public final class MainActivity extends FlutterFragmentActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        // Registers every generated plugin with this engine, so Dart code can reach the plugins.
        GeneratedPluginRegistrant.registerWith(engine);
    }
}
