/*
 * SQL calls that take positional parameter values as varargs. They mirror the plain statement
 * methods, which take no parameters.
 */
package com.di.jdbc.mapper.core;

import java.util.List;
import java.util.Map;

public interface PreparedStatementMapper extends StatementMapper {

    //------------------------------
    // with Parameter (Index: SQL)
    //------------------------------

    boolean execute(String sql, Object... args);

    <T> T get(String sql, Class<T> resultClass, Object... args);

    <T> List<T> list(String sql, Class<T> resultClass, Object... args);

    Map<Object, Object> listToMap(String sql, Object... args);

}
