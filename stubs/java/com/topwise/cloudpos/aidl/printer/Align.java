// Stand-in for the Topwise SDK (not served): text alignment.
package com.topwise.cloudpos.aidl.printer;

public enum Align {
    LEFT, CENTER, RIGHT
}
