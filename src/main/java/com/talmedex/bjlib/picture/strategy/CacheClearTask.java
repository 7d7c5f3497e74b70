/*
 * Clears the disk cache for the strategy's context. GlideModuleStrategy.clearDiskCache runs it on
 * a new thread.
 */
package com.talmedex.bjlib.picture.strategy;

import com.talmedex.bjlib.picture.PictureLoader;

class CacheClearTask implements Runnable {
    final GlideModuleStrategy strategy;

    CacheClearTask(GlideModuleStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void run() {
        PictureLoader.get(strategy.context).clearDiskCache();
    }
}
