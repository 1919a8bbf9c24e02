/*
 * Holds a left and a right text; an omitted fontSize decodes as 20 and an omitted isBold as false.
 */
package uz.uzkassa.engine.printer.integration.model.data.print

import kotlinx.serialization.Serializable

@Serializable
data class TextPairPrintData(
    val leftText: String,
    val rightText: String,
    val fontSize: Int = 20,
    val isBold: Boolean = false,
) : PrintData
