/*
 * Writes a string as a quoted JSON string literal. A static table maps each character that needs
 * escaping (quote, backslash and the 32 control characters) to its escape text. Tab, backspace,
 * newline, carriage return and form feed use the short forms; the other control characters use a
 * backslash, u and four hex digits. appendQuoted copies unescaped runs in bulk and splices the
 * escapes in between.
 */
package json;

public abstract class JsonEscaper {

    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_FLAGS;

    static {
        // 93 slots cover codes 0 through 92, the backslash being the highest character with an
        // escape.
        String[] escapes = new String[93];
        for (int i = 0; i < 32; i++) {
            // e.g. i = 31 yields a backslash, u and then 001f; the short forms below overwrite
            // entries 8, 9, 10, 12 and 13.
            escapes[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }
        escapes['"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes['\t'] = "\\t";
        escapes['\b'] = "\\b";
        escapes['\n'] = "\\n";
        escapes['\r'] = "\\r";
        escapes['\f'] = "\\f";
        ESCAPES = escapes;

        // Holds 1 for control characters left in the four-hex-digit form and, for the seven short
        // escapes, the character written after the backslash.
        byte[] flags = new byte[93];
        for (int i = 0; i < 32; i++) {
            flags[i] = 1;
        }
        flags['"'] = '"';
        flags['\\'] = '\\';
        flags['\t'] = 't';
        flags['\b'] = 'b';
        flags['\n'] = 'n';
        flags['\r'] = 'r';
        flags['\f'] = 'f';
        ESCAPE_FLAGS = flags;
    }

    public static final char hexDigit(int value) {
        // e.g. 31 masks to 15, giving 'W' + 15 = 'f'; higher bits from the callers' shifts are
        // dropped here.
        value = value & 0xF;
        // 'W' + 10 == 'a'
        return (char) (value < 10 ? ('0' + value) : ('W' + value));
    }

    public static final void appendQuoted(StringBuilder builder, String value) {
        builder.append('"');

        int start = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Characters at or above 93, non-ASCII ones included, are copied unchanged.
            if (c < ESCAPES.length && ESCAPES[c] != null) {
                builder.append(value, start, i);
                builder.append(ESCAPES[c]);
                start = i + 1;
            }
        }
        // start stays 0 only when nothing was escaped, so the value is appended whole; e.g. for
        // a"b the loop appends a and the escape, and this appends b. An empty value gives two
        // quote characters.
        if (start != 0) {
            builder.append(value, start, value.length());
        } else {
            builder.append(value);
        }

        builder.append('"');
    }

}
