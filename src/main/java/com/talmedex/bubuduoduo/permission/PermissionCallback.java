/*
 * Callback with a single no-argument completion method, onComplete.
 */
package com.talmedex.bubuduoduo.permission;

public interface PermissionCallback {
    void onComplete();
}
