package com.calledex.tenderee.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list.
 */
public class PagingBean<T> implements Serializable {
    public List<T> records;
}
