/*
 * Builds a two-level filter model: a condition with display flags holds a list of ListBean
 * options.
 */
package com.calledex.tenderee.seal.bean;

import java.util.List;

public class FilterConditionBean {

    public String conditionType;
    public String desc;
    public boolean isRadio;
    public boolean isOpenAll;
    public String selectType;
    public boolean isRecord;

    public List<ListBean> list;

    /**
     * Each option keeps its own isSelected and isSelectedPreview flags next to its type, value and
     * field1.
     */
    public static class ListBean {

        public String field1;
        public String typeValue;
        public boolean isSelectedPreview;
        public String type;
        public boolean isSelected;
    }
}
