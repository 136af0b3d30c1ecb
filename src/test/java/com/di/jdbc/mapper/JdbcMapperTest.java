/*
 * Drives the mapper against an in-memory H2 database: selective and full inserts and updates, one
 * committed and one rolled-back transaction, then checks the map, page and named-query results
 * together as one string.
 */
package com.di.jdbc.mapper;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

import static org.junit.Assert.*;

public class JdbcMapperTest {
    public static class Item {
        public static String byName = "select * from Item where name <> ?";
        Long id;
        String name;
        Integer qty;
    }

    @Test
    public void flow() throws Exception {
        var source = new JdbcDataSource();
        source.setURL("jdbc:h2:mem:a;DB_CLOSE_DELAY=-1");
        var mapper = JdbcMapper.build(source);
        mapper.execute("create table Item (id bigint, name varchar(9), qty int default 7)");
        var item = new Item();
        item.id = 1L;
        item.name = "a";
        mapper.insertSelective(item);
        mapper.begin();
        item.id = 2L;
        item.qty = 5;
        mapper.insert(item);
        item.qty = null;
        assertEquals(1, mapper.update(item));
        mapper.commit();
        item.id = 1L;
        item.name = "c";
        mapper.updateSelective(item);
        mapper.begin();
        mapper.execute("delete from Item where id = ?", 1L);
        mapper.rollback();
        var named = mapper.pageByNamedQuery("byName", 1, 5, Item.class, "a");
        // Row 1 keeps qty 7 from the column default because insertSelective skipped the null qty,
        // and its delete was rolled back; updating row 2 nulled its qty. Page 2 of size 1 is row
        // 2, and name <> a matches only row 1, now named c.
        assertEquals("{1=7, 2=null} Pager[total=2, list=[{ID=2, NAME=a, QTY=null}]] 1 c",
                mapper.listToMap("select id, qty from Item") + " "
                        + mapper.page("select * from Item order by id", 2, 1) + " "
                        + named.total() + " " + named.list().get(0).name);
    }
}
