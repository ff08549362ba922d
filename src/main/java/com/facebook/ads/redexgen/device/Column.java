/*
 * Holds a table column's position, name and SQL type, and renders its definition as the name, a
 * separator from the string table, and then the type.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

/**
 * A column of a Table.
 */
public final class Column {
    private static byte[] encodedStrings;

    private static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Subtracts key and then 59 from each copied byte.
            copyOfRange[index] = (byte) ((copyOfRange[index] - key) - 59);
        }
        return new String(copyOfRange);
    }

    private static void initStrings() {
        encodedStrings = new byte[]{-70};
    }

    static {
        initStrings();
    }

    public final String name;
    public final int position;
    public final String type;

    public Column(int position, String name, String type) {
        this.position = position;
        this.name = name;
        this.type = type;
    }

    public final String getDefinition() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        // The separator sits between name and type, so a null type is appended as the text "null".
        sb.append(decode(0, 1, 95));
        sb.append(this.type);
        return sb.toString();
    }
}
