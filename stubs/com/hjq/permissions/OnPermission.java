/*
 * Replacement for XXPermissions' answer callback (com.hjq.permissions, not served).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** The granted permissions; all is true when every requested one is among them. */
    void hasPermission(List<String> granted, boolean all);

    /** The denied permissions; quick is true when the platform answered without asking (denied for good). */
    void noPermission(List<String> denied, boolean quick);
}
