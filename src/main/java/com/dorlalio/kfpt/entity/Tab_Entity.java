/*
 * Stores a name, an id and content text, plus colour strings, sizes, widths and background
 * settings for both an unselected and a selected state, along with two boolean flags. Nothing here
 * reads one field to compute another: each getter returns its field and each setter replaces it.
 * Any choice between the plain and the *_select values based on isSelect therefore happens in the
 * code that reads this object. Colours are kept as strings and sizes as ints, with no parsing or
 * range checks.
 */
package com.dorlalio.kfpt.entity;

public class Tab_Entity {
	/**
	 * name and id share one declaration, and both start null.
	 */
	private String name, id;
	private String content;
	private String content_color;
	private String name_color;
	/**
	 * The int sizes and widths start at 0, so an unset size reads 0 rather than null and cannot be
	 * told apart from one set to 0.
	 */
	private int name_size;
	private int content_size;
	private int name_size_select;
	/**
	 * isSelect and isSelectNameBold both start false, and the explicit false initializer on
	 * isSelectNameBold does the same as the default. Their accessors are isSelect/setSelect and
	 * isSelectNameBold/setSelectNameBold, so by JavaBeans naming the properties are select and
	 * selectNameBold, not isSelect.
	 */
	private boolean isSelect,isSelectNameBold=false;
	private String name_select_color;
	private String view_select_color;
	private String view_color;
	private int bg_width;
	private int bg_height;
	private int bg_border_width;
	private String bg_border_color;
	private String bg_solid_color;
	private String bg_select_border_color;
	private String bg_select_solid_color;
	private int bg_radiusr;
	private int view_width;


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the flag as stored. Nothing in this class clears the selection on other tabs, so
	 * keeping one tab selected at a time is up to the caller.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent_color() {
		return content_color;
	}

	public void setContent_color(String content_color) {
		this.content_color = content_color;
	}

	public String getName_color() {
		return name_color;
	}

	public void setName_color(String name_color) {
		this.name_color = name_color;
	}

	public int getName_size() {
		return name_size;
	}

	public void setName_size(int name_size) {
		this.name_size = name_size;
	}

	public int getContent_size() {
		return content_size;
	}

	public void setContent_size(int content_size) {
		this.content_size = content_size;
	}

	public String getName_select_color() {
		return name_select_color;
	}

	public void setName_select_color(String name_select_color) {
		this.name_select_color = name_select_color;
	}

	public String getView_select_color() {
		return view_select_color;
	}

	public void setView_select_color(String view_select_color) {
		this.view_select_color = view_select_color;
	}

	public String getView_color() {
		return view_color;
	}

	public void setView_color(String view_color) {
		this.view_color = view_color;
	}

	public int getBg_width() {
		return bg_width;
	}

	public void setBg_width(int bg_width) {
		this.bg_width = bg_width;
	}

	public int getBg_height() {
		return bg_height;
	}

	public void setBg_height(int bg_height) {
		this.bg_height = bg_height;
	}

	public int getBg_border_width() {
		return bg_border_width;
	}

	public void setBg_border_width(int bg_border_width) {
		this.bg_border_width = bg_border_width;
	}

	public String getBg_border_color() {
		return bg_border_color;
	}

	public void setBg_border_color(String bg_border_color) {
		this.bg_border_color = bg_border_color;
	}

	public String getBg_solid_color() {
		return bg_solid_color;
	}

	public void setBg_solid_color(String bg_solid_color) {
		this.bg_solid_color = bg_solid_color;
	}

	public String getBg_select_border_color() {
		return bg_select_border_color;
	}

	public void setBg_select_border_color(String bg_select_border_color) {
		this.bg_select_border_color = bg_select_border_color;
	}

	public String getBg_select_solid_color() {
		return bg_select_solid_color;
	}

	public void setBg_select_solid_color(String bg_select_solid_color) {
		this.bg_select_solid_color = bg_select_solid_color;
	}

	public int getBg_radiusr() {
		return bg_radiusr;
	}

	public void setBg_radiusr(int bg_radiusr) {
		this.bg_radiusr = bg_radiusr;
	}

	public int getView_width() {
		return view_width;
	}

	public void setView_width(int view_width) {
		this.view_width = view_width;
	}

	public int getName_size_select() {
		return name_size_select;
	}

	public void setName_size_select(int name_size_select) {
		this.name_size_select = name_size_select;
	}

	public boolean isSelectNameBold() {
		return isSelectNameBold;
	}

	public void setSelectNameBold(boolean selectNameBold) {
		isSelectNameBold = selectNameBold;
	}
}
