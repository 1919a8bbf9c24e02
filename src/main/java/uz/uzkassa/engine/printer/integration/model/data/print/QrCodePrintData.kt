/*
 * Carries text to print as a QR code, serialized as its data field.
 */
package uz.uzkassa.engine.printer.integration.model.data.print

import kotlinx.serialization.Serializable

@Serializable
data class QrCodePrintData(
    val data: String
) : PrintData
