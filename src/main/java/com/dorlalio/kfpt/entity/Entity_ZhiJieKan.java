/*
 * Models a response with errcode and msg beside a single DataBean, which itself nests three more
 * objects: WatermarkBean, LampBean and QuestionnaireBean. The class only stores values; every
 * accessor is a plain get or set with no validation, so the meaning of errcode and of each flag is
 * decided by the code that reads it. Data goes in through the setters and comes out through chains
 * such as getData().getWatermark().getImg_url(), where any link may be null if it was never set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_ZhiJieKan {
    /**
     * errcode is a String, so a success check compares text with equals, and a null errcode
     * matches no expected value.
     */
    private String errcode;
    private String msg;
    /**
     * data can be null independently of errcode and msg, so reading it without a check can throw
     * NullPointerException.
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
     * Most fields are String, including counts and flags such as hits, is_rank and is_signed; the
     * six fields from is_vip to second are int and default to 0, and the last three are nested
     * objects that default to null.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String thumb;
        private String type;
        private String category;
        private String tname;
        /**
         * hours is a String, so a value like "2.5" must be parsed before any arithmetic.
         */
        private String hours;
        private String avatar;
        private String tis_id;
        /**
         * demand_url and its three suffixed variants are separate fields with no fallback between
         * them; if only demand_url_720 is set, the other three read as null, and choosing among
         * them is left to the caller.
         */
        private String demand_url;
        private String demand_url_480;
        private String demand_url_720;
        private String demand_url_1080;
        private String video_url;
        /**
         * hits is kept as text, so incrementing or sorting by it needs conversion; sorting the raw
         * strings puts "100" before "99".
         */
        private String hits;
        private String share_url;
        /**
         * mqtt_url, clientid, pubkey and subkey are independent Strings; nothing here checks that
         * they are set together.
         */
        private String mqtt_url;
        private String clientid;
        private String pubkey;
        private String subkey;
        /**
         * live_platform is stored as given; nothing here restricts it to a set of values.
         */
        private String live_platform;
        /**
         * is_rank, is_signed and is_truename are String rather than boolean, so a flag test
         * compares text with equals, and null fails any such comparison.
         */
        private String is_rank;
        private String work_count;
        private String work_url;
        private String is_signed;
        /**
         * sign_time is text, so any date handling parses it in the code that reads it.
         */
        private String sign_time;
        private String is_truename;
        private String true_name;
        private String clock_id;
        /**
         * These six int fields read 0 when never set, so, for example, a try_time of 0 cannot be
         * told apart from a missing value.
         */
        private int is_vip;
        private int period;
        private int price_type;
        private int try_time;
        /**
         * rate is an int here, while Entity_YouHuiQuan2 and Entity_ZhuanTiKeDet keep fields of the
         * same name as String; values from them are not interchangeable without conversion.
         */
        private int rate;
        private int second;
        /**
         * Each of these three nested objects is null until its setter runs, so code reading
         * getWatermark().getIs_open() must check the outer value first.
         */
        private WatermarkBean watermark;
        private LampBean lamp;
        private QuestionnaireBean questionnaire;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTis_id() {
            return tis_id;
        }

        public void setTis_id(String tis_id) {
            this.tis_id = tis_id;
        }

        public String getDemand_url() {
            return demand_url;
        }

        public void setDemand_url(String demand_url) {
            this.demand_url = demand_url;
        }

        public String getDemand_url_480() {
            return demand_url_480;
        }

        public void setDemand_url_480(String demand_url_480) {
            this.demand_url_480 = demand_url_480;
        }

        public String getDemand_url_720() {
            return demand_url_720;
        }

        public void setDemand_url_720(String demand_url_720) {
            this.demand_url_720 = demand_url_720;
        }

        public String getDemand_url_1080() {
            return demand_url_1080;
        }

        public void setDemand_url_1080(String demand_url_1080) {
            this.demand_url_1080 = demand_url_1080;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getMqtt_url() {
            return mqtt_url;
        }

        public void setMqtt_url(String mqtt_url) {
            this.mqtt_url = mqtt_url;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getPubkey() {
            return pubkey;
        }

        public void setPubkey(String pubkey) {
            this.pubkey = pubkey;
        }

        public String getSubkey() {
            return subkey;
        }

        public void setSubkey(String subkey) {
            this.subkey = subkey;
        }

        public String getLive_platform() {
            return live_platform;
        }

        public void setLive_platform(String live_platform) {
            this.live_platform = live_platform;
        }

        public String getIs_rank() {
            return is_rank;
        }

        public void setIs_rank(String is_rank) {
            this.is_rank = is_rank;
        }

        public String getWork_count() {
            return work_count;
        }

        public void setWork_count(String work_count) {
            this.work_count = work_count;
        }

        public String getWork_url() {
            return work_url;
        }

        public void setWork_url(String work_url) {
            this.work_url = work_url;
        }

        public String getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(String is_signed) {
            this.is_signed = is_signed;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getIs_truename() {
            return is_truename;
        }

        public void setIs_truename(String is_truename) {
            this.is_truename = is_truename;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getClock_id() {
            return clock_id;
        }

        public void setClock_id(String clock_id) {
            this.clock_id = clock_id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public int getTry_time() {
            return try_time;
        }

        public void setTry_time(int try_time) {
            this.try_time = try_time;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public WatermarkBean getWatermark() {
            return watermark;
        }

        public void setWatermark(WatermarkBean watermark) {
            this.watermark = watermark;
        }

        public LampBean getLamp() {
            return lamp;
        }

        public void setLamp(LampBean lamp) {
            this.lamp = lamp;
        }

        public QuestionnaireBean getQuestionnaire() {
            return questionnaire;
        }

        public void setQuestionnaire(QuestionnaireBean questionnaire) {
            this.questionnaire = questionnaire;
        }

        /**
         * All five watermark values are String, including img_size and img_x, so using them as
         * numbers needs parsing, and is_open is a text flag rather than a boolean.
         */
        public static class WatermarkBean {
            private String is_open;
            private String img_url;
            private String img_size;
            private String img_pell;
            private String img_x;

            public String getIs_open() {
                return is_open;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getImg_size() {
                return img_size;
            }

            public void setImg_size(String img_size) {
                this.img_size = img_size;
            }

            public String getImg_pell() {
                return img_pell;
            }

            public void setImg_pell(String img_pell) {
                this.img_pell = img_pell;
            }

            public String getImg_x() {
                return img_x;
            }

            public void setImg_x(String img_x) {
                this.img_x = img_x;
            }
        }

        /**
         * LampBean holds two text flags and one desc string; desc is stored whatever the flags
         * say, and nothing here links them.
         */
        public static class LampBean {
            private String is_open;
            private String is_desc;
            private String desc;

            /**
             * This is_open is separate from WatermarkBean's field of the same name; each object
             * keeps its own value.
             */
            public String getIs_open() {
                return is_open;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getIs_desc() {
                return is_desc;
            }

            public void setIs_desc(String is_desc) {
                this.is_desc = is_desc;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * QuestionnaireBean mixes three Strings with one boolean that defaults to false when never
         * set.
         */
        public static class QuestionnaireBean {
            private String id;
            private String title;
            private String share_url;
            /**
             * questionnaireStatus is the only camelCase field among these snake_case names; any
             * code mapping external keys onto fields by name has to use this exact spelling.
             */
            private boolean questionnaireStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * This share_url is separate from DataBean's own share_url; the two may differ and
             * nothing keeps them in step.
             */
            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            /**
             * The boolean is read through a get prefix, not is; both forms are valid JavaBean
             * accessors for a boolean, and callers must use getQuestionnaireStatus.
             */
            public boolean getQuestionnaireStatus() {
                return questionnaireStatus;
            }

            public void setQuestionnaireStatus(boolean questionnaireStatus) {
                this.questionnaireStatus = questionnaireStatus;
            }
        }
    }
}
