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
        assertEquals("6214", DbQuery.getField2("select count(*) from ayati"));
        assertEquals("114", DbQuery.getField2("select count(*) from sowar"));
        assertEquals("6214", DbQuery.getField2("select max(id) from ayati"));
        assertEquals("", DbQuery.getRow2("select * from ayati where id=6214").get("text1"));
        assertEquals("الفاتحة", DbQuery.getRow2("sowar").get("name"));
        assertEquals(7, DbQuery.getRows2("select * from ayati where sora=1").size());
        assertTrue(RobolectricSupport.context().getDatabasePath(DbOpenHelper.DB_NAME).exists());
    }

    @Test
    public void queriesThatFindNothingOrFailAnswerNull() {
        assertNull(DbQuery.getRow2("select * from ayati where id=0"));
        assertNull(DbQuery.getRows2("select * from ayati where page=9999"));
        assertNull(DbQuery.getField2("select id from ayati where id=0"));
        assertNull(DbQuery.getRow2("select * from nowhere where id=1"));
        assertNull(DbQuery.getRows2("nowhere"));
        assertNull(DbQuery.getField2("select"));
        DbQuery.execute("update nowhere set a=1");
        assertEquals("6214", DbQuery.getField2("select count(*) from ayati"));
    }
}
