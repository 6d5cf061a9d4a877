// Stand-in for library SmartRefreshLayout 1.x, written from the callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while pulled. Translate: the header slides down together with the content.
 */
public enum SpinnerStyle {
    Translate
}
