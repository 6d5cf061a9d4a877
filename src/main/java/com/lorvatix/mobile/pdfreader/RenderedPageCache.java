package com.lorvatix.mobile.pdfreader;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPageInfo;
import com.lorvatix.mobile.pdfreader.util.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rendered pages the view draws, used on the main thread. They are kept in order of zoom,
 * so the sharper zoomed patches are drawn over the whole pages.
 */
class RenderedPageCache {
    private final List<CFCAPDFPage> pages = new ArrayList<>();

    /**
     * A page equal to one held (same page, size and patch) replaces it.
     */
    void add(CFCAPDFPage page) {
        int index = pages.indexOf(page);
        if (index >= 0) {
            pages.set(index, page);
            return;
        }
        index = 0;
        while (index < pages.size() && pages.get(index).getPageInfo().getZoom() <= page.getPageInfo().getZoom()) {
            index++;
        }
        pages.add(index, page);
    }

    boolean contains(CFCAPDFPageInfo pageInfo) {
        for (CFCAPDFPage page : pages) {
            if (page.getPageInfo().equals(pageInfo)) {
                return true;
            }
        }
        return false;
    }

    List<CFCAPDFPage> getPages() {
        return pages;
    }

    /**
     * Keeps the whole pages (rendered at minZoom) from start to end (exclusive). Zoomed patches
     * are dropped: each was made for one scroll position, and the layout asks for new ones.
     */
    void update(int start, int end, float minZoom) {
        Iterator<CFCAPDFPage> i = pages.iterator();
        while (i.hasNext()) {
            CFCAPDFPageInfo pageInfo = i.next().getPageInfo();
            if (pageInfo.getPage() < start || pageInfo.getPage() >= end
                    || !MathUtils.approximatelyEqual(pageInfo.getZoom(), minZoom)) {
                i.remove();
            }
        }
    }

    void clear() {
        pages.clear();
    }
}
