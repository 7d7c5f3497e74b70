/*
 * Empty package-private class with no fields or methods at all.
 */
package com.talmedex.bubuduoduo.permission;

class PermissionMarker {
}
