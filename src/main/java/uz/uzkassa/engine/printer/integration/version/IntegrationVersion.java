/*
 * Contract for objects that report an integer integration version number.
 */
package uz.uzkassa.engine.printer.integration.version;

public interface IntegrationVersion {
    int getVersion();
}
