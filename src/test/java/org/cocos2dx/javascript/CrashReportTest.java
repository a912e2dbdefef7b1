/*
 * Checks that postException reaches Bugly's crash store. After launch, crashRows opens Bugly's own
 * SQLite file, bugly_db_, read-only and counts the rows of table t_cr. Any SQLite error counts as
 * zero rows, because the file or table may not exist yet. The row may be written after
 * postException returns, so the test polls up to 100 times, 100 ms apart (about ten seconds),
 * before expecting exactly one row.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Bugly keeps the first context that it is set up with for the rest of the process, so this test
 * has a class, and so a test JVM, of its own (surefire's reuseForks is off).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private AppActivity activity;

    private int crashRows() {
        String path = activity.getDatabasePath("bugly_db_").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT count(*) FROM t_cr", null)) {
            rows.moveToFirst();
            return rows.getInt(0);
        } catch (SQLiteException e) {
            // Bugly has not made its database or its table yet.
            return 0;
        }
    }

    @Test
    public void postExceptionIsRecordedByBugly() throws Exception {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(0, crashRows());
        AppActivity.postException(4, "err", "main", "at game.js:1");
        for (int i = 0; i < 100 && crashRows() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, crashRows());
    }
}
