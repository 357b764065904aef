/*
 * Stand-in for the XXPermissions library, which no registry here serves: only the members that
 * the app calls.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * The granted permissions; all is true when none was denied.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The denied permissions; never is true when they are denied for good.
     */
    void onDenied(List<String> permissions, boolean never);
}
