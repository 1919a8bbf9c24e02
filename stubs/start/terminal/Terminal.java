// Stand-in POS terminal for the start and the tests: the Android host is Robolectric, and this class installs the
// devices of one terminal kind around the real app (App, MainActivity, the Flutter stand-in), plays the Dart side's
// calls on channel flagship_utils, and shows what the world does: each printed thing, each started activity and
// permission request. E-IMZO refuses every request, as its key check does for the app's placeholder api_key.
package terminal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import app.printer.BluetoothPrinterHelper;
import app.printer.IPosPrinterHelper;
import app.printer.SunmiPrinterHelper;
import app.printer.TopwisePrinter;
import app.printer.UzkassaPrinter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import uz.paynet.flagship_mobile.MainActivity;

public final class Terminal {
    public static final String PRINTER_ADDRESS = "00:11:22:33:44:55";
    public static final String OTHER_ADDRESS = "66:77:88:99:AA:BB";
    static final String TOPWISE_ACTION = "topwise_cloudpos_device_service";
    static final String IPOS_PACKAGE = "com.iposprinter.iposprinterservice";
    static final String SUNMI_PACKAGE = "woyou.aidlservice.jiuiv5";

    public final List<String> lines = new ArrayList<>();
    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    private final BluetoothPrinter bluetoothPrinter;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowActivity.PermissionsRequest shownPermissionRequest;
    private final List<Reply> waiting = new ArrayList<>();
    private final Set<BroadcastReceiver> discoveryReceivers = Collections.newSetFromMap(new IdentityHashMap<>());
    private Intent waitingActivity;
    /** E-IMZO refuses the app's placeholder api_key; only a test may leave its answer to {@link #answer}. */
    public boolean eimzoRefuses = true;
    private int images;

    public Terminal(String kind, PrintStream out) {
        this.out = out;
        newProcess();
        // Both Bluetooth permissions are granted before the app starts. On Android 12 and later
        // they are runtime permissions that a fresh install must request, but here the app finds
        // them already held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        install("uz.yt.eimzo");
        switch (kind) {
            case "topwise":
                bindable(new Intent(TOPWISE_ACTION), "com.topwise.cloudpos", new TopwiseService(this));
                break;
            case "ipos":
                bindable(serviceIntent(IPOS_PACKAGE, IPOS_PACKAGE + ".IPosPrintService"), IPOS_PACKAGE, new IPosService(this));
                break;
            case "sunmi":
                bindable(serviceIntent(SUNMI_PACKAGE, SUNMI_PACKAGE + ".IWoyouService"), SUNMI_PACKAGE, new SunmiService(this));
                break;
            case "uzkassa":
                install("uz.uzkassa.engine.printer");
                Robolectric.buildContentProvider(UzkassaProvider.class)
                        .create("uz.uzkassa.engine.printer.integration.provider").get().terminal = this;
                break;
            case "none":
                break;
            default:
                throw new IllegalArgumentException("KIND is topwise, sunmi, uzkassa, ipos or none, not " + kind);
        }
        if (!kind.equals("ipos")) {
            shadowOf(app).declareActionUnbindable(IPOS_PACKAGE + ".IPosPrintService");
        }
        if (!kind.equals("sunmi")) {
            shadowOf(app).declareActionUnbindable(SUNMI_PACKAGE + ".IWoyouService");
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        BluetoothDevice printer = device(PRINTER_ADDRESS, "ESC/POS Printer", BluetoothDevice.BOND_BONDED);
        device(OTHER_ADDRESS, "Headset", BluetoothDevice.BOND_NONE);
        shadowAdapter.setBondedDevices(Set.of(printer));
        bluetoothPrinter = new BluetoothPrinter(this);
    }

    /** The app starts as on a phone: App, then MainActivity with the Flutter engine and the plugin. */
    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** The activity is destroyed while the engine still takes the Dart side's calls. */
    public void leave() {
        controller.pause().stop().destroy();
        settle();
    }

    public MainActivity activity() {
        return activity;
    }

    /** One call of the Dart side; answers the reply once everything is idle, or "waiting" (shown when it comes). */
    public String call(String method, Object arguments) {
        Reply reply = new Reply(method);
        waiting.add(reply);
        activity.getFlutterEngine().getDartExecutor().invokeMethod("flagship_utils", new MethodCall(method, arguments), reply);
        settle();
        reply.late = true;
        return reply.text;
    }

    /**
     * Runs the main looper and the print threads until idle, lets the world answer what the app started, and, while
     * a call waits, lets the looper's clock run on to the next scheduled task (such as the end of a discovery).
     */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = joinPrintThreads();
            bluetoothPrinter.read();
            busy |= answerDiscovery() | answerActivities() | showPermissionRequest();
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (waiting.isEmpty() || shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                    return;
                }
                shadowOf(Looper.getMainLooper()).runToNextTask();
            }
        }
    }

    /** The started activity that waits (the scanner, or E-IMZO in a test) answers. */
    public void answer(int resultCode, Intent data) {
        Intent waited = waitingActivity;
        waitingActivity = null;
        if (waited == null) {
            show("no activity waits for an answer");
            return;
        }
        shadowOf(activity).receiveResult(waited, resultCode, data);
        settle();
    }

    /** The person at the terminal scans a code; null cancels the scan. */
    public void scan(String value) {
        if (value == null) {
            answer(Activity.RESULT_CANCELED, null);
            return;
        }
        HashMap<String, String> code = new HashMap<>();
        code.put("TYPE", "EAN-13");
        code.put("VALUE", value);
        ArrayList<HashMap<String, String>> codes = new ArrayList<>();
        codes.add(code);
        answer(Activity.RESULT_OK, new Intent().putExtra("data", codes));
    }

    /** The person allows, or denies, the pending permission request. */
    public void grant(boolean allowed) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            show("permission: no request is waiting");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        if (allowed) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    void show(String line) {
        lines.add(line);
        out.println(line);
    }

    void showText(String printer, String align, Object size, String text) {
        show(printer + ": text " + align + " " + size + " " + text.replace("\n", "\\n"));
    }

    void showImage(String printer, Bitmap bitmap) {
        File file = new File("target/prints/" + printer.replace(' ', '-') + "-" + (++images) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        show(printer + ": image " + bitmap.getWidth() + "x" + bitmap.getHeight() + " " + file.getPath());
    }

    /** Each terminal runs the app in a new process: the app's process-wide state starts empty. */
    private static void newProcess() {
        for (Class<?> type : new Class<?>[]{TopwisePrinter.class, UzkassaPrinter.class, IPosPrinterHelper.class,
                SunmiPrinterHelper.class, BluetoothPrinterHelper.class}) {
            for (Field field : type.getDeclaredFields()) {
                // A real new process reruns static initializers. Here each non-final static field
                // is set to false or null whatever its declared initial value, and final static
                // fields keep the values from the earlier run.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        field.set(null, field.getType() == boolean.class ? false : null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Intent serviceIntent(String packageName, String action) {
        return new Intent().setPackage(packageName).setAction(action);
    }

    private void bindable(Intent intent, String packageName, IBinder service) {
        install(packageName);
        ComponentName component = new ComponentName(packageName, packageName + ".PrinterService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(intent.getAction()));
        if (intent.getPackage() == null) {
            intent.setComponent(component);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service);
    }

    private static BluetoothDevice device(String address, String name, int bondState) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bondState);
        return device;
    }

    private boolean joinPrintThreads() {
        boolean joined = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("PrintThread")) {
                try {
                    thread.join(60_000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                joined = true;
            }
        }
        return joined;
    }

    /** Discovery finds the devices in range, for each receiver that waits for them while it runs. */
    private boolean answerDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean answered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Android broadcasts ACTION_FOUND to registered receivers on each discovery run. Here
            // a receiver gets the two devices only the first time it is seen while discovering,
            // because discoveryReceivers is never cleared. A receiver that stays registered
            // through a second discovery therefore hears nothing.
            if (adapter.isDiscovering() && wrapper.intentFilter.hasAction(BluetoothDevice.ACTION_FOUND)
                    && discoveryReceivers.add(wrapper.broadcastReceiver)) {
                for (String address : new String[]{PRINTER_ADDRESS, OTHER_ADDRESS}) {
                    wrapper.broadcastReceiver.onReceive(wrapper.context, new Intent(BluetoothDevice.ACTION_FOUND)
                            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(address)));
                }
                answered = true;
            }
        }
        return answered;
    }

    private boolean answerActivities() {
        if (activity == null) {
            return false;
        }
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            requestCodes.put(started.intent, started.requestCode);
        }
        boolean answered = false;
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) {
            Integer requestCode = requestCodes.remove(intent);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue;
            }
            show("activity: " + intent + (intent.getData() == null ? "" : " " + intent.getData())
                    + (requestCode == null || requestCode < 0 ? "" : " for result " + requestCode) + extras(intent));
            boolean eimzo = intent.getComponent() != null && intent.getComponent().getPackageName().equals("uz.yt.eimzo");
            if (eimzo && eimzoRefuses) {
                show("E-IMZO: api_key " + intent.getStringExtra("api_key") + " refused");
                shadow.receiveResult(intent, 10, null);
            } else if (eimzo || "com.summi.scan".equals(intent.getAction())) {
                waitingActivity = intent;
            }
            answered = true;
        }
        return answered;
    }

    private boolean showPermissionRequest() {
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == shownPermissionRequest) {
            return false;
        }
        shownPermissionRequest = request;
        show("permission request " + request.requestCode + ": " + String.join(", ", request.requestedPermissions)
                + (app.checkSelfPermission(request.requestedPermissions[0]) == PackageManager.PERMISSION_GRANTED ? " (granted)" : ""));
        return true;
    }

    private static String extras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(" extras");
        for (String key : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            text.append(' ').append(key).append('=').append(value instanceof byte[]
                    ? "bytes[" + android.util.Base64.encodeToString((byte[]) value, android.util.Base64.NO_WRAP) + "]"
                    : String.valueOf(value));
        }
        return text.toString();
    }

    /** The reply to one call; one that comes after the call returned "waiting" is shown with its method. */
    private final class Reply implements MethodChannel.Result {
        private final String method;
        private String text = "waiting";
        private boolean late;

        Reply(String method) {
            this.method = method;
        }

        private void answer(String text) {
            this.text = text;
            waiting.remove(this);
            if (late) {
                show(method + ": " + text);
            }
        }

        @Override
        public void success(Object result) {
            answer("success: " + result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer("error: " + errorCode + " " + errorMessage);
        }

        @Override
        public void notImplemented() {
            answer("notImplemented");
        }
    }
}
