/*
 * Factory for JdbcMapper; build wraps a DataSource in a JdbcFactoryBuilder.
 */
package com.di.jdbc.mapper;

import javax.sql.DataSource;

public interface JdbcFactory {
    JdbcMapper getMapper();

    static JdbcFactory build(DataSource dataSource) {
        return new JdbcFactoryBuilder(dataSource);
    }
}
