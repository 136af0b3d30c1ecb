/*
 * Top of the mapper interface chain; build gets a mapper for a DataSource through JdbcFactory.
 */
package com.di.jdbc.mapper;

import com.di.jdbc.mapper.core.NamedMapper;

import javax.sql.DataSource;

public interface JdbcMapper extends NamedMapper {
    static JdbcMapper build(DataSource dataSource) {
        return JdbcFactory.build(dataSource).getMapper();
    }
}
