/*
 * Runs queries whose SQL text is kept in a constant on the result class. The named helper looks
 * the SQL up, then the call goes to the inherited execute, get, list or page.
 */
package com.di.jdbc.mapper.core;

import java.util.List;

public interface NamedMapper extends PagerMapper {

    //------------------------------
    // with Named Query
    //------------------------------

    default <T> boolean executeByNamedQuery(String queryName, Class<T> resultClass, Object... args) { return execute(named(queryName, resultClass), args); }

    /**
     * The same resultClass both locates the SQL constant and types the result.
     */
    default <T> T getByNamedQuery(String queryName, Class<T> resultClass, Object... args) { return get(named(queryName, resultClass), resultClass, args); }

    default <T> List<T> listByNamedQuery(String queryName, Class<T> resultClass, Object... args) { return list(named(queryName, resultClass), resultClass, args); }

    default <T>Pager<T> pageByNamedQuery(String queryName, int pageNo, int pageSize, Class<T> resultClass, Object... args) { return page(named(queryName, resultClass), pageNo, pageSize, resultClass, args); }

    /**
     * The SQL comes from a public static String field on resultClass whose name is queryName. For
     * example, "FIND_ALL" reads resultClass.FIND_ALL. A missing field or other reflective failure
     * becomes an IllegalArgumentException carrying the query name.
     */
    private static String named(String queryName, Class<?> resultClass) {
        try {
            return (String) resultClass.getField(queryName).get(null);
        } catch (ReflectiveOperationException e) { throw new IllegalArgumentException(queryName, e); }
    }

}
