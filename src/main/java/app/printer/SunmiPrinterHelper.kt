package app.printer

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import android.util.Log
import org.json.JSONArray
import woyou.aidlservice.jiuiv5.IWoyouService

/**
 * Holds the Sunmi printer service for the whole process, and starts the Sunmi scanner. Printing works
 * only after bindService has run and the service has connected.
 */
object SunmiPrinterHelper {

    private var printerService: IWoyouService? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.e("SunMI", "SunMI.onServiceConnected")
            printerService = IWoyouService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.e("SunMI", "SunMI.onServiceDisconnected")
            printerService = null
        }
    }

    fun bindService(context: Context) {
        val intent = Intent()
        intent.setPackage("woyou.aidlservice.jiuiv5")
        intent.action = "woyou.aidlservice.jiuiv5.IWoyouService"
        // Binding is asynchronous: the service stays null until onServiceConnected runs.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Log.e("SunMI", "SunMI couldnt bind")
        }
    }

    /**
     * True only with a connected service whose printer state is 1 (working).
     */
    fun isAvailable(): Boolean {
        return printerService?.updatePrinterState() == 1
    }

    /**
     * Same JSON as IPosPrinterHelper.printReceipt: the logo first, then "data" lines with their
     * alignment and "qrcode" images. Any failure is logged and abandons the remaining items.
     */
    fun printReceipt(context: Context, data: String) {
        try {
            val service = printerService ?: return
            val logo = BitmapFactory.decodeResource(context.resources, BitmapIds.LOGO)
            service.printBitmap(Bitmap.createScaledBitmap(logo, 312, 84, false))
            service.lineWrap(1)
            val jsonArray = JSONArray(data)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                when (jsonObject.getString("type")) {
                    "data" -> {
                        service.setAlignment(
                            when (jsonObject.getString("align")) {
                                "LEFT" -> 0
                                "CENTER" -> 1
                                else -> 2
                            }
                        )
                        service.printTextWithFont(jsonObject.getString("info") + "\n", "", 24f)
                    }
                    "qrcode" -> {
                        val code = HexUtils.hexToBytes(jsonObject.getString("info"))
                        service.printBitmap(BitmapFactory.decodeByteArray(code, 0, code.size))
                        service.lineWrap(1)
                    }
                }
            }
            service.lineWrap(3)
        } catch (e: Exception) {
            Log.e("flagship_utils_log", "SunMI.Printing: " + (e.message ?: "Exception Unknown"))
        }
    }

    /**
     * Starts the Sunmi scanner; its answer comes to onActivityResult with request code 505.
     */
    fun startScan(activity: Activity?) {
        val intent = Intent("com.summi.scan")
        intent.setPackage("com.sunmi.sunmiqrcodescanner")
        activity?.startActivityForResult(intent, 505)
    }

    /**
     * The scanner answers a list of maps, one per code read, under the extra "data"; the text of the
     * first one is under "VALUE". Empty when there is none.
     */
    fun parseScanResult(intent: Intent?): String {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val codes = intent?.extras?.getSerializable("data") as? List<Map<String, String>>
        return codes?.firstOrNull()?.get("VALUE") ?: ""
    }
}
