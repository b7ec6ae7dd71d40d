package com.rallemex.analyzer_tv.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(CommonUtil.isMobileNO("13800138000"));
        assertTrue(CommonUtil.isMobileNO("19912345678"));
        assertFalse(CommonUtil.isMobileNO("1380013800"));
        assertFalse(CommonUtil.isMobileNO("138001380001"));
        assertFalse(CommonUtil.isMobileNO("12800138000"));
        assertFalse(CommonUtil.isMobileNO("23800138000"));
    }
}
