/*
 * Hands out mappers, each built over the single data source the record holds.
 */
package com.di.jdbc.mapper;

import com.di.jdbc.mapper.core.impl.JdbcMapperImpl;

import javax.sql.DataSource;

record JdbcFactoryBuilder(DataSource dataSource) implements JdbcFactory {
    public JdbcMapper getMapper() { return JdbcMapperImpl.create(dataSource); }
}
