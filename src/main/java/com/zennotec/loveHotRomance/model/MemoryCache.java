/*
 * Keeps a single process-wide MemoryCache whose string-keyed Hashtable starts empty; getInstance
 * creates it on first use.
 */
package com.zennotec.loveHotRomance.model;

import java.util.Hashtable;

public class MemoryCache {

    private final String tag = MemoryCache.class.getSimpleName();

    private final Hashtable<String, Object> entries;
    private String parentName = null;


    private static MemoryCache instance = null;

    private static Object lock = new Object();

    public static MemoryCache getInstance()
    {
        if(instance != null) {
            return instance;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new MemoryCache();
            }
        }
        return  instance;
    }

    private MemoryCache()
    {
        entries = new Hashtable<>();
    }

}
