/*
 * Adds entity insert and update methods, each with a selective variant, returning an int count. It
 * redeclares the inherited get and list signatures.
 */
package com.di.jdbc.mapper.core;

import java.util.List;

public interface ObjectMapper extends PreparedStatementMapper {

    //------------------------------
    // Object (CRUD)
    //------------------------------

    <T> int insert(T entity);

    <T> int insertSelective(T entity);

    <T> int update(T entity);

    <T> int updateSelective(T entity);

    /**
     * These overrides keep the parent signatures unchanged.
     */
    @Override
    <T> T get(String sql, Class<T> resultClass);

    @Override
    <T> T get(String sql, Class<T> resultClass, Object... args);

    @Override
    <T> List<T> list(String sql, Class<T> resultClass);

    @Override
    <T> List<T> list(String sql, Class<T> resultClass, Object... args);
}
