package com.di.jdbc.mapper.core;

import java.util.List;

/**
 * Top of the chain, where transaction, plain, parameterised, object, paging and named-query
 * operations all meet.
 */
public interface NamedMapper extends PagerMapper {

    //------------------------------
    // with Named Query
    //------------------------------

    <T> boolean executeByNamedQuery(String queryName, Class<T> resultClass, Object... args);

    <T> T getByNamedQuery(String queryName, Class<T> resultClass, Object... args);

    <T> List<T> listByNamedQuery(String queryName, Class<T> resultClass, Object... args);

    <T>Pager<T> pageByNamedQuery(String queryName, int pageNo, int pageSize, Class<T> resultClass, Object... args);

}
