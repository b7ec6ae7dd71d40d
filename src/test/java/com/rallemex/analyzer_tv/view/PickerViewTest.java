package com.rallemex.analyzer_tv.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    @Test
    public void stepsWrapAtBothEndsAndReportTheNewText() {
        PickerView picker = new PickerView(RuntimeEnvironment.getApplication(), null);
        final List<String> selected = new ArrayList<String>();
        picker.setData(Arrays.asList("男", "女", "男", "女"));
        picker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selected.add(text);
            }
        });
        picker.setSelected(0);
        picker.doPrevious(false);
        picker.setSelected(2);
        picker.doNext(false);
        picker.doNext(false);
        picker.doNext(false);
        assertEquals(Arrays.asList("女", "女", "男", "女"), selected);
    }
}
