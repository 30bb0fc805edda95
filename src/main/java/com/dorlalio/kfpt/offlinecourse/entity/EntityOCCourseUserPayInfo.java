/*
 * Wraps a user's course together with its list of payment records. Each DataBean record turns its
 * amount and status into one display line through getPayAmountStr.
 */
package com.dorlalio.kfpt.offlinecourse.entity;

import com.dorlalio.kfpt.tools.NumberUtil;

import java.util.List;

/**
 *  课程支付信息
 */
public class EntityOCCourseUserPayInfo {
    private EntityOCMyCourse course;
    private List<DataBean> list;

    public EntityOCMyCourse getCourse() {
        return course;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String create_time;
        private int pay_status; //0未支付，1已支付，2待支付，3订单过期，4未出账
        private String amount;
        private String title;
        private int ucp_status; //1正常，0已删除
        private int oto_type;
        private String jietu;

        /**
         * oto_type 1 takes priority over every status. Otherwise status 2 gives a pending line,
         * status 3 an expired line, and any other status (0, 1, 4 or an unknown value) a paid
         * line. With amount 100: oto_type 1 gives 缴费金额：100元, status 2 gives 缴费金额：待支付100元, and
         * status 3 gives 缴费金额：100元（已过期）.
         */
        public String getPayAmountStr() {
            String payInfo = "";
            if(oto_type == 1){
                payInfo += "缴费金额：" + amount + "元";
            }
            else if (pay_status == 2) {
                // When NumberUtil.isZero accepts the pending amount, the result is an empty
                // string, so the caller gets no line at all for that record.
                payInfo = NumberUtil.isZero(amount) ? "" : ("缴费金额：待支付" + amount + "元");
            } else {
                if (pay_status == 3) {
                    payInfo += "缴费金额：" + amount + "元（已过期）";
                } else {
                    payInfo += "缴费金额：已支付" + amount + "元";
                }
            }
            return payInfo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getOto_type() {
            return oto_type;
        }

        public String getTitle() {
            return title;
        }

        public int getUcp_status() {
            return ucp_status;
        }

        public String getAmount() {
            return amount;
        }

        public String getJietu() {
            return jietu;
        }
    }
}
