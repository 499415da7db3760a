package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

/**
 * Generic wrapper for a result list of T; the total count stays a String, so callers must parse
 * it.
 */
public class ListBase<T> {
    private String totalCount;
    private List<T> resultList;

    public List<T> getResultList() {
        return resultList;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
