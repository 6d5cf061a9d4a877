/*
 * Turns a page task into a rendered page for the render dispatcher.
 */
package com.lorvatix.mobile.pdfreader;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;

public interface PageRenderer {

  CFCAPDFPage render(PageTask pageTask);
}
