/*
 * Checks that Tools.toInt reads four bytes big-endian and unsigned: {0, 0, 1, 2} gives 1×256 + 2 =
 * 258.
 */
package com.zalraNia.xwild.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToolsTest {
    @Test
    public void readsBytesBigEndianWithoutSign() {
        assertEquals(258, Tools.toInt(new byte[]{0, 0, 1, 2}));
        assertEquals(0xFF00FF, Tools.toInt(new byte[]{0, (byte) 0xFF, 0, (byte) 0xFF}));
    }
}
