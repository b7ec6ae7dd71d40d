/*
 * Gives one role seven measurements before logging in, then checks the records page and the chart
 * page that MainActivity puts in rl_content. Both show five entries a page, page with bt_pre and
 * bt_next, and toast at either end. Records list newest first, while the chart plots oldest first,
 * and the measure buttons switch what the chart plots. Other tests change account through the exit
 * dialog, and count the application's broadcast receivers after visiting every page.
 */
package com.rallemex.analyzer_tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TableLayout;

import com.github.mikephil.charting.data.Entry;
import com.rallemex.analyzer_tv.AppTest;
import com.rallemex.analyzer_tv.MainActivity;
import com.rallemex.analyzer_tv.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The records page and the chart page on seven measurements of today, synced at login. */
public class PagesTest extends AppTest {
    private MainActivity main;

    @Before
    public void sevenMeasurements() throws Exception {
        String rid = account("13800138000", "小明");
        for (int i = 0; i < 7; i++) {
            // For i from 0 to 6, weights run 70.0 to 76.0 and times 700 to 100 seconds ago, so
            // 76.0 is the newest and 70.0 the oldest.
            measurement(rid, "7" + i + ".0", 700 - 100 * i);
        }
        main = login("13800138000");
    }

    private String weightOfRow(TableLayout table, int row) {
        return text(table.getChildAt(row), R.id.tv_weight);
    }

    @Test
    public void recordsShowFiveRowsAPageNewestFirst() throws Exception {
        main.findViewById(R.id.bt_record).performClick();
        waitFor(() -> true);
        TableLayout table = (TableLayout) main.findViewById(R.id.tableLayout);
        assertEquals(5, table.getChildCount());
        // Newest first, page 1 holds 76.0 down to 72.0 and page 2 holds 71.0 and 70.0.
        assertEquals("76.0kg", weightOfRow(table, 0));
        main.findViewById(R.id.bt_pre).performClick();
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.bt_next).performClick();
        assertEquals(2, table.getChildCount());
        assertEquals("71.0kg", weightOfRow(table, 0));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_page));
        main.findViewById(R.id.bt_next).performClick();
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
    }

    /** Back, 切换账号 in the exit dialog, and a login as that phone. */
    private void changeAccount(String phone) throws Exception {
        // Back opens the exit dialog, whose change-account button starts LoginActivity for main to
        // receive the result from.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_change).performClick();
        logIn(main, phone);
    }

    @Test
    public void loginOnALaterRecordPageStartsAgainAtPageOne() throws Exception {
        String other = account("13900139000", "小红");
        measurement(other, "50.0", 60);
        // Switching away and back gives the first account a fresh login before its records are
        // opened.
        changeAccount("13900139000");
        changeAccount("13800138000");
        main.findViewById(R.id.bt_record).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.bt_next).performClick();
        // Logging in while on page 2 must bring the records page back to page 1, now with the new
        // account's single row.
        changeAccount("13900139000");
        TableLayout table = (TableLayout) main.findViewById(R.id.tableLayout);
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.tv_page));
        assertEquals(1, table.getChildCount());
        assertEquals("50.0kg", weightOfRow(table, 0));
    }

    @Test
    public void leavingAPageUnregistersItsReceivers() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The count is taken after login and compared after visiting all four pages, so any
        // receiver a page leaves behind shows up.
        int registered = app.getRegisteredReceivers().size();
        for (int page : new int[] {R.id.bt_record, R.id.bt_chart, R.id.bt_role, R.id.bt_test}) {
            main.findViewById(page).performClick();
            waitFor(() -> true);
        }
        assertEquals(registered, app.getRegisteredReceivers().size());
    }

    private List<Entry> points(ChartFragment chart) {
        // The first data set holds the points of the measure currently plotted.
        return chart.data.getDataSets().get(0).getYVals();
    }

    @Test
    public void chartShowsFivePointsAPageForEachMeasure() throws Exception {
        main.findViewById(R.id.bt_chart).performClick();
        waitFor(() -> true);
        ChartFragment chart = (ChartFragment) main.getSupportFragmentManager().findFragmentById(R.id.rl_content);
        assertEquals(5, points(chart).size());
        // Oldest first, page 1 plots 70 to 74 and page 2 plots 75 and 76, so page 2's second point
        // is 76.
        assertEquals(70f, points(chart).get(0).getVal(), 0.01);
        main.findViewById(R.id.bt_next).performClick();
        assertEquals(2, points(chart).size());
        assertEquals(76f, points(chart).get(1).getVal(), 0.01);
        main.findViewById(R.id.bt_next).performClick();
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());

        View fat = main.findViewById(R.id.bt_adi);
        // Choosing a measure resets the chart to page 1 and disables that measure's button.
        fat.performClick();
        assertEquals(1, chart.page);
        assertEquals(5, points(chart).size());
        // Every measurement was saved with fat 20.0, moisture 55.0 and muscle 45.0, so the first
        // point of each measure shows that value.
        assertEquals(20f, points(chart).get(0).getVal(), 0.01);
        assertEquals(false, fat.isEnabled());
        main.findViewById(R.id.bt_moi).performClick();
        assertEquals(55f, points(chart).get(0).getVal(), 0.01);
        main.findViewById(R.id.bt_mus).performClick();
        assertEquals(45f, points(chart).get(0).getVal(), 0.01);
        // Picking another measure re-enables the fat button.
        assertEquals(true, fat.isEnabled());
    }
}
