// Stand-in for the Topwise SDK (not served): one text of a PrintTemplate.
package com.topwise.cloudpos.aidl.printer;

public final class TextUnit {
    final String text;
    final int fontSize;
    final Align align;

    public TextUnit(String text, int fontSize, Align align) {
        this.text = text;
        this.fontSize = fontSize;
        this.align = align;
    }

    public TextUnit(String text) {
        this(text, 24, Align.LEFT);
    }
}
