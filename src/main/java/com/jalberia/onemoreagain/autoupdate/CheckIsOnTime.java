/*
 * Decides from a TraderModel whether the device's current local time falls inside the shop's
 * opening hours.
 */
package com.jalberia.onemoreagain.autoupdate;

import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Calendar;

/**
 * 判断商家当前是否在营业时间内
 */
public class CheckIsOnTime {

    /**
     * 24 小时营业直接返回 true；否则营业时间形如 "09:00-13:00,16:30-21:30"，
     * 每段从开始分钟的 0 秒到结束分钟的 59 秒。
     */
    public static boolean checkIsOnTime(TraderModel traderModel) {
        if (traderModel.isBus24Hour()) {
            return true;
        }
        String businessTime = traderModel.getBusinessTime();
        // No listed hours counts as closed.
        if (businessTime == null || businessTime.length() == 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Seconds since local midnight, taken from the device clock and time zone.
        int nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        String busTimes[] = businessTime.split(",");
        for (int i = 0; i < busTimes.length; i++) {
            String busTime[] = busTimes[i].split("-");
            int start = toSeconds(busTime[0]);
            // Adding 59 makes the end minute inclusive: "09:00-13:00" gives start 32400 and end
            // 46859, so 13:00:59 still counts as open.
            int end = toSeconds(busTime[1]) + 59;
            // When start exceeds end the range crosses midnight: "22:00-02:00" gives start 79200
            // and end 7259, so it matches from 22:00 on, or up to 02:00:59.
            if (start <= end ? (nowSeconds >= start && nowSeconds <= end) : (nowSeconds >= start || nowSeconds <= end)) {
                return true;
            }
        }
        return false;
    }

    // "HH:mm" 转成当天的秒数
    private static int toSeconds(String time) {
        String hm[] = time.trim().split(":");
        return Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60;
    }
}
