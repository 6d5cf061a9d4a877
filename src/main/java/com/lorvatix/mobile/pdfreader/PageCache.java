/*
 * A keyed store of rendered pages that the cache and render dispatchers share.
 */
package com.lorvatix.mobile.pdfreader;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;

public interface PageCache {
  void open();

  CFCAPDFPage getPage(String pageId);

  void putPage(String pageId, CFCAPDFPage page);

  void removePage(String pageId);
}
