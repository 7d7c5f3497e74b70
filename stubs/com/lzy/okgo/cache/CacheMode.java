/* Stand-in for OkGo's cache mode (stubs/): the one mode this client has, no cache (always ask the network). */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
