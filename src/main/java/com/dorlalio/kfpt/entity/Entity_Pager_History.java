/*
 * Holds one record under data, not a list. The record is a RecordBean with a record string, total
 * and right ints, and bak and score strings. Reaching the inner string takes getData, getRecord,
 * getRecord. The first two calls return null when their key is absent, which makes the next call
 * throw.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Pager_History {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private RecordBean record;

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public static class RecordBean {
            /**
             * Shares its name with DataBean's record field but is a String, not a RecordBean, so
             * the two getRecord methods return different types.
             */
            private String record;
            /**
             * total and right default to 0, so dividing by total needs a zero check first to avoid
             * an ArithmeticException. score is separate text that nothing here keeps consistent
             * with them.
             */
            private int total;
            private int right;
            private String bak;
            private String score;

            public String getRecord() {
                return record;
            }

            public void setRecord(String record) {
                this.record = record;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getRight() {
                return right;
            }

            public void setRight(int right) {
                this.right = right;
            }

            public String getBak() {
                return bak;
            }

            public void setBak(String bak) {
                this.bak = bak;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
