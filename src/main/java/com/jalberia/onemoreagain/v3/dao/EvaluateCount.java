/*
 * Read-only review counts per filter for one merchant; nothing here checks that the filtered
 * counts fit within allNum.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 商户评论数量统计(/app/comment/merchantAppraiseCount)
 */
public class EvaluateCount {

    public static class DataBean {

        //全部
        private int allNum;
        //有图
        private int pictureNum;
        //好评
        private int goodNum;
        //差评
        private int badNum;

        public int getAllNum() {
            return allNum;
        }

        public int getPictureNum() {
            return pictureNum;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public int getBadNum() {
            return badNum;
        }
    }
}
