package com.wj.ps.asqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocalStoreTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    private static void store(SQLiteDatabase db, String loginName, String lng) {
        ContentValues row = new ContentValues();
        row.put("loginName", loginName);
        row.put("createTime", "1765843200000");
        row.put("longitude", lng);
        row.put("latitude", "31.23");
        db.insert("user", null, row);
    }

    @Test
    public void theDriversStoredPointsAreListedAndCleared() {
        SqliteActivity screen = Robolectric.buildActivity(SqliteActivity.class).setup().get();
        SQLiteDatabase db = SqliteActivity.helper.getWritableDatabase();
        db.delete("user", null, null);
        store(db, Config.LoginName, "121.47");
        store(db, Config.LoginName, "121.48");
        store(db, "13800000002", "116.40");

        screen.findViewById(R.id.mButton_4).performClick();
        String shown = ((TextView) screen.findViewById(R.id.mContent)).getText().toString();
        assertTrue(shown.contains("121.47") && shown.contains("121.48"));
        assertFalse(shown.contains("116.40"));
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.mButton_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.mButton_4).performClick();
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        // ButterKnife's click debouncer re-opens on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SqliteActivity.helper.getReadableDatabase().query("user", null, null, null, null, null, null).getCount());
    }
}
