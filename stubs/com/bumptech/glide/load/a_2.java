/* Stand-in for Glide's shortened DataSource (stubs/): the same values as com.bumptech.glide.load.DataSource. */
package com.bumptech.glide.load;

public enum a_2 {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
