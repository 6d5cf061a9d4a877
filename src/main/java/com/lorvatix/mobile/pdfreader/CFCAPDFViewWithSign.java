/*
 * A PDF view subclass that adds nothing beyond the parent's context-and-attributes constructor.
 */
package com.lorvatix.mobile.pdfreader;

import android.content.Context;
import android.util.AttributeSet;

public class CFCAPDFViewWithSign extends CFCAPDFView{

  public CFCAPDFViewWithSign(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

}
