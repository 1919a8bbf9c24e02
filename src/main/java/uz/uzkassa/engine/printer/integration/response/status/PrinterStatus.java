/*
 * Fixed set of status values, with SUCCESS and UNKNOWN alongside the failure outcomes.
 */
package uz.uzkassa.engine.printer.integration.response.status;

public enum PrinterStatus {
    CONNECTION_LOST,
    IS_NO_PAPER_IN_THE_PRINTER,
    NOT_EXIST_INITIALIZED_PRINTER,
    APP_NOT_DEFINED,
    VERSION_NOT_ACTUAL,
    SUCCESS,
    UNKNOWN
}
