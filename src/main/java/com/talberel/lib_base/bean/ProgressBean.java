/*
 * Groups ItemProgressBean rows into four season lists, a history list and one single year entry.
 * Each ItemProgressBean holds a float month achievement, a float completion rate, a float agreed
 * amount and an int month. Lists are stored and returned as given, so a list never set stays null
 * and callers must check before iterating.
 */
package com.talberel.lib_base.bean;

import java.util.List;

public class ProgressBean {

    private List<ItemProgressBean> autumnList;
    private List<ItemProgressBean> springList;
    private List<ItemProgressBean> summerList;
    private List<ItemProgressBean> taskProgressHistory;
    /**
     * taskProgressYear is a single item, not a list like its sibling fields.
     */
    private ItemProgressBean taskProgressYear;
    private List<ItemProgressBean> winterList;
    public List<ItemProgressBean> getAutumnList() {
        return autumnList;
    }

    public List<ItemProgressBean> getSpringList() {
        return springList;
    }

    public List<ItemProgressBean> getSummerList() {
        return summerList;
    }

    public List<ItemProgressBean> getTaskProgressHistory() {
        return taskProgressHistory;
    }

    public ItemProgressBean getTaskProgressYear() {
        return taskProgressYear;
    }

    public List<ItemProgressBean> getWinterList() {
        return winterList;
    }

    public void setAutumnList(List<ItemProgressBean> autumnList) {
        this.autumnList = autumnList;
    }

    public void setSpringList(List<ItemProgressBean> springList) {
        this.springList = springList;
    }

    public void setSummerList(List<ItemProgressBean> summerList) {
        this.summerList = summerList;
    }

    public void setTaskProgressHistory(List<ItemProgressBean> taskProgressHistory) {
        this.taskProgressHistory = taskProgressHistory;
    }

    public void setTaskProgressYear(ItemProgressBean taskProgressYear) {
        this.taskProgressYear = taskProgressYear;
    }

    public void setWinterList(List<ItemProgressBean> winterList) {
        this.winterList = winterList;
    }


    /**
     * ItemProgressBean is not static, so its constructor takes a hidden ProgressBean reference and
     * each new one needs an enclosing instance, as in progress.new ItemProgressBean().
     */
    public class ItemProgressBean {

        private float achievementMonth;

        public float getAchievementMonth() {
            return achievementMonth;
        }

        public void setAchievementMonth(float achievementMonth) {
            this.achievementMonth = achievementMonth;
        }

        public float getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(float completionRate) {
            this.completionRate = completionRate;
        }

        public float getCustAgreeAmountMonth() {
            return custAgreeAmountMonth;
        }

        public void setCustAgreeAmountMonth(float custAgreeAmountMonth) {
            this.custAgreeAmountMonth = custAgreeAmountMonth;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * These fields sit after the accessors, which has no effect in Java; the floats default to
         * 0.0f and month to 0 when never set.
         */
        private float completionRate;
        private float custAgreeAmountMonth;
        private int month;
    }
}
