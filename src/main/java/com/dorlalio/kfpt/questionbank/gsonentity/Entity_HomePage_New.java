/*
 * Describes a home page response as a tree of mutable beans: the top-level userVip and days
 * values, then a list of DataBean sections. Each section holds one ContentBean, which carries
 * launch fields, one InfoBean of display settings with six separately typed colour beans, and a
 * list of ContentBeanx items. Each item can hold ContentBeanXX entries, ContentBeanYear entries
 * and a paper list, and each entry can hold UnitBean and PaperBean lists. The code only stores and
 * returns values, with no parsing, defaults or cross-field checks, so every rule about what a
 * value means lives in the callers.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

/**
 * No class in this tree declares serialVersionUID, so Java serialization computes one per class
 * from its structure. Adding, removing or retyping any field, even in a deeply nested class, makes
 * older serialized copies of that class fail with InvalidClassException. All nested classes are
 * static, so none captures an enclosing instance, and each serializes on its own.
 */
public class Entity_HomePage_New implements Serializable {

    /**
     * userVip and days are primitive ints, so a response without them reads as 0, which can't be
     * told apart from an explicit 0. No range is enforced, so negative values are kept too.
     */
    private int userVip;
    private int days;
    /**
     * Ordered list of sections, null until setData runs. Java serialization of the whole object
     * succeeds only if this list's concrete class and each element serialize. The DataBean
     * elements meet that by implementing Serializable.
     */
    private List<Entity_HomePage_New.DataBean> data;

    public int getUserVip() {
        return userVip;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Hands back the stored list itself, not a copy. When that list is mutable,
     * getData().remove(0) removes the first section from this bean as well.
     */
    public List<Entity_HomePage_New.DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it appear
     * here. Null is accepted and makes getData() return null.
     */
    public void setData(List<Entity_HomePage_New.DataBean> data) {
        this.data = data;
    }

    /**
     * One section of the page. Its content field holds a single ContentBean, while the fields
     * named content one and two levels deeper are lists, so the same name means a different type
     * at each level.
     */
    public static class DataBean implements Serializable {

        private Entity_HomePage_New.DataBean.ContentBean content;
        private String id;
        /**
         * mark and subject_id are plain text. No method here interprets them, so any choice made
         * on their values happens in callers.
         */
        private String mark;
        private String subject_id;

        /**
         * Reaching an entry takes
         * data.get(i).getContent().getContent().get(j).getContent().get(k). DataBean gives a
         * ContentBean, ContentBean gives a list of ContentBeanx, and ContentBeanx gives a list of
         * ContentBeanXX. Any step can be null when the matching value was never set, so each step
         * needs a check.
         */
        public Entity_HomePage_New.DataBean.ContentBean getContent() {
            return content;
        }

        /**
         * Replaces the whole ContentBean. Nothing is merged, so the old object's fields are lost
         * from this section.
         */
        public void setContent(Entity_HomePage_New.DataBean.ContentBean content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        /**
         * Launch fields, one InfoBean and a list of items. The uni_* fields here are independent
         * of the same-named fields in InfoBean, ContentBeanx and ContentBeanXX: setting uni_path
         * on this object leaves info.getUni_path() unchanged.
         */
        public static class ContentBean implements Serializable {

            /**
             * uni_appid, uni_jump, uni_childpath and uni_path are four separate Strings. None is
             * built from another, so a caller that needs all four must read each one, and any of
             * them may be null.
             */
            private String uni_appid;
            private String uni_jump;
            private String uni_childpath;
            private String uni_path;
            private Entity_HomePage_New.DataBean.ContentBean.InfoBean info;
            /**
             * Kept as a String exactly as given. Nothing here checks that it parses as a URL or is
             * non-empty.
             */
            private String link_url;
            /**
             * A list of ContentBeanx, even though it shares the name content with DataBean's
             * single ContentBean field.
             */
            private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> content;

            public String getUni_appid() {
                return uni_appid;
            }

            public void setUni_appid(String uni_appid) {
                this.uni_appid = uni_appid;
            }

            public String getUni_jump() {
                return uni_jump;
            }

            public void setUni_jump(String uni_jump) {
                this.uni_jump = uni_jump;
            }

            public String getUni_childpath() {
                return uni_childpath;
            }

            public void setUni_childpath(String uni_childpath) {
                this.uni_childpath = uni_childpath;
            }

            public String getUni_path() {
                return uni_path;
            }

            public void setUni_path(String uni_path) {
                this.uni_path = uni_path;
            }

            /**
             * Returns the stored InfoBean, so changes made through it, such as setTitle, show up
             * on this ContentBean without another setInfo call.
             */
            public Entity_HomePage_New.DataBean.ContentBean.InfoBean getInfo() {
                return info;
            }

            public void setInfo(Entity_HomePage_New.DataBean.ContentBean.InfoBean info) {
                this.info = info;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            /**
             * Returns the list itself, so adding a ContentBeanx to the result adds an item to this
             * content block.
             */
            public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> getContent() {
                return content;
            }

            /**
             * Keeps the given list reference. A null argument makes later getContent() calls
             * return null, not an empty list.
             */
            public void setContent(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> content) {
                this.content = content;
            }

            /**
             * Display settings for one section. Most size-like values, such as paddingTop,
             * borderRadius, height and interval, are Strings that default to null. app_new_height,
             * app_new_width, classify and isOpen are ints that default to 0, so an absent value
             * shows up differently in the two groups.
             */
            public static class InfoBean implements Serializable {

                /**
                 * Repeats the four uni_* fields in a different order than ContentBean does.
                 * Declaration order has no effect on Java serialization compatibility, but names
                 * and types do.
                 */
                private String uni_appid;
                private String uni_path;
                private String uni_jump;
                private String uni_childpath;
                private String modelstyle;
                /**
                 * title, desc and subtitle are independent Strings, and an unset subtitle does not
                 * fall back to title.
                 */
                private String title;
                private String desc;
                private String show;
                /**
                 * show, showtype and showtypenum are all text, so comparisons use equals, and "1"
                 * and "01" count as different values.
                 */
                private String showtype;
                private String showtypenum;
                /**
                 * The six colour fields each use their own nested class, though all six classes
                 * have the same four String fields. The types are distinct and share no supertype
                 * but Serializable, so a ColorBean cannot be stored into backgroundColor. Values
                 * must be copied across with the four setters.
                 */
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.ColorBean color;
                private String imgsize;
                /**
                 * The field name fontsixze is used as written by its getter and setter. Renaming
                 * it alters the Java serialized form and the computed class version.
                 */
                private String fontsixze;
                /**
                 * iconshow and isradius hold text rather than booleans, so values such as "true",
                 * "1" and null each need their own handling by callers.
                 */
                private String iconshow;
                private String isradius;
                private String borderRadius;
                /**
                 * Padding values are text. Integer.parseInt("12") yields 12, but a null or "12px"
                 * value makes parseInt throw NumberFormatException, so numeric use needs a guard.
                 */
                private String paddingTop;
                private String paddingBottom;
                /**
                 * type, bgtype and cardType are three independent text fields, and setting one
                 * leaves the others unchanged.
                 */
                private String type;
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColorBean backgroundColor;
                private String bgimg;
                private String descsize;
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.ConcentcolorBean concentcolor;
                /**
                 * img, bgimg, bbgimg, ggImg and bgPicture are separate Strings stored as given. No
                 * getter falls back from one to another when its own value is null.
                 */
                private String img;
                private String jump_type;
                /**
                 * chapter is text here and also appears, with its own storage, in ContentBeanx and
                 * ContentBeanXX.
                 */
                private String chapter;
                /**
                 * height is a String while app_new_height further down is an int. The two are
                 * stored apart and never kept in step.
                 */
                private String height;
                private String paddingLeft;
                private String paddingRight;
                private String interval;
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.TitlebackgroundColorBean titlebackgroundColor;
                /**
                 * isVip and isNoVip are two separate Strings, not one flag and its negation. Both
                 * can be null at once, or hold the same text, because nothing here keeps them
                 * consistent.
                 */
                private String isVip;
                private String isNoVip;
                private String bgtype;
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.BbackgroundColorBean bbackgroundColor;
                private String bbgimg;
                /**
                 * Both ints read 0 until set, so a caller computing app_new_height / app_new_width
                 * with integer division gets ArithmeticException when the width is absent.
                 */
                private int app_new_height;
                private int app_new_width;
                private String ggImg;
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColor0Bean backgroundColor0;
                /**
                 * classify and isOpen default to 0 when never set. No range is enforced, so any
                 * int passed to their setters is kept.
                 */
                private int classify;
                /**
                 * end_time and dayTime are raw text, and no date parsing or comparison happens in
                 * this class.
                 */
                private String end_time;
                private int isOpen;
                private String dayTime;
                private String textinfo;
                private String subtitle;
                private String cardType;
                private Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColor1Bean backgroundColor1;
                private String bgPicture;

                public String getUni_appid() {
                    return uni_appid;
                }

                public void setUni_appid(String uni_appid) {
                    this.uni_appid = uni_appid;
                }

                public String getUni_path() {
                    return uni_path;
                }

                public void setUni_path(String uni_path) {
                    this.uni_path = uni_path;
                }

                public String getUni_jump() {
                    return uni_jump;
                }

                public void setUni_jump(String uni_jump) {
                    this.uni_jump = uni_jump;
                }

                public String getUni_childpath() {
                    return uni_childpath;
                }

                public void setUni_childpath(String uni_childpath) {
                    this.uni_childpath = uni_childpath;
                }

                public String getModelstyle() {
                    return modelstyle;
                }

                public void setModelstyle(String modelstyle) {
                    this.modelstyle = modelstyle;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getShow() {
                    return show;
                }

                public void setShow(String show) {
                    this.show = show;
                }

                public String getShowtype() {
                    return showtype;
                }

                public void setShowtype(String showtype) {
                    this.showtype = showtype;
                }

                public String getShowtypenum() {
                    return showtypenum;
                }

                public void setShowtypenum(String showtypenum) {
                    this.showtypenum = showtypenum;
                }

                /**
                 * Returns the stored ColorBean itself, so calling setA on the result changes this
                 * InfoBean's colour directly.
                 */
                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.ColorBean getColor() {
                    return color;
                }

                public void setColor(Entity_HomePage_New.DataBean.ContentBean.InfoBean.ColorBean color) {
                    this.color = color;
                }

                public String getImgsize() {
                    return imgsize;
                }

                public void setImgsize(String imgsize) {
                    this.imgsize = imgsize;
                }

                public String getFontsixze() {
                    return fontsixze;
                }

                public void setFontsixze(String fontsixze) {
                    this.fontsixze = fontsixze;
                }

                public String getIconshow() {
                    return iconshow;
                }

                public void setIconshow(String iconshow) {
                    this.iconshow = iconshow;
                }

                public String getIsradius() {
                    return isradius;
                }

                public void setIsradius(String isradius) {
                    this.isradius = isradius;
                }

                public String getBorderRadius() {
                    return borderRadius;
                }

                public void setBorderRadius(String borderRadius) {
                    this.borderRadius = borderRadius;
                }

                public String getPaddingTop() {
                    return paddingTop;
                }

                public void setPaddingTop(String paddingTop) {
                    this.paddingTop = paddingTop;
                }

                public String getPaddingBottom() {
                    return paddingBottom;
                }

                public void setPaddingBottom(String paddingBottom) {
                    this.paddingBottom = paddingBottom;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColorBean getBackgroundColor() {
                    return backgroundColor;
                }

                public void setBackgroundColor(Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColorBean backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public String getBgimg() {
                    return bgimg;
                }

                public void setBgimg(String bgimg) {
                    this.bgimg = bgimg;
                }

                public String getDescsize() {
                    return descsize;
                }

                public void setDescsize(String descsize) {
                    this.descsize = descsize;
                }

                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.ConcentcolorBean getConcentcolor() {
                    return concentcolor;
                }

                public void setConcentcolor(Entity_HomePage_New.DataBean.ContentBean.InfoBean.ConcentcolorBean concentcolor) {
                    this.concentcolor = concentcolor;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getJump_type() {
                    return jump_type;
                }

                public void setJump_type(String jump_type) {
                    this.jump_type = jump_type;
                }

                public String getChapter() {
                    return chapter;
                }

                public void setChapter(String chapter) {
                    this.chapter = chapter;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getPaddingLeft() {
                    return paddingLeft;
                }

                public void setPaddingLeft(String paddingLeft) {
                    this.paddingLeft = paddingLeft;
                }

                public String getPaddingRight() {
                    return paddingRight;
                }

                public void setPaddingRight(String paddingRight) {
                    this.paddingRight = paddingRight;
                }

                public String getInterval() {
                    return interval;
                }

                public void setInterval(String interval) {
                    this.interval = interval;
                }

                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.TitlebackgroundColorBean getTitlebackgroundColor() {
                    return titlebackgroundColor;
                }

                public void setTitlebackgroundColor(Entity_HomePage_New.DataBean.ContentBean.InfoBean.TitlebackgroundColorBean titlebackgroundColor) {
                    this.titlebackgroundColor = titlebackgroundColor;
                }

                public String getIsVip() {
                    return isVip;
                }

                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                public String getIsNoVip() {
                    return isNoVip;
                }

                public void setIsNoVip(String isNoVip) {
                    this.isNoVip = isNoVip;
                }

                public String getBgtype() {
                    return bgtype;
                }

                public void setBgtype(String bgtype) {
                    this.bgtype = bgtype;
                }

                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.BbackgroundColorBean getBbackgroundColor() {
                    return bbackgroundColor;
                }

                public void setBbackgroundColor(Entity_HomePage_New.DataBean.ContentBean.InfoBean.BbackgroundColorBean bbackgroundColor) {
                    this.bbackgroundColor = bbackgroundColor;
                }

                public String getBbgimg() {
                    return bbgimg;
                }

                public void setBbgimg(String bbgimg) {
                    this.bbgimg = bbgimg;
                }

                /**
                 * Returns the primitive directly, so a null check is neither possible nor needed.
                 * 0 covers both unset and set to zero.
                 */
                public int getApp_new_height() {
                    return app_new_height;
                }

                public void setApp_new_height(int app_new_height) {
                    this.app_new_height = app_new_height;
                }

                public int getApp_new_width() {
                    return app_new_width;
                }

                public void setApp_new_width(int app_new_width) {
                    this.app_new_width = app_new_width;
                }

                public String getGgImg() {
                    return ggImg;
                }

                public void setGgImg(String ggImg) {
                    this.ggImg = ggImg;
                }

                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColor0Bean getBackgroundColor0() {
                    return backgroundColor0;
                }

                public void setBackgroundColor0(Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColor0Bean backgroundColor0) {
                    this.backgroundColor0 = backgroundColor0;
                }

                public int getClassify() {
                    return classify;
                }

                public void setClassify(int classify) {
                    this.classify = classify;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                /**
                 * isOpen is an int, not a boolean, so callers compare it against a number rather
                 * than testing it as a condition.
                 */
                public int getIsOpen() {
                    return isOpen;
                }

                public void setIsOpen(int isOpen) {
                    this.isOpen = isOpen;
                }

                public String getDayTime() {
                    return dayTime;
                }

                public void setDayTime(String dayTime) {
                    this.dayTime = dayTime;
                }

                public String getTextinfo() {
                    return textinfo;
                }

                public void setTextinfo(String textinfo) {
                    this.textinfo = textinfo;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public String getCardType() {
                    return cardType;
                }

                public void setCardType(String cardType) {
                    this.cardType = cardType;
                }

                public Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColor1Bean getBackgroundColor1() {
                    return backgroundColor1;
                }

                public void setBackgroundColor1(Entity_HomePage_New.DataBean.ContentBean.InfoBean.BackgroundColor1Bean backgroundColor1) {
                    this.backgroundColor1 = backgroundColor1;
                }

                /**
                 * Accepts null or empty text without complaint. Nothing here trims or checks the
                 * value.
                 */
                public String getBgPicture() {
                    return bgPicture;
                }

                public void setBgPicture(String bgPicture) {
                    this.bgPicture = bgPicture;
                }

                /**
                 * Four String components stored as given, with no range check or conversion. a, r,
                 * g and b are set and read independently, so a partly filled bean keeps null in
                 * the rest.
                 */
                public static class ColorBean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }

                /**
                 * Same four String fields as ColorBean but a separate type. Neither class
                 * overrides equals, so two instances holding identical a, r, g and b values are
                 * still unequal, and a HashSet keeps both.
                 */
                public static class BackgroundColorBean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }

                /**
                 * The name concentcolor is used as written. Because the class is static, new
                 * Entity_HomePage_New.DataBean.ContentBean.InfoBean.ConcentcolorBean() works
                 * without any InfoBean instance.
                 */
                public static class ConcentcolorBean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }

                /**
                 * Four-String holder behind titlebackgroundColor. There is no copy constructor, so
                 * copying from another colour bean takes the four setters one by one.
                 */
                public static class TitlebackgroundColorBean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }

                /**
                 * Backs bbackgroundColor. Its values are kept apart from BackgroundColorBean's
                 * even when a caller sets both to the same text.
                 */
                public static class BbackgroundColorBean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }

                /**
                 * BackgroundColor0Bean and BackgroundColor1Bean differ only in name. Each InfoBean
                 * holds at most one of each, and either may be null while the other is set.
                 */
                public static class BackgroundColor0Bean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }

                /**
                 * As in the other colour beans, each component is a String, so a value such as
                 * "40" stays text until a caller converts it, for example Integer.parseInt("40")
                 * giving 40.
                 */
                public static class BackgroundColor1Bean implements Serializable {

                    private String a;
                    private String r;
                    private String g;
                    private String b;

                    public String getA() {
                        return a;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public String getR() {
                        return r;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public String getG() {
                        return g;
                    }

                    public void setG(String g) {
                        this.g = g;
                    }

                    public String getB() {
                        return b;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }
                }
            }

            /**
             * One item in a section's content list. It repeats many fields of ContentBeanXX, such
             * as name, people, yati_id, item_count, score and price, as its own copies. A value on
             * an item is not inherited by its child entries, nor copied up from them.
             */
            public static class ContentBeanx implements Serializable {

                private String img;
                private String title;
                /**
                 * This item's own uni_* fields. When unset they stay null even if the enclosing
                 * ContentBean has values under the same names.
                 */
                private String uni_appid;
                private String uni_childpath;
                private String uni_path;
                private String uni_jump;
                /**
                 * Child entries. Together with contnetyears and paperLists, one item can hold
                 * three separate lists, and any of them may be null independently of the others.
                 */
                private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> content;
                /**
                 * jump_type is text, and the same name exists on InfoBean and ContentBeanXX. The
                 * three values are stored separately.
                 */
                private String jump_type;
                private String name;
                private String people;
                private String yati_id;
                /**
                 * Counts, score, price and lock flags are all Strings. Comparing them as text puts
                 * "10" before "9" because '1' sorts before '9', so numeric order needs parsing
                 * first.
                 */
                private String item_count;
                private String score;
                private String type;
                private String paper_count;
                /**
                 * is_lock and is_type are text. A check like "1".equals(item.getIs_lock()) is
                 * null-safe, while item.getIs_lock().equals("1") throws NullPointerException when
                 * the value is unset.
                 */
                private String is_lock;
                private String is_type;
                private String price;
                /**
                 * The field name contnetyears is used as written by its getter and setter, and
                 * each entry is a ContentBeanYear.
                 */
                private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> contnetyears;
                /**
                 * id and paper_id are separate Strings, and getId() never returns paper_id as a
                 * fallback.
                 */
                private String id;
                private String paper_id;
                private String chapter;
                private String link_url;
                /**
                 * wechat_y_id and wechat_path sit beside the uni_* fields and link_url as separate
                 * text. Nothing in this class chooses which of them applies.
                 */
                private String wechat_y_id;
                private String wechat_path;
                /**
                 * Elements are Entity_TestPaper.DataBean.ListsBean objects. Serializing an item
                 * with Java serialization succeeds only if that element type and the list's
                 * concrete class are serializable as well.
                 */
                private List<Entity_TestPaper.DataBean.ListsBean> paperLists;
                /**
                 * course_id and course_type are Strings, so they compare correctly with equals. ==
                 * can fail because two Strings with equal text may be different objects.
                 */
                private String course_id;
                private String course_type;
                /**
                 * price_status is an int defaulting to 0 while price is a String defaulting to
                 * null, so the two can disagree about whether anything was set.
                 */
                private int price_status;
                private String subcategory;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUni_appid() {
                    return uni_appid;
                }

                public void setUni_appid(String uni_appid) {
                    this.uni_appid = uni_appid;
                }

                public String getUni_childpath() {
                    return uni_childpath;
                }

                public void setUni_childpath(String uni_childpath) {
                    this.uni_childpath = uni_childpath;
                }

                public String getUni_path() {
                    return uni_path;
                }

                public void setUni_path(String uni_path) {
                    this.uni_path = uni_path;
                }

                public String getUni_jump() {
                    return uni_jump;
                }

                public void setUni_jump(String uni_jump) {
                    this.uni_jump = uni_jump;
                }

                /**
                 * Returns the entry list by reference, so sorting it in place reorders this item's
                 * entries too.
                 */
                public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> getContent() {
                    return content;
                }

                public void setContent(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> content) {
                    this.content = content;
                }

                public String getJump_type() {
                    return jump_type;
                }

                public void setJump_type(String jump_type) {
                    this.jump_type = jump_type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPeople() {
                    return people;
                }

                public void setPeople(String people) {
                    this.people = people;
                }

                public String getYati_id() {
                    return yati_id;
                }

                public void setYati_id(String yati_id) {
                    this.yati_id = yati_id;
                }

                public String getItem_count() {
                    return item_count;
                }

                public void setItem_count(String item_count) {
                    this.item_count = item_count;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getPaper_count() {
                    return paper_count;
                }

                public void setPaper_count(String paper_count) {
                    this.paper_count = paper_count;
                }

                public String getIs_lock() {
                    return is_lock;
                }

                public void setIs_lock(String is_lock) {
                    this.is_lock = is_lock;
                }

                public String getIs_type() {
                    return is_type;
                }

                public void setIs_type(String is_type) {
                    this.is_type = is_type;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> getContnetyears() {
                    return contnetyears;
                }

                public void setContnetyears(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> contnetyears) {
                    this.contnetyears = contnetyears;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPaper_id() {
                    return paper_id;
                }

                public void setPaper_id(String paper_id) {
                    this.paper_id = paper_id;
                }

                public String getChapter() {
                    return chapter;
                }

                public void setChapter(String chapter) {
                    this.chapter = chapter;
                }

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                public String getWechat_y_id() {
                    return wechat_y_id;
                }

                public void setWechat_y_id(String wechat_y_id) {
                    this.wechat_y_id = wechat_y_id;
                }

                public String getWechat_path() {
                    return wechat_path;
                }

                public void setWechat_path(String wechat_path) {
                    this.wechat_path = wechat_path;
                }

                /**
                 * Returns the stored paper list by reference. No copy is made here or in
                 * setPaperLists.
                 */
                public List<Entity_TestPaper.DataBean.ListsBean> getPaperLists() {
                    return paperLists;
                }

                public void setPaperLists(List<Entity_TestPaper.DataBean.ListsBean> paperLists) {
                    this.paperLists = paperLists;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public int getPrice_status() {
                    return price_status;
                }

                public void setPrice_status(int price_status) {
                    this.price_status = price_status;
                }

                public String getSubcategory() {
                    return subcategory;
                }

                public void setSubcategory(String subcategory) {
                    this.subcategory = subcategory;
                }

                /**
                 * Entry beneath an item. It has two question-count fields, quesNum and ques_num,
                 * which are unrelated storage: setQuesNum("20") leaves getQues_num() returning
                 * null, so callers must know which one a given source fills.
                 */
                public static class ContentBeanXX implements Serializable {

                    private String name;
                    private String people;
                    private String yati_id;
                    private String item_count;
                    private String score;
                    private String type;
                    private String paper_count;
                    private String is_lock;
                    private String is_type;
                    private String price;
                    private String quesNum;
                    private String ques_num;
                    /**
                     * answerdCount, xy_precision, answerdRightCount and answerdIndex are ints that
                     * read 0 until set. Nothing ties them together, so an answerdRightCount larger
                     * than answerdCount is stored as given.
                     */
                    private int answerdCount;
                    private int xy_precision;
                    private int answerdRightCount;
                    /**
                     * Entry-level uni_appid, uni_path and uni_jump. This class declares no
                     * uni_childpath, unlike ContentBean, InfoBean and ContentBeanx, which each
                     * declare all four.
                     */
                    private String uni_appid;
                    private String uni_path;
                    private String uni_jump;
                    /**
                     * unit and children share the element type UnitBean but are separate lists, so
                     * filling one leaves the other null.
                     */
                    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> unit;
                    private String id;
                    private int answerdIndex;
                    /**
                     * A list of PaperBean, each of which holds only a name.
                     */
                    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean> paper;
                    /**
                     * number is an int with no range check, defaulting to 0.
                     */
                    private int number;
                    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> children;
                    /**
                     * Defaults to false and is read through isExpanded(), the usual getter form
                     * for a boolean. Because it is a primitive boolean, it can never be null.
                     */
                    private boolean expanded;
                    /**
                     * sub_vip, vip_status, is_share and sub_temp are Strings here, while UnitBean
                     * declares fields with the same names as Integer. Moving a value between the
                     * two needs conversion: Integer.valueOf("1") gives 1, and a null String must
                     * be handled before that call.
                     */
                    private String sub_vip;
                    private String vip_status;
                    private String is_share;
                    private String sub_temp;
                    /**
                     * title, chapter, link_url, paper_id, img and jump_type repeat names found on
                     * ContentBeanx and InfoBean. Each is this entry's own copy, null until set on
                     * this object.
                     */
                    private String title;
                    private String chapter;
                    private String link_url;
                    private String paper_id;
                    private String img;
                    private String jump_type;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPeople() {
                        return people;
                    }

                    public void setPeople(String people) {
                        this.people = people;
                    }

                    public String getYati_id() {
                        return yati_id;
                    }

                    public void setYati_id(String yati_id) {
                        this.yati_id = yati_id;
                    }

                    public String getItem_count() {
                        return item_count;
                    }

                    public void setItem_count(String item_count) {
                        this.item_count = item_count;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getPaper_count() {
                        return paper_count;
                    }

                    public void setPaper_count(String paper_count) {
                        this.paper_count = paper_count;
                    }

                    public String getIs_lock() {
                        return is_lock;
                    }

                    public void setIs_lock(String is_lock) {
                        this.is_lock = is_lock;
                    }

                    public String getIs_type() {
                        return is_type;
                    }

                    public void setIs_type(String is_type) {
                        this.is_type = is_type;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getQuesNum() {
                        return quesNum;
                    }

                    public void setQuesNum(String quesNum) {
                        this.quesNum = quesNum;
                    }

                    public String getQues_num() {
                        return ques_num;
                    }

                    public void setQues_num(String ques_num) {
                        this.ques_num = ques_num;
                    }

                    public int getAnswerdCount() {
                        return answerdCount;
                    }

                    public void setAnswerdCount(int answerdCount) {
                        this.answerdCount = answerdCount;
                    }

                    public int getXy_precision() {
                        return xy_precision;
                    }

                    public void setXy_precision(int xy_precision) {
                        this.xy_precision = xy_precision;
                    }

                    public int getAnswerdRightCount() {
                        return answerdRightCount;
                    }

                    public void setAnswerdRightCount(int answerdRightCount) {
                        this.answerdRightCount = answerdRightCount;
                    }

                    public String getUni_appid() {
                        return uni_appid;
                    }

                    public void setUni_appid(String uni_appid) {
                        this.uni_appid = uni_appid;
                    }

                    public String getUni_path() {
                        return uni_path;
                    }

                    public void setUni_path(String uni_path) {
                        this.uni_path = uni_path;
                    }

                    public String getUni_jump() {
                        return uni_jump;
                    }

                    public void setUni_jump(String uni_jump) {
                        this.uni_jump = uni_jump;
                    }

                    /**
                     * Returns the unit list itself, so callers that add units through it change
                     * this entry.
                     */
                    public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> getUnit() {
                        return unit;
                    }

                    public void setUnit(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> unit) {
                        this.unit = unit;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public int getAnswerdIndex() {
                        return answerdIndex;
                    }

                    /**
                     * Accepts any int, including negatives, with no bounds check against the list
                     * sizes in this entry.
                     */
                    public void setAnswerdIndex(int answerdIndex) {
                        this.answerdIndex = answerdIndex;
                    }

                    public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean> getPaper() {
                        return paper;
                    }

                    public void setPaper(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean> paper) {
                        this.paper = paper;
                    }

                    public int getNumber() {
                        return number;
                    }

                    public void setNumber(int number) {
                        this.number = number;
                    }

                    public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> getChildren() {
                        return children;
                    }

                    /**
                     * Stores the reference given. Passing the same list object to setUnit and
                     * setChildren makes both fields share it, so a change through one getter shows
                     * through the other.
                     */
                    public void setChildren(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> children) {
                        this.children = children;
                    }

                    public boolean isExpanded() {
                        return expanded;
                    }

                    /**
                     * Plain assignment. No listener or callback runs, so code that cached the old
                     * value won't learn of the change.
                     */
                    public void setExpanded(boolean expanded) {
                        this.expanded = expanded;
                    }

                    public String getSub_vip() {
                        return sub_vip;
                    }

                    public void setSub_vip(String sub_vip) {
                        this.sub_vip = sub_vip;
                    }

                    public String getVip_status() {
                        return vip_status;
                    }

                    public void setVip_status(String vip_status) {
                        this.vip_status = vip_status;
                    }

                    public String getIs_share() {
                        return is_share;
                    }

                    public void setIs_share(String is_share) {
                        this.is_share = is_share;
                    }

                    public String getSub_temp() {
                        return sub_temp;
                    }

                    public void setSub_temp(String sub_temp) {
                        this.sub_temp = sub_temp;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getChapter() {
                        return chapter;
                    }

                    public void setChapter(String chapter) {
                        this.chapter = chapter;
                    }

                    public String getLink_url() {
                        return link_url;
                    }

                    public void setLink_url(String link_url) {
                        this.link_url = link_url;
                    }

                    public String getPaper_id() {
                        return paper_id;
                    }

                    public void setPaper_id(String paper_id) {
                        this.paper_id = paper_id;
                    }

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }

                    public String getJump_type() {
                        return jump_type;
                    }

                    public void setJump_type(String jump_type) {
                        this.jump_type = jump_type;
                    }

                    /**
                     * Holds just a name. Duplicates in a paper list are allowed, since the list
                     * imposes no uniqueness and equals is not overridden.
                     */
                    public static class PaperBean implements Serializable {

                        private String name;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }

                    /**
                     * Unit within an entry. vip_status, is_share, sub_vip and sub_temp are Integer
                     * objects that stay null when unset, whereas style, level and the answered
                     * counters are ints that read 0.
                     */
                    public static class UnitBean implements Serializable {

                        /**
                         * style and level are stored without range checks, so any int given to
                         * their setters is kept.
                         */
                        private int style;
                        private String name;
                        /**
                         * As in ContentBeanXX, quesNum and the ques_num field further down are
                         * independent Strings.
                         */
                        private String quesNum;
                        private int answerdCount;
                        private int xy_precision;
                        private int answerdRightCount;
                        /**
                         * level is an int defaulting to 0. Nothing here links it to whether a unit
                         * sits in the unit list or the children list.
                         */
                        private int level;
                        private String id;
                        private int answerdIndex;
                        /**
                         * Auto-unboxing a null Integer throws NullPointerException, so
                         * unit.getVip_status() == 1 fails when vip_status was never set. A null
                         * check, or Integer.valueOf(1).equals(unit.getVip_status()), avoids that.
                         */
                        private Integer vip_status;
                        private Integer is_share;
                        private Integer sub_vip;
                        private Integer sub_temp;
                        private String ques_num;

                        public int getStyle() {
                            return style;
                        }

                        public void setStyle(int style) {
                            this.style = style;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getQuesNum() {
                            return quesNum;
                        }

                        public void setQuesNum(String quesNum) {
                            this.quesNum = quesNum;
                        }

                        public int getAnswerdCount() {
                            return answerdCount;
                        }

                        public void setAnswerdCount(int answerdCount) {
                            this.answerdCount = answerdCount;
                        }

                        public int getXy_precision() {
                            return xy_precision;
                        }

                        public void setXy_precision(int xy_precision) {
                            this.xy_precision = xy_precision;
                        }

                        public int getAnswerdRightCount() {
                            return answerdRightCount;
                        }

                        public void setAnswerdRightCount(int answerdRightCount) {
                            this.answerdRightCount = answerdRightCount;
                        }

                        public int getLevel() {
                            return level;
                        }

                        public void setLevel(int level) {
                            this.level = level;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public int getAnswerdIndex() {
                            return answerdIndex;
                        }

                        public void setAnswerdIndex(int answerdIndex) {
                            this.answerdIndex = answerdIndex;
                        }

                        public Integer getVip_status() {
                            return vip_status;
                        }

                        /**
                         * Accepts null, which clears the value. Passing an int autoboxes it.
                         */
                        public void setVip_status(Integer vip_status) {
                            this.vip_status = vip_status;
                        }

                        public Integer getIs_share() {
                            return is_share;
                        }

                        public void setIs_share(Integer is_share) {
                            this.is_share = is_share;
                        }

                        public Integer getSub_vip() {
                            return sub_vip;
                        }

                        public void setSub_vip(Integer sub_vip) {
                            this.sub_vip = sub_vip;
                        }

                        public Integer getSub_temp() {
                            return sub_temp;
                        }

                        public void setSub_temp(Integer sub_temp) {
                            this.sub_temp = sub_temp;
                        }

                        public String getQues_num() {
                            return ques_num;
                        }

                        public void setQues_num(String ques_num) {
                            this.ques_num = ques_num;
                        }
                    }

                    /**
                     * Static nested holder of an id, quesNum and ques_num as Strings, plus four
                     * int counters that default to 0. It can be constructed without any
                     * ContentBeanXX instance.
                     */
                    public static class ChildrenBean implements Serializable {

                        private String id;
                        private String ques_num;
                        /**
                         * xy_precision is an int, so only whole numbers fit. A caller holding 87.5
                         * must round or truncate before calling the setter.
                         */
                        private int xy_precision;
                        private int answerdIndex;
                        private int answerdCount;
                        private int answerdRightCount;
                        private String quesNum;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getQues_num() {
                            return ques_num;
                        }

                        public void setQues_num(String ques_num) {
                            this.ques_num = ques_num;
                        }

                        public int getXy_precision() {
                            return xy_precision;
                        }

                        public void setXy_precision(int xy_precision) {
                            this.xy_precision = xy_precision;
                        }

                        public int getAnswerdIndex() {
                            return answerdIndex;
                        }

                        public void setAnswerdIndex(int answerdIndex) {
                            this.answerdIndex = answerdIndex;
                        }

                        public int getAnswerdCount() {
                            return answerdCount;
                        }

                        public void setAnswerdCount(int answerdCount) {
                            this.answerdCount = answerdCount;
                        }

                        public int getAnswerdRightCount() {
                            return answerdRightCount;
                        }

                        public void setAnswerdRightCount(int answerdRightCount) {
                            this.answerdRightCount = answerdRightCount;
                        }

                        public String getQuesNum() {
                            return quesNum;
                        }

                        public void setQuesNum(String quesNum) {
                            this.quesNum = quesNum;
                        }
                    }
                }

                /**
                 * Per-year entry in an item's contnetyears list. use_year and use_year_name are
                 * separate Strings, and answerdCount and answerdIndex are ints defaulting to 0.
                 */
                public static class ContentBeanYear implements Serializable {

                    private String use_year_name;
                    private String quesNum;
                    private int answerdCount;
                    private String use_year;
                    /**
                     * answerdIndex is stored unchecked. Nothing here keeps it below answerdCount
                     * or the count in quesNum.
                     */
                    private int answerdIndex;

                    public String getUse_year_name() {
                        return use_year_name;
                    }

                    public void setUse_year_name(String use_year_name) {
                        this.use_year_name = use_year_name;
                    }

                    public String getQuesNum() {
                        return quesNum;
                    }

                    public void setQuesNum(String quesNum) {
                        this.quesNum = quesNum;
                    }

                    public int getAnswerdCount() {
                        return answerdCount;
                    }

                    public void setAnswerdCount(int answerdCount) {
                        this.answerdCount = answerdCount;
                    }

                    public String getUse_year() {
                        return use_year;
                    }

                    public void setUse_year(String use_year) {
                        this.use_year = use_year;
                    }

                    public int getAnswerdIndex() {
                        return answerdIndex;
                    }

                    public void setAnswerdIndex(int answerdIndex) {
                        this.answerdIndex = answerdIndex;
                    }
                }
            }
        }
    }
}
