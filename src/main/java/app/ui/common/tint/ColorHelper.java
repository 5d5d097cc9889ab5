/*
 * Formats ARGB colours as the six-digit hex text that html markup takes.
 */
package app.ui.common.tint;

/**
 * Colour to text for html markup.
 */
public final class ColorHelper {

    /**
     * "#RRGGBB" of an ARGB int; the alpha byte is dropped, e.g. -1 gives "#FFFFFF".
     */
    public static String toHex(int color) {
        // The mask keeps the low 24 bits, so 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
