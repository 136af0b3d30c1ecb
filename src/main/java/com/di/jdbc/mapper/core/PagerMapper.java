/*
 * Paging entry points. Every default here funnels into the one abstract page method, which takes a
 * result class and arguments.
 */
package com.di.jdbc.mapper.core;

import java.util.Map;

public interface PagerMapper extends ObjectMapper {
    /**
     * Without a result class, each row is typed as a raw Map.
     */
    default Pager<Map> page(String sql, int pageNo, int pageSize) { return page(sql, pageNo, pageSize, Map.class); }

    default Pager<Map> page(String sql, int pageNo, int pageSize, Object... args) { return page(sql, pageNo, pageSize, Map.class, args); }

    /**
     * With no arguments given, an empty array is passed on.
     */
    default <T> Pager<T> page(String sql, int pageNo, int pageSize, Class<T> resultClass) { return page(sql, pageNo, pageSize, resultClass, new Object[0]); }

    <T> Pager<T> page(String sql, int pageNo, int pageSize, Class<T> resultClass, Object... args);
}
