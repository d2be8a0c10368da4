package com.lc.lib.rn.react.unpack;

import com.lc.lib.rn.cache.IBundleCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Bundles downloaded for module keys, to load in place of the built-in ones. */
public class PreLoadCacheManager {
    private static final PreLoadCacheManager instance = new PreLoadCacheManager();
    private final Map<String, IBundleCache> preLoads = new ConcurrentHashMap<>();

    public static PreLoadCacheManager getInstance() {
        return instance;
    }

    public Map<String, IBundleCache> getPreLoads() {
        return preLoads;
    }
}
