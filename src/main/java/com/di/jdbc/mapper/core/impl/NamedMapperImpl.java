/*
 * Runs SQL through JDBC prepared statements, maps rows to maps, plain Java values or field-filled
 * objects, and builds insert and update statements from an object's fields. Every call passes
 * through run, which binds positional arguments on either the open transaction connection or a
 * fresh one. Between begin and commit or rollback, all calls share that one connection.
 */
package com.di.jdbc.mapper.core.impl;

import com.di.jdbc.mapper.core.NamedMapper;
import com.di.jdbc.mapper.core.Pager;

import javax.sql.DataSource;
import java.lang.reflect.*;
import java.sql.*;
import java.util.*;

public class NamedMapperImpl implements NamedMapper {
    protected DataSource dataSource;
    /**
     * Set only between begin and commit or rollback; while it is null, each call opens and closes
     * its own connection.
     */
    private Connection tx;

    private interface Work<R> { R run(PreparedStatement ps) throws Exception; }

    private <R> R run(String sql, Object[] args, Work<R> work) {
        // A null resource is skipped on close, so only a connection opened here is closed and the
        // transaction connection stays open; any failure comes back wrapped in RuntimeException.
        try (var own = tx == null ? dataSource.getConnection() : null;
             var ps = (own == null ? tx : own).prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++)
                ps.setObject(i + 1, args[i]);
            return work.run(ps);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void begin() throws SQLException {
        tx = dataSource.getConnection();
        tx.setAutoCommit(false);
    }

    public void commit() throws SQLException {
        // Requires an earlier begin; clearing tx afterwards sends later calls back to their own
        // connections.
        tx.commit();
        tx.close();
        tx = null;
    }

    public void rollback() throws SQLException {
        tx.rollback();
        tx.close();
        tx = null;
    }

    public boolean execute(String sql) { return execute(sql, new Object[0]); }
    public <T> T get(String sql, Class<T> resultClass) { return get(sql, resultClass, new Object[0]); }
    public <T> List<T> list(String sql, Class<T> resultClass) { return list(sql, resultClass, new Object[0]); }
    public Map<Object, Object> listToMap(String sql) { return listToMap(sql, new Object[0]); }
    public boolean execute(String sql, Object... args) { return run(sql, args, PreparedStatement::execute); }

    public <T> T get(String sql, Class<T> resultClass, Object... args) {
        // Fetches every matching row and keeps only the first, so no rows gives null.
        var list = list(sql, resultClass, args);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> list(String sql, Class<T> resultClass, Object... args) {
        return run(sql, args, ps -> {
            var list = new ArrayList<T>();
            var rs = ps.executeQuery();
            var meta = rs.getMetaData();
            while (rs.next()) {
                var row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= meta.getColumnCount(); i++)
                    row.put(meta.getColumnLabel(i), rs.getObject(i));
                // Classes a LinkedHashMap satisfies, such as Map or Object, get the row itself,
                // and this check must come first because Map is also a java. class; other java.
                // classes, such as Long for a count, read only the first column.
                if (resultClass.isInstance(row))
                    list.add(resultClass.cast(row));
                else if (resultClass.getName().startsWith("java."))
                    list.add(rs.getObject(1, resultClass));
                else {
                    // Needs a no-argument constructor; a field is filled only when its name
                    // matches a column label ignoring case, and is then read by that name.
                    T entity = resultClass.getDeclaredConstructor().newInstance();
                    for (Field field : resultClass.getDeclaredFields())
                        if (row.keySet().stream().anyMatch(field.getName()::equalsIgnoreCase)) {
                            field.setAccessible(true);
                            field.set(entity, rs.getObject(field.getName(), field.getType()));
                        }
                    list.add(entity);
                }
            }
            return list;
        });
    }

    public Map<Object, Object> listToMap(String sql, Object... args) {
        return run(sql, args, ps -> {
            // The first column gives keys and the second gives values; a repeated key keeps its
            // last value.
            var map = new LinkedHashMap<Object, Object>();
            var rs = ps.executeQuery();
            while (rs.next())
                map.put(rs.getObject(1), rs.getObject(2));
            return map;
        });
    }

    public <T> int insert(T entity) { return save(entity, false, true); }
    public <T> int insertSelective(T entity) { return save(entity, true, true); }
    public <T> int update(T entity) { return save(entity, false, false); }
    public <T> int updateSelective(T entity) { return save(entity, true, false); }

    /**
     * Table is the simple class name and columns are the non-static declared fields; selective
     * drops null values. A field named id supplies the where value and also stays in the set list.
     */
    private int save(Object entity, boolean selective, boolean insert) {
        var table = entity.getClass().getSimpleName();
        var names = new ArrayList<String>();
        var values = new ArrayList<Object>();
        Object id = null;
        try {
            for (Field field : entity.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                var value = field.get(entity);
                if (field.getName().equals("id"))
                    id = value;
                if (!Modifier.isStatic(field.getModifiers()) && (value != null || !selective)) {
                    names.add(field.getName());
                    values.add(value);
                }
            }
        } catch (IllegalAccessException e) { throw new RuntimeException(e); }
        // Insert needs at least one column, since repeat with a count of -1 throws; fields id and
        // name give "update Item set id = ?, name = ? where id = ?".
        var sql = insert
                ? "insert into " + table + " (" + String.join(", ", names) + ") values ("
                        + "?, ".repeat(names.size() - 1) + "?)"
                : "update " + table + " set " + String.join(" = ?, ", names) + " = ? where id = ?";
        if (!insert)
            values.add(id);
        return run(sql, values.toArray(), PreparedStatement::executeUpdate);
    }

    public <T> Pager<T> page(String sql, int pageNo, int pageSize, Class<T> resultClass, Object... args) {
        // pageNo is 1-based, so pageNo 2 with pageSize 5 binds limit 5 offset 5; the count query
        // binds only the caller's arguments.
        var all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = pageSize;
        all[args.length + 1] = (pageNo - 1) * pageSize;
        return new Pager<>(get("select count(*) from (" + sql + ") t", Long.class, args),
                list(sql + " limit ? offset ?", resultClass, all));
    }
}
