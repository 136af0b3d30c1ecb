package com.di.jdbc.mapper.core;

import java.util.Map;

public interface PagerMapper extends ObjectMapper {
    /**
     * With no result class, the page holds raw Map rows.
     */
    Pager<Map> page(String sql, int pageNo, int pageSize);

    Pager<Map> page(String sql, int pageNo, int pageSize, Object... args);

    <T> Pager<T> page(String sql, int pageNo, int pageSize, Class<T> resultClass);

    <T> Pager<T> page(String sql, int pageNo, int pageSize, Class<T> resultClass, Object... args);
}
