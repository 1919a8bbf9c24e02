/*
 * Holds one flag saying whether the printer has been initialized.
 */
package uz.uzkassa.engine.printer.integration.model.data.status

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes it with isInitialized as its only field.
 */
@Serializable
data class PrinterStatusData(
    val isInitialized: Boolean,
)
