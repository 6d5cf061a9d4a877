// Stand-in for the okhttputils 1.x library (com.lzy.okhttputils), written from the project's callers.
package com.lzy.okhttputils.cache;

/** Only the mode the project uses; it is also the default, so no response is ever cached. */
public enum CacheMode {
    NO_CACHE
}
