package com.rallemex.analyzer_tv.util;

import com.rallemex.analyzer_tv.AppTest;

import org.junit.Test;

/** MyApp installs MyExceptionHandler: an uncaught exception is reported with the uid in use. */
public class MyExceptionHandlerTest extends AppTest {

    @Test
    public void uncaughtExceptionIsReportedWithTheUid() throws Exception {
        account("13800138000", "小明");
        login("13800138000");
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("scale link lost");
        });
        thread.start();
        thread.join();
        waitFor(() -> service.logReports().stream()
                .anyMatch(report -> report.startsWith("1: ") && report.contains("scale link lost")));
    }
}
