package com.rallemex.analyzer_tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.rallemex.analyzer_tv.AppTest;
import com.rallemex.analyzer_tv.MainActivity;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.db.DataBaseHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Scale;

/** The measure page, as MainActivity opens it first, with the scale's stand-in. */
public class TestFragmentTest extends AppTest {

    @Test
    public void measureScoresStoresUploadsAndListsTheUnmetItems() throws Exception {
        final String rid = account("13800138000", "小明");
        final MainActivity main = login("13800138000");
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearlayout).getVisibility());
        main.findViewById(R.id.btn_test).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());

        Scale.send(70.0, 500, 35.0, 55.0, 45.0, 3.0, 5, 1600);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        assertEquals("73", text(main.getWindow().getDecorView(), R.id.tv_score));
        assertEquals("70.0kg", text(main.getWindow().getDecorView(), R.id.tv_wei));
        assertEquals("35.0%", text(main.getWindow().getDecorView(), R.id.tv_fat));
        List<BodyInfo> stored = new DataBaseHelper(main).findMeasureInfo(rid);
        assertEquals(1, stored.size());
        assertEquals("22.9", stored.get(0).bmi);
        waitFor(() -> !((List<?>) service.answer("MeasureManager/tvdataOfDay",
                params("rid", rid, "pageSize", "10", "pageIndex", "1")).get("data")).isEmpty());
        Map<?, ?> uploaded = (Map<?, ?>) ((List<?>) service.answer("MeasureManager/tvdataOfDay",
                params("rid", rid, "pageSize", "10", "pageIndex", "1")).get("data")).get(0);
        assertEquals("73", uploaded.get("score"));
        assertEquals("70.0", uploaded.get("weight"));

        main.findViewById(R.id.iv_circle).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("其 中 1 项 未 达 标:", text(sheet.getWindow().getDecorView(), R.id.title));
        LinearLayout unmet = (LinearLayout) sheet.findViewById(R.id.ll_no);
        assertEquals(1, unmet.getChildCount());
        assertEquals(5, ((LinearLayout) sheet.findViewById(R.id.ll_ok0)).getChildCount());
    }

    @Test
    public void standardSheetRatesAWomanByHerOwnBands() throws Exception {
        String uid = (String) service.answer("Registration/register", params("phone", "13800138000", "pwd", "123456")).get("uid");
        service.answer("Role/roleAdd", params("name", "小芳", "sex", "0", "age", "30", "height", "175", "strengthen", "1", "uid", uid));
        MainActivity main = login("13800138000");
        main.findViewById(R.id.btn_test).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Scale.send(60.0, 500, 30.0, 47.0, 38.0, 3.0, 5, 1400);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.iv_circle).performClick();
        assertEquals("其 中 0 项 未 达 标:", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void scoreCircleWithoutAMeasurementSaysSo() throws Exception {
        account("13800138000", "小明");
        MainActivity main = login("13800138000");
        main.findViewById(R.id.iv_circle).performClick();
        assertEquals("还没有测量数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noBluetoothOnTheDeviceShowsAMessage() throws Exception {
        account("13800138000", "小明");
        MainActivity main = login("13800138000");
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        main.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "设备不支持蓝牙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
