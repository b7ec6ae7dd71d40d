/*
 * Builds the image save directory by appending "/image/" to CommonUtil's root path.
 */
package com.rallemex.analyzer_tv.util;

public class FileManager {
    public static String getSaveFilePath() {
        return CommonUtil.getRootFilePath() + "/image/";
    }
}
