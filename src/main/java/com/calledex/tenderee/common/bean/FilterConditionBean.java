/*
 * Serializable filter group; the record screen reads and writes the flags.
 */
package com.calledex.tenderee.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A filter group of the record screens, with its selectable entries.
 */
public class FilterConditionBean implements Serializable {
    public String conditionType;
    public String desc;
    /**
     * OrgCertRecordActivity sets this to true on each group it stores.
     */
    public boolean isRadio;
    public boolean isOpenAll;
    public String selectType;
    public boolean isRecord;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String field1;
        public String typeValue;
        public boolean isSelectedPreview;
        public String type;
        /**
         * OrgCertRecordActivity's selectedType returns the type of the first entry with this set.
         */
        public boolean isSelected;
    }
}
