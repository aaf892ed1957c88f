/*
 * Read-only view of one group-buying campaign: ids, name, time limit, campaign period and a list
 * of size-to-discount rules.
 */
package com.jalberia.onemoreagain.v3.dao;

import java.util.List;

/**
 * 商户拼团活动详情(app/assemble/assembleDetail), 发起时效拼团时使用
 */
public class AssembleDetail {

    private long assembleId;
    private long assembleResId;
    private String assembleName;
    //单次拼团最长时间(分钟)
    private int aging;
    //活动开始/结束时间 yyyy-MM-dd HH:mm:ss
    private String startDate;
    /**
     * Kept as strings; nothing here parses them.
     */
    private String endDate;
    /**
     * Rule tiers as sent by the server; no order or uniqueness is enforced here.
     */
    private List<RuleListBean> ruleList;

    public long getAssembleId() {
        return assembleId;
    }

    public long getAssembleResId() {
        return assembleResId;
    }

    public String getAssembleName() {
        return assembleName;
    }

    /**
     * In minutes, so 30 means a group must fill within half an hour.
     */
    public int getAging() {
        return aging;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<RuleListBean> getRuleList() {
        return ruleList;
    }

    /**
     * 成团规则: count 人成团, 享受 discount 折扣
     */
    public static class RuleListBean {

        /**
         * Only getters, so rules are read-only to callers.
         */
        private long assembleRuleId;
        private int count;
        private double discount;

        public long getAssembleRuleId() {
            return assembleRuleId;
        }

        public int getCount() {
            return count;
        }

        public double getDiscount() {
            return discount;
        }
    }
}
