/*
 * Packs up to four bytes big-endian into an int, first byte highest.
 */
package com.zalraNia.xwild.tools;

/**
 *  功能:帮助类
 */

public class Tools {
    public static int toInt(byte[] n) {
        int value = 0;
        for(int i=0;i<n.length;i++){
            value=value+((n[i]&0xFF)<<(3-i)*8);
        }
        return value;
    }

}
