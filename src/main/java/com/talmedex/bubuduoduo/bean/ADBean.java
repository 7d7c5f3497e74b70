/*
 * Has only getters. When the answer lacks data, getData returns null, and has defaults to false.
 */
package com.talmedex.bubuduoduo.bean;

/**
 * The ad-switch server's answer: {"data":{"has":true|false}}.
 */
public class ADBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean has;

        public boolean isHas() {
            return has;
        }
    }
}
