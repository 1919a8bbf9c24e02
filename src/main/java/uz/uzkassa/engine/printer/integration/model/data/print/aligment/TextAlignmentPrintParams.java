package uz.uzkassa.engine.printer.integration.model.data.print.aligment;

/**
 * Text alignment print params
 */
public enum TextAlignmentPrintParams {
	/**
	 * Declaration order sets each constant's ordinal, so reordering changes ordinal-based values.
	 */
	LEFT, CENTER, RIGHT
}
