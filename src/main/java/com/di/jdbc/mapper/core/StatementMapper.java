/*
 * Plain SQL calls with no parameters: execute, single-row get, list and listToMap.
 */
package com.di.jdbc.mapper.core;

import java.util.List;
import java.util.Map;

public interface StatementMapper extends TransactionMapper {

    boolean execute(String sql);

    <T> T get(String sql, Class<T> resultClass);

    <T> List<T> list(String sql, Class<T> resultClass);

    Map<Object, Object> listToMap(String sql);
}
