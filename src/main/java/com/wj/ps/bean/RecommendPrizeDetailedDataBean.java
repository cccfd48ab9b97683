/*
 * Bean-style holder of a content string, an array of strings and a list of nested RelationListBean
 * records, each record with three string fields. Accessors only read or replace fields, and none
 * is validated.
 */
package com.wj.ps.bean;

import java.util.List;

public class RecommendPrizeDetailedDataBean {

        private String activityContent;
        private String[] colorContentList;
        private List<RelationListBean> relationList;

        /**
         * Returns the stored array itself, not a clone, so a caller's element changes show through
         * this bean.
         */
        public String[] getColorContentList() {
            return colorContentList;
        }

        public void setColorContentList(String[] colorContentList) {
            this.colorContentList = colorContentList;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public void setActivityContent(String activityContent) {
            this.activityContent = activityContent;
        }

        /**
         * The list starts null until setRelationList is called, so callers must check before
         * iterating.
         */
        public List<RelationListBean> getRelationList() {
            return relationList;
        }

        public void setRelationList(List<RelationListBean> relationList) {
            this.relationList = relationList;
        }

        /**
         * Static nested, so it can be built without an outer instance; amount and time are plain
         * text, not parsed numbers or dates.
         */
        public static class RelationListBean {

            private String awardAmount;
            private String timeFormat;
            private String userTypeDesc;

            public String getTimeFormat() {
                return timeFormat;
            }

            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }

            public String getAwardAmount() {
                return awardAmount;
            }

            public void setAwardAmount(String awardAmount) {
                this.awardAmount = awardAmount;
            }

            public String getUserTypeDesc() {
                return userTypeDesc;
            }

            public void setUserTypeDesc(String userTypeDesc) {
                this.userTypeDesc = userTypeDesc;
            }
        }

}
