package uz.uzkassa.engine.printer.integration;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "uz.uzkassa.engine.printer.integration";
  public static final String BUILD_TYPE = "debug";
  public static final String INTEGRATION_AUTHORITY = "uz.uzkassa.engine.printer.integration.provider";
  public static final String PRINTER_APPLICATION_ID = "uz.uzkassa.engine.printer";
  public static final int PRINTER_VERSION_CODE = 3;
}
