package com.dorlalio.kfpt.offlinecourse.entity;

/**
 *  我的线下课
 */
public class EntityOCMyCourse {
    private String consultant_name;  //顾问名称
    private String course_name;  //课程名称
    private String id;
    private int account_paid;  // 成功支付
    private int status;  //线下课成交状态  0未成交 1已成交 2已报名
    //status 等于 1的时候 需要判断 参数button  为1时，课程详情按钮需要不可点击
    // button  0课程详情可点击，1 课程详情不可点击
    private int button;
    /**
     * Only 0 and 1 are documented; the value is returned unchanged.
     */
    private int discounts; //折扣类型 0：无折扣，1：打折
    private String course_id;

    public String getConsultant_name() {
        return consultant_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getId() {
        return id;
    }

    public int getAccount_paid() {
        return account_paid;
    }

    public int getStatus() {
        return status;
    }

    public int getDiscounts() {
        return discounts;
    }

    public String getCourse_id() {
        return course_id;
    }

    /**
     * The rule above applies only when getStatus() is 1, so callers check status before reading
     * this.
     */
    public int getButton() {
        return button;
    }
}
