/*
 * Read-only snapshot of a user's profile, filled by Gson from JSON field names, with couponNum
 * taken from the "coupon" key through @SerializedName. There are no setters or constructor
 * arguments, so values change only by parsing a new instance. Most flags and amounts stay as
 * strings, so callers parse or compare them as text; a nested Banner and its BannerImg carry an
 * optional banner with link and image size.
 */
package com.dorlalio.kfpt.entity.user;

import com.google.gson.annotations.SerializedName;
import com.dorlalio.kfpt.entity.Entity_UserInfo;

import java.io.Serializable;
import java.util.List;

public class EntityUserInfo implements Serializable {

    private String id;

    private String name;//姓名

    private String nickname;//昵称

    private String avatar;//头像

    private String tel;//电话

    private String medal_title;//徽章

    /**
     * Held as text, so arithmetic on the balance needs parsing first, for example with BigDecimal
     * to avoid floating-point rounding.
     */
    private String money; //余额

    private String dis_money; //分销区域

    /**
     * 优惠券数量
     */
    @SerializedName("coupon")
    private int couponNum;

    /**
     * When the key is absent this stays 0, which reads the same as the first listed value.
     */
    private int admin_type; // 0业务员，1代表顾问

    private String status; //状态

    /**
     * Seconds as text, so "3600" must be parsed to 3600 before converting, giving 60 minutes.
     */
    private String view_time_today; //每天浏览的时间 秒

    private String addtime; //注册的时间

    /**
     * By the note both null and "" mean non-VIP, so test for empty rather than only for null.
     */
    private String vip_level; //vip不为空 非vip为空

    private String is_band_wechat; //是否绑定微信  1 绑定 0 没有

    private String unionid;

    private String recom_code; //邀请码


    /**
     * Comma-separated ids that may end with a comma; String.split(",") drops the trailing empty
     * piece, so "1,2,3," yields three ids and "1," yields one.
     */
    private String subject; //  账户版块  字符串'1,','1,2,3,4,5,7',

    private String subject2; //  账户版块  字符串'1,','1,2,3,4,5,7',

    private String is_password;// 是否设置了密码 0 无 1有 默认0

    private String info_full; // 是否完善名字和手机信息,   默认0

    private String xqvip_end_time; //当前最新的普通会员vip到期时间

    private String recom_st;  //0 用户什么都不想操作    1, 用户点了--马上设置重要信息

    private String recom_show;  //标志变量  为1时弹出框

    private String consultant_id;

    private String consultant_tel;

    private String consultant_nick;

    private String consultant_name;

    private String is_nopay; //是否开启免支付

    /**
     * Typed Object, so Gson stores whatever JSON type arrives, such as a String, a Double for
     * numbers under its default policy, or a map; check the type before casting.
     */
    private Object is_poString; //是否设为购买吧推广用户

    /**
     * Reuses the element type nested in Entity_UserInfo; null when the key is missing, so guard
     * before iterating.
     */
    private List<Entity_UserInfo.DataBean.ExtendBean> extend; //专区购买数量

    private String is_sync; // 是否同步旧的分销资金

    private String is_test; // 是否测试账号标识

    private int cowry; //贝壳数量

    private int adminer; //是否业务员 1是，0否

    private String birthday; //生日

    /**
     * Null when the JSON has no banner, so check it before reading the image.
     */
    private Banner banner;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTel() {
        return tel;
    }

    public String getMedal_title() {
        return medal_title;
    }

    public String getMoney() {
        return money;
    }

    public String getDis_money() {
        return dis_money;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public int getAdmin_type() {
        return admin_type;
    }

    public String getStatus() {
        return status;
    }

    public String getView_time_today() {
        return view_time_today;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getIs_band_wechat() {
        return is_band_wechat;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getRecom_code() {
        return recom_code;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject2() {
        return subject2;
    }

    public String getIs_password() {
        return is_password;
    }

    public String getInfo_full() {
        return info_full;
    }

    public String getXqvip_end_time() {
        return xqvip_end_time;
    }

    public String getRecom_st() {
        return recom_st;
    }

    public String getRecom_show() {
        return recom_show;
    }

    public String getConsultant_id() {
        return consultant_id;
    }

    public String getConsultant_tel() {
        return consultant_tel;
    }

    public String getConsultant_nick() {
        return consultant_nick;
    }

    public String getConsultant_name() {
        return consultant_name;
    }

    public String getIs_nopay() {
        return is_nopay;
    }

    public Object getIs_poString() {
        return is_poString;
    }

    public List<Entity_UserInfo.DataBean.ExtendBean> getExtend() {
        return extend;
    }

    public String getIs_sync() {
        return is_sync;
    }

    public String getIs_test() {
        return is_test;
    }

    public int getCowry() {
        return cowry;
    }

    public int getAdminer() {
        return adminer;
    }

    public String getBirthday() {
        return birthday;
    }

    public Banner getBanner() {
        return banner;
    }

    /**
     * Static nested so Gson can create it without an outer instance, and Serializable because
     * serializing the outer object with a banner set would otherwise fail with
     * NotSerializableException.
     */
    public static class Banner implements Serializable {
        private int banner_status;
        private String banner_url;
        private BannerImg banner_img;

        public int getBanner_status() {
            return banner_status;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public BannerImg getBanner_img() {
            return banner_img;
        }

        public static class BannerImg implements Serializable {
            /**
             * Dimensions as doubles for scaling: with width 750 and height 300 the ratio is 0.4,
             * so a view 1080 pixels wide gets height 432.
             */
            private double height;//图片高度
            private String path;//图片链接
            private double width;//图片宽度

            public String getPath() {
                return path;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }
        }
    }
}
