/*
 * Concrete JdbcMapper built on NamedMapperImpl. It only stores the DataSource in the inherited
 * dataSource field.
 */
package com.di.jdbc.mapper.core.impl;

import com.di.jdbc.mapper.JdbcMapper;

import javax.sql.DataSource;

public class JdbcMapperImpl extends NamedMapperImpl implements JdbcMapper {

    /**
     * Package-private constructor, so outside code uses create.
     */
    JdbcMapperImpl(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static JdbcMapperImpl create(DataSource dataSource) {
        return new JdbcMapperImpl(dataSource);
    }
}
