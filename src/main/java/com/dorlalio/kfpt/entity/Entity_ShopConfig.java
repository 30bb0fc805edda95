/*
 * Holds an error code, a message and a nested DataBean of settings. The DataBean has mostly string
 * fields, five int fields and one nested SignData object that holds two strings and an int status.
 * Getters and setters pass values straight through with no conversion, so string fields start null
 * and int fields start 0 until set. The outer class, DataBean and SignData each implement
 * Serializable, and every field is a String, an int or a SignData, so a filled instance can go
 * through Java serialization as a whole.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;

public class Entity_ShopConfig implements Serializable {

	/**
	 * None of the three classes declares serialVersionUID, so Java derives one from the shape of
	 * each class. Adding, removing or retyping a field makes bytes serialized with the old shape
	 * fail to deserialize.
	 */
	private String errcode;
	private String msg;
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

	public static class DataBean implements Serializable {

		private String app_config;
		/**
		 * The is_* fields are stored as strings and are neither parsed nor defaulted here, so
		 * their meaning and the comparison used to test them are up to the caller; null means the
		 * value was never set.
		 */
		private String is_wx;
		private String is_ali;
		private String is_yue;
		private String live_type;
		private String mini_share;
		private String name;
		private String domain;
		private String logo;
		private String kefu;
		private String gongzhonghao;
		private String buy_img;
		private String buy_text;
		private String free_login;
		private String free_login_shi;
		private String course_try;
		private String course_try_time;
		private String default_avatar;
		private String follow;
		private String recom_show;
		private String is_jd;
		/**
		 * sign_data is null until setSign_data runs, so getSign_data().getStatus() needs a null
		 * check first. SignData holds status as an int that reads 0 when unset.
		 */
		private SignData sign_data;
		private String screencap;
		/**
		 * The version fields are primitive ints, so an unset value reads 0 and cannot be told
		 * apart from an explicit 0.
		 */
		private int live_version;

		/**
		 * pc_domain is a separate field from domain, and setting one leaves the other unchanged.
		 */
		private String pc_domain;

		private int xq_live_version;

		private int playback_version;

		/**
		 * xq_service and offline_show have getters but no setters, so code outside the class can
		 * read them but cannot assign them through this API.
		 */
		private int xq_service;

		private int offline_show;

		private String fill_in;

		public int getXq_service() {
			return xq_service;
		}

		public int getOffline_show() {
			return offline_show;
		}

		public String getFill_in() {
			return fill_in;
		}

		public void setFill_in(String fill_in) {
			this.fill_in = fill_in;
		}

		public String getApp_config() {
			return app_config;
		}

		public void setApp_config(String app_config) {
			this.app_config = app_config;
		}

		public String getIs_wx() {
			return is_wx;
		}

		public void setIs_wx(String is_wx) {
			this.is_wx = is_wx;
		}

		public String getIs_ali() {
			return is_ali;
		}

		public void setIs_ali(String is_ali) {
			this.is_ali = is_ali;
		}

		public String getIs_yue() {
			return is_yue;
		}

		public void setIs_yue(String is_yue) {
			this.is_yue = is_yue;
		}

		public String getLive_type() {
			return live_type;
		}

		public void setLive_type(String live_type) {
			this.live_type = live_type;
		}

		public String getMini_share() {
			return mini_share;
		}

		public void setMini_share(String mini_share) {
			this.mini_share = mini_share;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDomain() {
			return domain;
		}

		public void setDomain(String domain) {
			this.domain = domain;
		}

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getKefu() {
			return kefu;
		}

		public void setKefu(String kefu) {
			this.kefu = kefu;
		}

		public String getGongzhonghao() {
			return gongzhonghao;
		}

		public void setGongzhonghao(String gongzhonghao) {
			this.gongzhonghao = gongzhonghao;
		}

		public String getBuy_text() {
			return buy_text;
		}

		public void setBuy_text(String buy_text) {
			this.buy_text = buy_text;
		}

		public String getBuy_img() {
			return buy_img;
		}

		public void setBuy_img(String buy_img) {
			this.buy_img = buy_img;
		}

		public String getFree_login() {
			return free_login;
		}

		public void setFree_login(String free_login) {
			this.free_login = free_login;
		}

		public String getFree_login_shi() {
			return free_login_shi;
		}

		public void setFree_login_shi(String free_login_shi) {
			this.free_login_shi = free_login_shi;
		}

		public String getCourse_try() {
			return course_try;
		}

		public void setCourse_try(String course_try) {
			this.course_try = course_try;
		}

		public String getCourse_try_time() {
			return course_try_time;
		}

		public void setCourse_try_time(String course_try_time) {
			this.course_try_time = course_try_time;
		}

		public String getDefault_avatar() {
			return default_avatar;
		}

		public void setDefault_avatar(String default_avatar) {
			this.default_avatar = default_avatar;
		}

		public String getFollow() {
			return follow;
		}

		public void setFollow(String follow) {
			this.follow = follow;
		}

		public String getRecom_show() {
			return recom_show;
		}

		public void setRecom_show(String recom_show) {
			this.recom_show = recom_show;
		}

		public String getPc_domain() {
			return pc_domain;
		}

		public void setPc_domain(String pc_domain) {
			this.pc_domain = pc_domain;
		}

		public String getIs_jd() {
			return is_jd;
		}

		public void setIs_jd(String is_jd) {
			this.is_jd = is_jd;
		}

		public SignData getSign_data() {
			return sign_data;
		}

		public void setSign_data(SignData sign_data) {
			this.sign_data = sign_data;
		}

		public String getScreencap() {
			return screencap;
		}

		public void setScreencap(String screencap) {
			this.screencap = screencap;
		}

		public int getLive_version() {
			return live_version;
		}

		public void setLive_version(int live_version) {
			this.live_version = live_version;
		}

		public int getXq_live_version() {
			return xq_live_version;
		}

		public void setXq_live_version(int xq_live_version) {
			this.xq_live_version = xq_live_version;
		}

		public int getPlayback_version() {
			return playback_version;
		}

		public void setPlayback_version(int playback_version) {
			this.playback_version = playback_version;
		}

		/**
		 * Static nested inside DataBean, so a SignData can be built on its own. It implements
		 * Serializable so that DataBean's sign_data field is serialized along with it.
		 */
		public static class SignData implements Serializable {

			private String assistant;
			private String good_name;
			private int status;

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public String getGood_name() {
				return good_name;
			}

			public void setGood_name(String good_name) {
				this.good_name = good_name;
			}

			public String getAssistant() {
				return assistant;
			}

			public void setAssistant(String assistant) {
				this.assistant = assistant;
			}
		}
	}
}
