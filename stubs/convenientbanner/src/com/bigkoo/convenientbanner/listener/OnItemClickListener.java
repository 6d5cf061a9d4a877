// Stand-in for library ConvenientBanner 2.1.x, written from the callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
