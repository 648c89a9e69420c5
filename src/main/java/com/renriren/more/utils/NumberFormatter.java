/*
 * Turns a play count into its plain decimal string, e.g. 1200 gives "1200".
 */
package com.renriren.more.utils;

public class NumberFormatter {

    // 定义格式化方法
    public static String formatCount(int count) {
        return String.valueOf(count);
    }
}
