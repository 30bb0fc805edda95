/*
 * Models a nested response: errcode and msg beside a DataBean that carries background settings
 * (bg_type, bgimg, an EntityColor) and a list of RecordBean items. Each RecordBean has id, mark
 * and status strings plus a MemoryBean. The MemoryBean bundles one InfoBean of display settings,
 * two ContentBean lists (content and xqcontent) and two Entity_Search_Recommend_Course objects
 * (recom and xq_recom). InfoBean may point to a RecommData holding a cate_id and a keyword list,
 * and each ContentBean may hold a list of the nested lists type. Every class has accessors only,
 * with Java's default values, no validation and no copying of lists or nested objects.
 */
package com.dorlalio.kfpt.entity;

import com.dorlalio.kfpt.entity.common.EntityColor;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import java.util.List;

public class Entity_Home_Data {
    /**
     * errcode is a String, so a success check compares text; nothing in this class defines which
     * value means success.
     */
    private String errcode;
    private String msg;
    /**
     * data is null until setData runs; reaching a record goes
     * getData().getRecord().get(i).getMemory(), and each step in that chain can be null on its
     * own.
     */
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean pairs the background settings with the list of records; the two are set separately
     * and neither depends on the other.
     */
    public static class DataBean {
        /**
         * bg_type, bgimg and bgcolor are stored independently, and nothing here chooses between
         * the image and the color based on bg_type.
         */
        private String bg_type;
        private String bgimg;
        /**
         * bgcolor holds the EntityColor reference passed to the setter, not a copy, so changes to
         * that object after setting show here too.
         */
        private EntityColor bgcolor;
        private List<RecordBean> record;

        public String getBg_type() {
            return bg_type;
        }

        public void setBg_type(String bg_type) {
            this.bg_type = bg_type;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public EntityColor getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(EntityColor bgcolor) {
            this.bgcolor = bgcolor;
        }

        /**
         * getRecord returns the stored list itself: an empty list means no records, while null
         * means setRecord was never called or was given null.
         */
        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * RecordBean keeps its identifying strings apart from the MemoryBean payload, so replacing
         * memory through setMemory leaves id, mark and status as they were.
         */
        public static class RecordBean {
            private String id;
            private String mark;
            /**
             * status is text, so comparing it to a number needs parsing, and a null status must be
             * handled before that.
             */
            private String status;
            /**
             * memory starts null, and each level below it (info, the content lists, the recom
             * objects) must be null-checked separately.
             */
            private MemoryBean memory;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public MemoryBean getMemory() {
                return memory;
            }

            public void setMemory(MemoryBean memory) {
                this.memory = memory;
            }

            /**
             * MemoryBean holds two same-typed pairs, content with recom and xqcontent with
             * xq_recom; each of the four fields has its own setter, so one being filled says
             * nothing about the others.
             */
            public static class MemoryBean {
                /**
                 * info is a single object, unlike content and xqcontent, which are lists of
                 * ContentBean.
                 */
                private InfoBean info;
                private List<ContentBean> content;
                /**
                 * xqcontent uses the same ContentBean type as content, so every ContentBean field,
                 * including its nested lists, exists in both lists.
                 */
                private List<ContentBean> xqcontent;
                /**
                 * recom and xq_recom are Entity_Search_Recommend_Course objects from another
                 * package, separate from InfoBean.RecommData further down, which only carries a
                 * cate_id and keywords.
                 */
                private Entity_Search_Recommend_Course recom;
                private Entity_Search_Recommend_Course xq_recom;

                public InfoBean getInfo() {
                    return info;
                }

                public void setInfo(InfoBean info) {
                    this.info = info;
                }

                /**
                 * getContent returns the stored list reference, and it may be null while xqcontent
                 * is set, since the two are filled independently.
                 */
                public List<ContentBean> getContent() {
                    return content;
                }

                public void setContent(List<ContentBean> content) {
                    this.content = content;
                }

                public List<ContentBean> getXqcontent() {
                    return xqcontent;
                }

                public void setXqcontent(List<ContentBean> xqcontent) {
                    this.xqcontent = xqcontent;
                }

                /**
                 * getRecom and getXq_recom return the stored objects as they are; neither falls
                 * back to the other when null.
                 */
                public Entity_Search_Recommend_Course getRecom() {
                    return recom;
                }

                public void setRecom(Entity_Search_Recommend_Course recom) {
                    this.recom = recom;
                }

                public Entity_Search_Recommend_Course getXq_recom() {
                    return xq_recom;
                }

                public void setXq_recom(Entity_Search_Recommend_Course xq_recom) {
                    this.xq_recom = xq_recom;
                }

                /**
                 * InfoBean gathers the settings for one record: fifty-three strings, seven ints,
                 * eleven EntityColor references and one RecommData. Most values that look numeric
                 * are kept as strings, so a caller must parse and null-check them before any
                 * arithmetic.
                 */
                public static class InfoBean {
                    private String title;
                    private String desc;
                    private String text;
                    private String textinfo;
                    private String type;
                    private String bgimg;
                    /**
                     * show, show_type, showtype and showtypenum are four separate fields, and
                     * writing one leaves the others unchanged, so code must read exactly the one
                     * the data fills.
                     */
                    private String show;
                    private String show_type;
                    private String showtype;
                    private String showtypenum;
                    /**
                     * sort is held as text, so ordering by it as a string puts "10" before "9";
                     * numeric ordering needs parsing first.
                     */
                    private String sort;
                    private String checkout;
                    private String modelstyle;
                    /**
                     * titlefont, titleposition, titlestyle and titleweight are all strings, so
                     * even a weight such as "700" arrives as text for the caller to interpret.
                     */
                    private String titlefont;
                    private String titleposition;
                    private String titlestyle;
                    private String titleweight;
                    /**
                     * descsize, fontsixze, pricesize and pointfontsixze are stored as strings; a
                     * value such as "14" needs Integer.parseInt before use, and a blank or null
                     * value makes that call throw NumberFormatException.
                     */
                    private String descsize;
                    private String fontsixze;
                    private String fuconcent;
                    private String pricesize;
                    private String pointfontsixze;
                    private String pointstyle;
                    /**
                     * The four padding values and height are strings rather than ints, so layout
                     * math has to parse them and handle null or blank text itself.
                     */
                    private String paddingLeft;
                    private String paddingRight;
                    private String paddingTop;
                    private String paddingBottom;
                    private String height;
                    private String imgsize;
                    private String iconshow;
                    private String icontype;
                    private String iconurl;
                    /**
                     * isradius and borderRadius are stored separately, and neither setter updates
                     * the other.
                     */
                    private String isradius;
                    private String borderRadius;
                    private String textposition;
                    private String indicatorposition;
                    /**
                     * opnecard, navopen, updatatype and updateshow are plain strings, with no
                     * fixed set of values enforced here.
                     */
                    private String opnecard;
                    private String navopen;
                    private String updatatype;
                    private String updateshow;
                    /**
                     * startime stays a raw string and is never parsed into a date here, so its
                     * format is whatever the setter received.
                     */
                    private String startime;
                    /**
                     * livestatus here and live_status in ContentBean are unrelated fields in
                     * different classes, and setting one does not affect the other.
                     */
                    private String livestatus;
                    private String coverimg;
                    /**
                     * demand_url, coverimg and link_url are plain strings with no URL parsing or
                     * checking, and videobili is likewise never turned into a number here.
                     */
                    private String demand_url;
                    private String videobili;
                    /**
                     * category, subcategory and coursetype share names with fields in ContentBean
                     * but are not linked to them; each object keeps its own value.
                     */
                    private String category;
                    private String subcategory;
                    private String coursetype;
                    /**
                     * jump_type, link_url and the uni_ strings share names with fields in
                     * Entity_Home_DaoHang, but InfoBean has no uni_childpath, so code that handles
                     * both types cannot read that value from here.
                     */
                    private String jump_type;
                    private String link_url;
                    private String uni_appid;
                    private String uni_path;
                    private String uni_jump;
                    /**
                     * The int fields default to 0 when never set, so a missing app_new_width reads
                     * the same as an explicit 0; a ratio of app_new_width to app_new_height must
                     * therefore guard against a zero height.
                     */
                    private int app_new_width;
                    private int app_new_height;
                    private int bordershow;
                    private int cardstyle;
                    /**
                     * bordershow, cardstyle and displayform are ints while show_type and
                     * modelstyle are strings, so checks on them take different code for each kind.
                     */
                    private int displayform;
                    /**
                     * isChangeTime and isXqShow are ints, not booleans, and nothing here limits
                     * them to 0 and 1.
                     */
                    private int isChangeTime;
                    private int isXqShow;
                    /**
                     * Each of the eleven color fields holds the EntityColor reference passed to
                     * its setter, so two fields set from the same instance share it, and a change
                     * to that instance shows in both.
                     */
                    private EntityColor backgroundColor;
                    private EntityColor bordercolor;
                    private EntityColor color;
                    private EntityColor concentcolor;
                    private EntityColor descbackgroundColor;
                    private EntityColor everybackgroundColor;
                    private EntityColor navcolor;
                    private EntityColor pointcolor;
                    private EntityColor pricecolor;
                    private EntityColor titlebackgroundColor;
                    private EntityColor titlecolor;
                    /**
                     * recommendCourse starts null and is the only nested object type declared
                     * inside InfoBean.
                     */
                    private RecommData recommendCourse;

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

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getTextinfo() {
                        return textinfo;
                    }

                    public void setTextinfo(String textinfo) {
                        this.textinfo = textinfo;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getBgimg() {
                        return bgimg;
                    }

                    public void setBgimg(String bgimg) {
                        this.bgimg = bgimg;
                    }

                    public String getShow() {
                        return show;
                    }

                    public void setShow(String show) {
                        this.show = show;
                    }

                    public String getShow_type() {
                        return show_type;
                    }

                    public void setShow_type(String show_type) {
                        this.show_type = show_type;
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

                    public String getSort() {
                        return sort;
                    }

                    public void setSort(String sort) {
                        this.sort = sort;
                    }

                    public String getCheckout() {
                        return checkout;
                    }

                    public void setCheckout(String checkout) {
                        this.checkout = checkout;
                    }

                    public String getModelstyle() {
                        return modelstyle;
                    }

                    public void setModelstyle(String modelstyle) {
                        this.modelstyle = modelstyle;
                    }

                    public String getTitlefont() {
                        return titlefont;
                    }

                    public void setTitlefont(String titlefont) {
                        this.titlefont = titlefont;
                    }

                    public String getTitleposition() {
                        return titleposition;
                    }

                    public void setTitleposition(String titleposition) {
                        this.titleposition = titleposition;
                    }

                    public String getTitlestyle() {
                        return titlestyle;
                    }

                    public void setTitlestyle(String titlestyle) {
                        this.titlestyle = titlestyle;
                    }

                    public String getTitleweight() {
                        return titleweight;
                    }

                    public void setTitleweight(String titleweight) {
                        this.titleweight = titleweight;
                    }

                    public String getDescsize() {
                        return descsize;
                    }

                    public void setDescsize(String descsize) {
                        this.descsize = descsize;
                    }

                    public String getFontsixze() {
                        return fontsixze;
                    }

                    public void setFontsixze(String fontsixze) {
                        this.fontsixze = fontsixze;
                    }

                    public String getFuconcent() {
                        return fuconcent;
                    }

                    public void setFuconcent(String fuconcent) {
                        this.fuconcent = fuconcent;
                    }

                    public String getPricesize() {
                        return pricesize;
                    }

                    public void setPricesize(String pricesize) {
                        this.pricesize = pricesize;
                    }

                    public String getPointfontsixze() {
                        return pointfontsixze;
                    }

                    public void setPointfontsixze(String pointfontsixze) {
                        this.pointfontsixze = pointfontsixze;
                    }

                    public String getPointstyle() {
                        return pointstyle;
                    }

                    public void setPointstyle(String pointstyle) {
                        this.pointstyle = pointstyle;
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

                    public String getHeight() {
                        return height;
                    }

                    public void setHeight(String height) {
                        this.height = height;
                    }

                    public String getImgsize() {
                        return imgsize;
                    }

                    public void setImgsize(String imgsize) {
                        this.imgsize = imgsize;
                    }

                    public String getIconshow() {
                        return iconshow;
                    }

                    public void setIconshow(String iconshow) {
                        this.iconshow = iconshow;
                    }

                    public String getIcontype() {
                        return icontype;
                    }

                    public void setIcontype(String icontype) {
                        this.icontype = icontype;
                    }

                    public String getIconurl() {
                        return iconurl;
                    }

                    public void setIconurl(String iconurl) {
                        this.iconurl = iconurl;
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

                    public String getTextposition() {
                        return textposition;
                    }

                    public void setTextposition(String textposition) {
                        this.textposition = textposition;
                    }

                    public String getIndicatorposition() {
                        return indicatorposition;
                    }

                    public void setIndicatorposition(String indicatorposition) {
                        this.indicatorposition = indicatorposition;
                    }

                    public String getOpnecard() {
                        return opnecard;
                    }

                    public void setOpnecard(String opnecard) {
                        this.opnecard = opnecard;
                    }

                    public String getNavopen() {
                        return navopen;
                    }

                    public void setNavopen(String navopen) {
                        this.navopen = navopen;
                    }

                    public String getUpdatatype() {
                        return updatatype;
                    }

                    public void setUpdatatype(String updatatype) {
                        this.updatatype = updatatype;
                    }

                    public String getUpdateshow() {
                        return updateshow;
                    }

                    public void setUpdateshow(String updateshow) {
                        this.updateshow = updateshow;
                    }

                    public String getStartime() {
                        return startime;
                    }

                    public void setStartime(String startime) {
                        this.startime = startime;
                    }

                    public String getLivestatus() {
                        return livestatus;
                    }

                    public void setLivestatus(String livestatus) {
                        this.livestatus = livestatus;
                    }

                    public String getCoverimg() {
                        return coverimg;
                    }

                    public void setCoverimg(String coverimg) {
                        this.coverimg = coverimg;
                    }

                    public String getDemand_url() {
                        return demand_url;
                    }

                    public void setDemand_url(String demand_url) {
                        this.demand_url = demand_url;
                    }

                    public String getVideobili() {
                        return videobili;
                    }

                    public void setVideobili(String videobili) {
                        this.videobili = videobili;
                    }

                    public String getCategory() {
                        return category;
                    }

                    public void setCategory(String category) {
                        this.category = category;
                    }

                    public String getSubcategory() {
                        return subcategory;
                    }

                    public void setSubcategory(String subcategory) {
                        this.subcategory = subcategory;
                    }

                    public String getCoursetype() {
                        return coursetype;
                    }

                    public void setCoursetype(String coursetype) {
                        this.coursetype = coursetype;
                    }

                    public String getJump_type() {
                        return jump_type;
                    }

                    public void setJump_type(String jump_type) {
                        this.jump_type = jump_type;
                    }

                    public String getLink_url() {
                        return link_url;
                    }

                    public void setLink_url(String link_url) {
                        this.link_url = link_url;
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

                    public int getApp_new_width() {
                        return app_new_width;
                    }

                    public void setApp_new_width(int app_new_width) {
                        this.app_new_width = app_new_width;
                    }

                    public int getApp_new_height() {
                        return app_new_height;
                    }

                    public void setApp_new_height(int app_new_height) {
                        this.app_new_height = app_new_height;
                    }

                    public int getBordershow() {
                        return bordershow;
                    }

                    public void setBordershow(int bordershow) {
                        this.bordershow = bordershow;
                    }

                    public int getCardstyle() {
                        return cardstyle;
                    }

                    public void setCardstyle(int cardstyle) {
                        this.cardstyle = cardstyle;
                    }

                    public int getDisplayform() {
                        return displayform;
                    }

                    public void setDisplayform(int displayform) {
                        this.displayform = displayform;
                    }

                    public int getIsChangeTime() {
                        return isChangeTime;
                    }

                    public void setIsChangeTime(int isChangeTime) {
                        this.isChangeTime = isChangeTime;
                    }

                    public int getIsXqShow() {
                        return isXqShow;
                    }

                    public void setIsXqShow(int isXqShow) {
                        this.isXqShow = isXqShow;
                    }

                    public EntityColor getBackgroundColor() {
                        return backgroundColor;
                    }

                    public void setBackgroundColor(EntityColor backgroundColor) {
                        this.backgroundColor = backgroundColor;
                    }

                    public EntityColor getBordercolor() {
                        return bordercolor;
                    }

                    public void setBordercolor(EntityColor bordercolor) {
                        this.bordercolor = bordercolor;
                    }

                    public EntityColor getColor() {
                        return color;
                    }

                    public void setColor(EntityColor color) {
                        this.color = color;
                    }

                    public EntityColor getConcentcolor() {
                        return concentcolor;
                    }

                    public void setConcentcolor(EntityColor concentcolor) {
                        this.concentcolor = concentcolor;
                    }

                    public EntityColor getDescbackgroundColor() {
                        return descbackgroundColor;
                    }

                    public void setDescbackgroundColor(EntityColor descbackgroundColor) {
                        this.descbackgroundColor = descbackgroundColor;
                    }

                    public EntityColor getEverybackgroundColor() {
                        return everybackgroundColor;
                    }

                    public void setEverybackgroundColor(EntityColor everybackgroundColor) {
                        this.everybackgroundColor = everybackgroundColor;
                    }

                    public EntityColor getNavcolor() {
                        return navcolor;
                    }

                    public void setNavcolor(EntityColor navcolor) {
                        this.navcolor = navcolor;
                    }

                    public EntityColor getPointcolor() {
                        return pointcolor;
                    }

                    public void setPointcolor(EntityColor pointcolor) {
                        this.pointcolor = pointcolor;
                    }

                    public EntityColor getPricecolor() {
                        return pricecolor;
                    }

                    public void setPricecolor(EntityColor pricecolor) {
                        this.pricecolor = pricecolor;
                    }

                    public EntityColor getTitlebackgroundColor() {
                        return titlebackgroundColor;
                    }

                    public void setTitlebackgroundColor(EntityColor titlebackgroundColor) {
                        this.titlebackgroundColor = titlebackgroundColor;
                    }

                    public EntityColor getTitlecolor() {
                        return titlecolor;
                    }

                    public void setTitlecolor(EntityColor titlecolor) {
                        this.titlecolor = titlecolor;
                    }

                    /**
                     * getRecommendCourse returns the stored RecommData or null, with no empty
                     * default built in its place.
                     */
                    public RecommData getRecommendCourse() {
                        return recommendCourse;
                    }

                    public void setRecommendCourse(RecommData recommendCourse) {
                        this.recommendCourse = recommendCourse;
                    }

                    /**
                     * RecommData holds a cate_id string and a keyword list; an empty list and a
                     * null list stay distinct here, since nothing replaces null with an empty
                     * list.
                     */
                    public static class RecommData {
                        private String cate_id;
                        /**
                         * keyword is stored by reference, so adding to the list returned by
                         * getKeyword changes this object's data.
                         */
                        private List<String> keyword;

                        public String getCate_id() {
                            return cate_id;
                        }

                        public void setCate_id(String cate_id) {
                            this.cate_id = cate_id;
                        }

                        public List<String> getKeyword() {
                            return keyword;
                        }

                        public void setKeyword(List<String> keyword) {
                            this.keyword = keyword;
                        }
                    }
                }

                /**
                 * ContentBean describes one item in content or xqcontent: thirty-seven strings,
                 * four ints and a list of the nested lists type. Prices and counts are held as
                 * text, so comparisons and sums need parsing first.
                 */
                public static class ContentBean {
                    private String id;
                    private String name;
                    private String title;
                    private String desc;
                    private String img;
                    private String thumb;
                    private String stamp;
                    /**
                     * price, xprice and act_price are text; the difference between a price of
                     * "99.00" and an xprice of "129.00" needs both parsed first, for instance with
                     * BigDecimal, giving 30.00.
                     */
                    private String price;
                    private String xprice;
                    private String act_price;
                    private String group_num;
                    /**
                     * sales, hits, group_num, course_count and spec_count are strings too, so
                     * compared as text "1200" sorts before "300".
                     */
                    private String sales;
                    private String sort;
                    private String alias;
                    private String honor;
                    private String hits;
                    private String live_status;
                    /**
                     * course_id, course_name and course_type sit beside id, name and coursetype;
                     * course_type and coursetype have separate accessors, and setting one leaves
                     * the other unchanged.
                     */
                    private String course_id;
                    private String course_name;
                    private String course_type;
                    private String coursetype;
                    /**
                     * cate_id here matches RecommData.cate_id in name only, and nothing ties the
                     * two together.
                     */
                    private String cate_id;
                    private String category;
                    private String subcategory;
                    private String child_name;
                    private String subtitle;
                    private String tname;
                    private String avatar;
                    /**
                     * avatar and avatar2 are two independent strings, and neither falls back to
                     * the other when null.
                     */
                    private String avatar2;
                    /**
                     * begin_time is kept as raw text with no date parsing.
                     */
                    private String begin_time;
                    private String appoint_all;
                    private String course_count;
                    private String spec_count;
                    private String selling_note;
                    private String update_state;
                    private String jump_type;
                    private String link_url;
                    /**
                     * appoint is an int while appoint_all is a string, so reading the two needs
                     * different handling; the int reads 0 when never set.
                     */
                    private int appoint;
                    private int is_act;
                    /**
                     * is_act and is_vip are ints, so a check such as is_vip == 1 treats any other
                     * value, including the default 0, as false.
                     */
                    private int is_vip;
                    /**
                     * pos defaults to 0 like the other int fields, so an unset position reads the
                     * same as an explicit first position of 0.
                     */
                    private int pos;
                    /**
                     * The field lists and the nested type lists share one name; Java keeps types
                     * and variables in separate namespaces, so List<lists> resolves to the nested
                     * class and the field still compiles.
                     */
                    private List<lists> lists;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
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

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    public String getStamp() {
                        return stamp;
                    }

                    public void setStamp(String stamp) {
                        this.stamp = stamp;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getXprice() {
                        return xprice;
                    }

                    public void setXprice(String xprice) {
                        this.xprice = xprice;
                    }

                    public String getAct_price() {
                        return act_price;
                    }

                    public void setAct_price(String act_price) {
                        this.act_price = act_price;
                    }

                    public String getGroup_num() {
                        return group_num;
                    }

                    public void setGroup_num(String group_num) {
                        this.group_num = group_num;
                    }

                    public String getSales() {
                        return sales;
                    }

                    public void setSales(String sales) {
                        this.sales = sales;
                    }

                    public String getSort() {
                        return sort;
                    }

                    public void setSort(String sort) {
                        this.sort = sort;
                    }

                    public String getAlias() {
                        return alias;
                    }

                    public void setAlias(String alias) {
                        this.alias = alias;
                    }

                    public String getHonor() {
                        return honor;
                    }

                    public void setHonor(String honor) {
                        this.honor = honor;
                    }

                    public String getHits() {
                        return hits;
                    }

                    public void setHits(String hits) {
                        this.hits = hits;
                    }

                    public String getLive_status() {
                        return live_status;
                    }

                    public void setLive_status(String live_status) {
                        this.live_status = live_status;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public void setCourse_id(String course_id) {
                        this.course_id = course_id;
                    }

                    public String getCourse_name() {
                        return course_name;
                    }

                    public void setCourse_name(String course_name) {
                        this.course_name = course_name;
                    }

                    public String getCourse_type() {
                        return course_type;
                    }

                    public void setCourse_type(String course_type) {
                        this.course_type = course_type;
                    }

                    public String getCoursetype() {
                        return coursetype;
                    }

                    public void setCoursetype(String coursetype) {
                        this.coursetype = coursetype;
                    }

                    public String getCate_id() {
                        return cate_id;
                    }

                    public void setCate_id(String cate_id) {
                        this.cate_id = cate_id;
                    }

                    public String getCategory() {
                        return category;
                    }

                    public void setCategory(String category) {
                        this.category = category;
                    }

                    public String getSubcategory() {
                        return subcategory;
                    }

                    public void setSubcategory(String subcategory) {
                        this.subcategory = subcategory;
                    }

                    public String getChild_name() {
                        return child_name;
                    }

                    public void setChild_name(String child_name) {
                        this.child_name = child_name;
                    }

                    public String getSubtitle() {
                        return subtitle;
                    }

                    public void setSubtitle(String subtitle) {
                        this.subtitle = subtitle;
                    }

                    public String getTname() {
                        return tname;
                    }

                    public void setTname(String tname) {
                        this.tname = tname;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public String getAvatar2() {
                        return avatar2;
                    }

                    public void setAvatar2(String avatar2) {
                        this.avatar2 = avatar2;
                    }

                    public String getBegin_time() {
                        return begin_time;
                    }

                    public void setBegin_time(String begin_time) {
                        this.begin_time = begin_time;
                    }

                    public String getAppoint_all() {
                        return appoint_all;
                    }

                    public void setAppoint_all(String appoint_all) {
                        this.appoint_all = appoint_all;
                    }

                    public String getCourse_count() {
                        return course_count;
                    }

                    public void setCourse_count(String course_count) {
                        this.course_count = course_count;
                    }

                    public String getSpec_count() {
                        return spec_count;
                    }

                    public void setSpec_count(String spec_count) {
                        this.spec_count = spec_count;
                    }

                    public String getSelling_note() {
                        return selling_note;
                    }

                    public void setSelling_note(String selling_note) {
                        this.selling_note = selling_note;
                    }

                    public String getUpdate_state() {
                        return update_state;
                    }

                    public void setUpdate_state(String update_state) {
                        this.update_state = update_state;
                    }

                    public String getJump_type() {
                        return jump_type;
                    }

                    public void setJump_type(String jump_type) {
                        this.jump_type = jump_type;
                    }

                    public String getLink_url() {
                        return link_url;
                    }

                    public void setLink_url(String link_url) {
                        this.link_url = link_url;
                    }

                    public int getAppoint() {
                        return appoint;
                    }

                    public void setAppoint(int appoint) {
                        this.appoint = appoint;
                    }

                    public int getIs_act() {
                        return is_act;
                    }

                    public void setIs_act(int is_act) {
                        this.is_act = is_act;
                    }

                    public int getIs_vip() {
                        return is_vip;
                    }

                    public void setIs_vip(int is_vip) {
                        this.is_vip = is_vip;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public void setPos(int pos) {
                        this.pos = pos;
                    }

                    /**
                     * getLists returns the stored list itself, so a caller that changes it changes
                     * this ContentBean.
                     */
                    public List<lists> getLists() {
                        return lists;
                    }

                    public void setLists(List<lists> lists) {
                        this.lists = lists;
                    }

                    /**
                     * lists is a smaller item with seven strings, all of whose names also appear
                     * in ContentBean (id, name, thumb, stamp, price, xprice, sales), and it nests
                     * nothing further.
                     */
                    public static class lists {
                        private String id;
                        private String name;
                        private String thumb;
                        private String stamp;
                        /**
                         * price and xprice here are text as in ContentBean, so the same parsing is
                         * needed before comparing or subtracting them.
                         */
                        private String price;
                        private String xprice;
                        private String sales;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getThumb() {
                            return thumb;
                        }

                        public void setThumb(String thumb) {
                            this.thumb = thumb;
                        }

                        public String getStamp() {
                            return stamp;
                        }

                        public void setStamp(String stamp) {
                            this.stamp = stamp;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public String getXprice() {
                            return xprice;
                        }

                        public void setXprice(String xprice) {
                            this.xprice = xprice;
                        }

                        /**
                         * sales is returned exactly as set, null if setSales never ran, and a
                         * numeric use must parse it first.
                         */
                        public String getSales() {
                            return sales;
                        }

                        public void setSales(String sales) {
                            this.sales = sales;
                        }
                    }
                }
            }
        }
    }
}
