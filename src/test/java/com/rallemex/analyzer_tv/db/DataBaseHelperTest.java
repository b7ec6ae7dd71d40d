/*
 * Saves one measurement each for role "7" at one and two days back. It then checks that
 * findInfo(3, "7") returns three entries, one per day, where the day with no measurement carries
 * weight "0".
 */
package com.rallemex.analyzer_tv.db;

import static org.junit.Assert.assertEquals;

import com.rallemex.analyzer_tv.AppTest;
import com.rallemex.analyzer_tv.bean.BodyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataBaseHelperTest extends AppTest {

    @Test
    public void recentDaysFindEachDaysMeasurementAfterADayWithout() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000;
        for (int daysAgo = 1; daysAgo <= 2; daysAgo++) {
            // Seconds, like ctime: for daysAgo 2 this is now minus 172800.
            long stamp = now - daysAgo * 24 * 60 * 60;
            BodyInfo info = new BodyInfo();
            // Gives "61.0" for one day ago and "62.0" for two, so each entry shows which day it
            // came from.
            info.weight = "6" + daysAgo + ".0";
            info.roleId = "7";
            info.ctime = String.valueOf(stamp);
            info.timestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date(stamp * 1000));
            db.saveMeasureData(info);
        }
        List<BodyInfo> days = db.findInfo(3, "7");
        // The first entry is the day without a measurement, then two days ago, then one day ago.
        assertEquals(3, days.size());
        assertEquals("0", days.get(0).weight);
        assertEquals("62.0", days.get(1).weight);
        assertEquals("61.0", days.get(2).weight);
    }
}
