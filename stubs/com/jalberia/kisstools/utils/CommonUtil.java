// Stand-in for CommonUtil (com.jalberia.kisstools, not served): phone number masking and check.
package com.jalberia.kisstools.utils;

public class CommonUtil {

    /** 13812345678 -> 138****5678；不足 7 位原样返回 */
    public static String HidePhone(String phone) {
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    public static boolean isHandset(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}
