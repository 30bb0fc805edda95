/*
 * Holds a data object with one flat DataBean of string values and one int. The values include keys
 * and ids, an mqtt_url and clientid, several video URLs that differ by suffix, share and work
 * links, and counters and flags. Nothing here picks among the URLs or connects to anything; the
 * bean only carries values. The caller decides which of demand_url, the three sized variants or
 * video_url to use, and whether the key and connection fields are complete.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Play {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * subkey, pubkey, tis_id, mqtt_url and clientid are independent strings, and none is
         * checked or derived here. A caller that needs them together should confirm each is
         * non-null.
         */
        private String subkey;
        private String pubkey;
        private String tis_id;
        private String mqtt_url;
        private String clientid;
        private String name;
        /**
         * work_count, hits and is_rank are strings that keep the source text unparsed; a null
         * means the key was not set.
         */
        private String work_count;
        private String work_url;
        private String is_rank;
        private String share_url;
        /**
         * try_time is the one int field in this bean, so it reads 0 until set, and an absent key
         * cannot be told apart from an explicit 0.
         */
        private int try_time;
        private String type;
        private String hits;
        /**
         * The four demand_url variants are each stored on their own. One being null says nothing
         * about the others, so a caller choosing among them needs its own fallback order.
         */
        private String demand_url;
        private String demand_url_480;
        private String demand_url_720;
        private String demand_url_1080;
        private String thumb;
        /**
         * video_url and live_platform sit beside the demand URLs, with no link between them in
         * this class.
         */
        private String video_url;
        private String live_platform;
        private String avatar;

        public String getSubkey() {
            return subkey;
        }

        public void setSubkey(String subkey) {
            this.subkey = subkey;
        }

        public String getPubkey() {
            return pubkey;
        }

        public void setPubkey(String pubkey) {
            this.pubkey = pubkey;
        }

        public String getTis_id() {
            return tis_id;
        }

        public void setTis_id(String tis_id) {
            this.tis_id = tis_id;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getIs_rank() {
            return is_rank;
        }

        public void setIs_rank(String is_rank) {
            this.is_rank = is_rank;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getTry_time() {
            return try_time;
        }

        public void setTry_time(int try_time) {
            this.try_time = try_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getLive_platform() {
            return live_platform;
        }

        public void setLive_platform(String live_platform) {
            this.live_platform = live_platform;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
