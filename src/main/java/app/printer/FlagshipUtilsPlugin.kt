/*
 * Exposes Android device features to Flutter over one method channel: printer status checks and
 * receipt printing through several printer helpers, Bluetooth discovery and image printing, a
 * store link for updates, and signing requests handed to an external activity. onMethodCall
 * answers most calls at once. Calls that must wait for an activity result or a permission reply
 * park their Result in pendingResult, and onActivityResult or onRequestPermissionsResult completes
 * it later. The ActivityAware callbacks set and clear the activity field, so calls that need an
 * activity depend on onAttachedToActivity having run. Bluetooth image printing runs on its own
 * thread and posts its reply back to the main looper.
 */
package app.printer

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener
import java.io.Serializable

/**
 * Implements both listener interfaces so that it can register itself on the activity binding and
 * receive the replies to the requests it starts.
 */
class FlagshipUtilsPlugin : FlutterPlugin, MethodCallHandler, ActivityResultListener, ActivityAware,
    RequestPermissionsResultListener {

    /**
     * Holds the application context from onAttachedToEngine; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Set by the three signing calls, by sunmiBarcodeScan, and by findBluetoothDevices when the
     * location permission is missing.
     */
    private var pendingResult: Result? = null
    private var activity: Activity? = null
    /**
     * Tags the location permission request, so onRequestPermissionsResult reacts only to its own
     * reply.
     */
    private val requestCode = 1452

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The Dart side must open a channel with this same name.
        val channel = MethodChannel(binding.flutterEngine.dartExecutor, "flagship_utils")
        this.context = binding.applicationContext
        channel.setMethodCallHandler(this)
        // Binds every printer helper when the engine attaches, so later status checks and
        // printReceipt can see whether each printer is ready.
        initPlugins(context)
    }

    private fun initPlugins(context: Context) {
        Log.e(this::class.java.name, "init")
        TopwisePrinter.companion.bindPrinterService(context)
        SunmiPrinterHelper.bindService(context)
        UzkassaPrinter.companion.initPrinter(context)
        IPosPrinterHelper.INSTANCE.bindPrinterService(context)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the Topwise service is unbound here, using the binding's application context.
        TopwisePrinter.companion.unbindPrinterService(binding.applicationContext)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.e("onMethodCall", call.method)
        when (call.method) {

            "getPlatformVersion" -> {
                result.success("Android ${Build.VERSION.RELEASE}")
            }
            "checkUzkassaPrinter" -> {
                // Returns the raw status code; printReceipt treats 0 as ready.
                result.success(UzkassaPrinter.companion.getPrinterStatusCode())
            }
            "checkTopWisePrinter" -> {
                val printer = TopwisePrinter.getPrinter()
                // Replies -1 when getPrinter returns null, so Dart can tell a missing printer
                // apart from any printer state.
                result.success(printer?.printerState ?: -1)
            }

            "checkSunMIPrinter" -> {
                result.success(SunmiPrinterHelper.isAvailable())
            }

            "checkMilestonePrinter" -> {
                result.success(IPosPrinterHelper.INSTANCE.isReady())
            }
            "sendToUpdate" -> {
                if (activity != null) {
                    // Tries the market: scheme first; if no app handles it,
                    // ActivityNotFoundException falls back to the store's web page.
                    val appPackageName = activity!!.packageName
                    try {
                        val uri:Uri = Uri.parse("market://details?id=$appPackageName")
                        activity!!.startActivity(Intent(Intent.ACTION_VIEW,uri))
                    } catch (anfe: ActivityNotFoundException) {
                        val uri:Uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        activity!!.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                uri
                            )
                        )
                    }
                }
                // Replies 1 even when no activity is attached and nothing is opened.
                result.success(1)
            }

            "checkEIMZO" -> {
                result.success(EimzoInstallCheck.INSTANCE.isEimzoInstalled(context))
            }
            "appendEIMZOSign" -> {
                // There is only one pendingResult slot, so a new call that waits for an activity
                // or permission replaces any earlier waiting result. Without an activity, the
                // reply is the cancelled one.
                pendingResult = result
                val intent = Intent()
                intent.setClassName("uz.yt.eimzo", "uz.yt.eimzo.activity.MainActivity")
                intent.putExtra("api_key", "YOUR_EIMZO_API_KEY")
                // A String argument is decoded from base64 into bytes, and any other argument is
                // sent as its toString text; both are Serializable. Bad base64 makes Base64.decode
                // throw IllegalArgumentException.
                intent.putExtra("append_pkcs7", (if (call.arguments is String) Base64.decode(call.arguments as String, Base64.NO_WRAP) else call.arguments.toString()) as Serializable)
                // Request code 101 sends the reply to the 101 branch of onActivityResult. The
                // elvis branch runs only when activity is null, and it replies ["0", "none"].
                activity?.startActivityForResult(intent,101) ?: onActivityResult(101, Activity.RESULT_CANCELED, null)
            }

            "signEIMZOMsg" -> {
                pendingResult = result
                val intent = Intent()
                intent.setClassName("uz.yt.eimzo", "uz.yt.eimzo.activity.MainActivity")
                intent.putExtra("api_key", "YOUR_EIMZO_API_KEY")
                // Sends the message as the string's UTF-8 bytes; a non-String argument fails the
                // cast.
                intent.putExtra("message", (call.arguments as String).toByteArray())
                activity?.startActivityForResult(intent,101) ?: onActivityResult(101, Activity.RESULT_CANCELED, null)
            }

            "attachTstToEIMZO" -> {
                pendingResult = result
                val intent = Intent()
                intent.setClassName("uz.yt.eimzo", "uz.yt.eimzo.activity.MainActivity")
                intent.putExtra("api_key", "YOUR_EIMZO_API_KEY")
                // An unchecked cast that expects the keys pkcs7 and tst (both base64) and serial.
                val map = call.arguments as Map<String, String>
                intent.putExtra("attach_pkcs7", Base64.decode(map["pkcs7"], Base64.NO_WRAP))
                intent.putExtra("tst", Base64.decode(map["tst"], Base64.NO_WRAP))
                intent.putExtra("attach_serial_number", map["serial"])
                activity?.startActivityForResult(intent,101) ?: onActivityResult(101, Activity.RESULT_CANCELED, null)
            }

            "sunmiBarcodeScan" -> {
                pendingResult = result
                // Code 505 lands in the scan branch of onActivityResult, which replies "" for a
                // non-OK result.
                if (activity == null) onActivityResult(505, Activity.RESULT_CANCELED, null)
                SunmiPrinterHelper.startScan(this.activity)
            }

            "isBluetoothAvailable" -> {
                result.success(BluetoothPrinterHelper.INSTANCE.isBluetoothSupported())
            }

            "isBluetoothOn" -> {
                result.success(BluetoothPrinterHelper.INSTANCE.isBluetoothEnabled())
            }

            "findBondedBluetoothDevices" -> {
                result.success(BluetoothPrinterHelper.INSTANCE.getBondedDevices())
            }

            "findBluetoothDevices" -> {
                // Discovery needs fine location; if it is not granted, the request is made and the
                // result waits for onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Needs an attached activity; with none, the !! throws NullPointerException.
                    ActivityCompat.requestPermissions(
                        this.activity!!,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        requestCode
                    )
                    pendingResult = result
                } else {
                    // When the permission is already granted, the listener answers this call's
                    // result directly with the device map from the helper.
                    BluetoothPrinterHelper.INSTANCE.discoverDevices(context,
                        object : BluetoothPrinterHelper.DiscoveryListener {
                            override fun onDevicesFound(devices: MutableMap<String, String>) {
                                result.success(devices)
                            }
                        })
                }
            }

            "printReceipt" -> {
                // Uses the first ready printer in a fixed order (Topwise, Sunmi, Uzkassa with
                // status 0, IPos), so only one prints. The reply is 1 whether or not any printer
                // matched.
                if (TopwisePrinter.getPrinter() != null) {
                    TopwisePrinter.companion.printJson(context, call.arguments as String)
                } else if (SunmiPrinterHelper.isAvailable()) {
                    SunmiPrinterHelper.printReceipt(context, call.arguments as String)
                } else if (UzkassaPrinter.companion.getPrinterStatusCode() == 0) {
                    UzkassaPrinter.companion.printData(context, call.arguments as String)
                } else if (IPosPrinterHelper.INSTANCE.isReady()) {
                    IPosPrinterHelper.INSTANCE.printReceipt(context, call.arguments as String)
                }
                result.success(1)
            }

            "printImage" -> {
                if (activity != null) {
                    // Captures the main looper so that PrintTask can send result.success back on
                    // the platform thread, where Flutter expects channel replies.
                    val mainHandler = Handler(Looper.getMainLooper())
                    val thread = Thread(
                        PrintTask(mainHandler, call, result),
                        "PrintThread"
                    )
                    thread.priority = Thread.MIN_PRIORITY
                    thread.start()
                } else {
                    // Replies 0 when no activity is attached, even though PrintTask does not use
                    // the activity.
                    result.success(0)
                }
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray
    ): Boolean {
        // The parameter hides the field, so this.requestCode refers to the 1452 tag.
        if (requestCode == this.requestCode) {
            // Only the first entry is checked, because only one permission was requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BluetoothPrinterHelper.INSTANCE.discoverDevices(context,
                    object : BluetoothPrinterHelper.DiscoveryListener {
                        override fun onDevicesFound(devices: MutableMap<String, String>) {
                            // Answers the parked result and then clears the slot.
                            pendingResult?.success(devices)
                            pendingResult = null
                        }
                    })
            } else {
                // A denied permission answers as a discovery that cannot start.
                pendingResult?.success(emptyMap<String, String>())
                pendingResult = null
            }
            // Returns true when the reply was handled; other codes return false so that other
            // listeners can take them.
            return true
        }
        return false
    }

    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        // Keeps the activity and registers this plugin for activity results and permission replies
        // on this binding.
        this.activity = activityPluginBinding.activity
        activityPluginBinding.addActivityResultListener(this)
        activityPluginBinding.addRequestPermissionsResultListener(this)
        Log.e("flagship_utils_log","onAttachedToActivity")
        Log.e("flagship_utils_log",toString())
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Until the plugin is attached again, signing calls reply ["0", "none"] and printImage
        // replies 0.
        this.activity = null
        Log.e("flagship_utils_log","onDetachedFromActivityForConfigChanges")

    }

    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        // Reattaching goes through the full attach path, so the listeners are registered on the
        // new binding.
        onAttachedToActivity(activityPluginBinding)
    }

    override fun onDetachedFromActivity() {
        onDetachedFromActivityForConfigChanges()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        // The reply's first element is a status code as text, and the details follow it.
        val resultList = ArrayList<String>(3)

        when(requestCode) {
            101 -> {

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // -1 is the value of Activity.RESULT_OK. Each extra is added only if it is
                        // present, so later items shift: with a signature and pkcs7 but no
                        // serial_number, the reply is ["-1", signature, pkcs7].
                        resultList.add((-1).toString())
                        intent?.getByteArrayExtra("signature")
                            ?.let { resultList.add(Base64.encodeToString(it,Base64.NO_WRAP)) }
                        intent?.getCharSequenceExtra("serial_number")?.let { resultList.add(it.toString()) }
                        intent?.getByteArrayExtra("pkcs7")?.let { resultList.add(Base64.encodeToString(it,Base64.NO_WRAP)) }

                    }
                    // Replies ["9", "error_class\nerror_message"]. A missing extra appears as the
                    // text "null", because Kotlin's toString on a null value gives that.
                    9 -> {
                        resultList.add(9.toString())
                        intent?.let { resultList.add(it.getCharSequenceExtra("error_class").toString() + "\n" +
                                it.getCharSequenceExtra("error_message").toString()) }

                    }
                    10 -> {
                        resultList.add(10.toString())
                        resultList.add("Access Denied")
                    }
                    else -> {
                        // Any other code, including RESULT_CANCELED (0), replies ["0", "none"].
                        resultList.add(0.toString())
                        resultList.add("none")
                    }
                }
                pendingResult?.success(resultList)
                return true
            }

            505 -> {
                Log.e("SUNMISCANRESULT","$requestCode, $resultCode, $intent")
                // A non-OK result replies with an empty string instead of parsing the intent.
                pendingResult?.success(if(resultCode== Activity.RESULT_OK)
                    SunmiPrinterHelper.parseScanResult(intent)
                else "")
                return true
            }
        }
        // Returns true for every request code, including ones this plugin did not start.
        return true
    }

    /**
     * Runs on PrintThread: it connects to the given Bluetooth address, prints the entries in key
     * order, and posts a 1 or 0 reply through the handler.
     */
    private class PrintTask(
        private val handler: Handler,
        private val call: MethodCall,
        private val result: Result
    ) :
        Runnable {

        override fun run() {
            try {
                // Expects an "address" entry plus numbered entries whose keys contain "receipt" or
                // "image".
                val map = call.arguments as Map<String, String>
                val address = map["address"]
                if (BluetoothPrinterHelper.INSTANCE.connect(address)) {
                    // Sorts by the number in each key rather than by map order. For example,
                    // image2, receipt1 and receipt3 print as receipt1, then image2, then receipt3.
                    val sorted = map.filterNot {
                        it.key == "address"
                    }.entries.sortedWith(
                        KeyComparator()
                    )

                    val imageList = ArrayList<String>()
                    for ((k, v) in sorted) {
                        // Consecutive receipt entries are buffered and sent together by
                        // printImages; keys that contain neither word are skipped.
                        if (k.contains("receipt")) {
                            imageList.add(v)
                            continue
                        }
                        if (k.contains("image")) {
                            // An image entry first flushes the buffered receipts, then prints on
                            // its own. In the example above, receipt1 is flushed before image2
                            // prints.
                            if (imageList.isNotEmpty()) {
                                BluetoothPrinterHelper.INSTANCE.printImages(imageList)
                                imageList.clear()
                            }
                            BluetoothPrinterHelper.INSTANCE.printImage(v)
                        }
                    }
                    // Flushes the receipts left after the last image, such as receipt3 in the
                    // example.
                    if (imageList.isNotEmpty()) {
                        BluetoothPrinterHelper.INSTANCE.printImages(imageList)
                        imageList.clear()
                    }
                    // The reply follows printTestPage's boolean: 1 when true, 0 when false.
                    val response = BluetoothPrinterHelper.INSTANCE.printTestPage()
                    handler.post {
                        result.success(if (response) 1 else 0)
                    }
                } else {
                    handler.post {
                        result.success(0)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failed cast or a key whose digits do not parse,
                // produces a reply of 0.
                e.printStackTrace()
                handler.post {
                    result.success(0)
                }
            }
        }
    }

    private class KeyComparator :
        Comparator<Map.Entry<String, String>> {
        override fun compare(
            left: Map.Entry<String, String>,
            right: Map.Entry<String, String>
        ): Int {
            // Compares the integer values of the digits in each key. A key whose digits do not
            // parse as an Int throws here, and run's catch handles it. Keys with equal numbers
            // compare equal and keep their filtered order, because sortedWith is stable.
            return compareValues(StringExtensionsKt.removeNonDigits(left.key).toInt(), StringExtensionsKt.removeNonDigits(right.key).toInt())
        }
    }

}
