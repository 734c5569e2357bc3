/*
 * Tests DbQuery against the database that ships with the app, which is copied into place when
 * first used. It checks counts and lookups on the ayati and sowar tables. It also checks that a
 * query which finds no rows, or which fails, returns null and does not throw. getRow and getRows
 * accept a full select or a bare table name.
 */
package com.dravevio.quranqaloun.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravevio.quranqaloun.RobolectricSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbQueryTest {

    @Test
    public void theShippedDatabaseIsCopiedOnFirstUse() {
        assertEquals("6214", DbQuery.getField("select count(*) from ayati"));
        assertEquals("114", DbQuery.getField("select count(*) from sowar"));
        assertEquals("6214", DbQuery.getField("select max(id) from ayati"));
        assertEquals("", DbQuery.getRow("select * from ayati where id=6214").get("text1"));
        // A bare table name gives that table's first row, here the first surah.
        assertEquals("الفاتحة", DbQuery.getRow("sowar").get("name"));
        assertEquals(7, DbQuery.getRows("select * from ayati where sora=1").size());
        // This is checked after the queries, because the copy happens when DbOpenHelper is first
        // constructed.
        assertTrue(RobolectricSupport.context().getDatabasePath(DbOpenHelper.DB_NAME).exists());
    }

    @Test
    public void queriesThatFindNothingOrFailAnswerNull() {
        assertNull(DbQuery.getRow("select * from ayati where id=0"));
        // An empty result from getRows is null, not an empty list, so callers must check for null
        // before reading a size.
        assertNull(DbQuery.getRows("select * from ayati where page=9999"));
        assertNull(DbQuery.getField("select id from ayati where id=0"));
        assertNull(DbQuery.getRow("select * from nowhere where id=1"));
        assertNull(DbQuery.getRows("nowhere"));
        assertNull(DbQuery.getField("select"));
        // execute on an unknown table throws nothing out to the test; the count afterwards shows
        // the database is still open and unchanged.
        DbQuery.execute("update nowhere set a=1");
        assertEquals("6214", DbQuery.getField("select count(*) from ayati"));
    }
}
