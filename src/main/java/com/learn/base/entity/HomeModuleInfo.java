/*
 * Describes how one home-page module is drawn: its title styling, layout counts, background,
 * border, padding and icon options. Gson fills the private fields from JSON, and @SerializedName
 * lets several fields accept either of two key spellings. The getters return the stored values
 * unchanged, except the padding getters, which convert the values on every call.
 */
package com.learn.base.entity;

import com.google.gson.annotations.SerializedName;
import com.learn.base.util.UnitConvert;

public class HomeModuleInfo {
    private String title;//标题内容
    /**
     * With Gson, the alternate key "titlecolor" fills this field too. If both keys appear in one
     * object, the value read last is kept.
     */
    @SerializedName(value="titlebackgroundColor",alternate="titlecolor")
    private EntityColor titlebackgroundColor;//标题背景色
    /**
     * A payload that uses "titlefontsixze" lands here as well, so both naming schemes feed the
     * same size.
     */
    @SerializedName(value="titlefont",alternate="titlefontsixze")
    private int titlefont;//标题字号
    @SerializedName(value="titleweight",alternate="titlefontweight")
    private int titleweight;//标题字重 0 正常 1加粗

    private boolean checked;//是否被选中

    @SerializedName(value="showtype",alternate="show_type")
    private int showtype; //样式类型

    private int app_new_width;//图片的宽度
    private int app_new_height;//图片的高度

    /**
     * This selects between backgroundColor and bgimg, so only one of the two is expected to matter
     * for a given module.
     */
    private int type;//状态 0 背景颜色 1背景图片
    private EntityColor backgroundColor;//背景颜色
    private String bgimg;//背景图片
    private int bgtype;//背景图片的铺充类型

    /**
     * The leading extra "b" marks a second background meant for the lower area, kept separate from
     * bgimg and backgroundColor.
     */
    private String bbgimg;//下面的背景图片
    private EntityColor bbackgroundColor;//下面的背景颜色
    private String desc;//描述文字
    private String text;//文字

    private EntityColor everybackgroundColor;//每个item的背景

    private EntityColor color;//文字颜色
    private int fontsixze;//文字字号
    private int imgsize;//大部分用来设置间距的大小

    private int borderRadius;//边的圆角
    private int show;//频道入口 是否显示标题 0 不显示 1显示

    private int showtypenum;//图片个数

    private int icontype;//频道入口icon 类型 0 图标 1图片

    private int num;//入口个数
    private int textposition;//文字位置
    private int indicatorposition;//指示器位置 0隐藏 1左上角 2右上角 3左下角 4右下角
    private int isradius;//文字是否圆角 0不带圆角 1带圆角

    private String iconurl;//icon图片的地址
    private int iconshow;//0 不带图标 1带图标

    public int getTitlefont() {
        return titlefont;
    }

    public int getTitleweight() {
        return titleweight;
    }

    public EntityColor getBbackgroundColor() {
        return bbackgroundColor;
    }

    public String getBbgimg() {
        return bbgimg;
    }

    public int getNum() {
        return num;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public EntityColor getEverybackgroundColor() {
        return everybackgroundColor;
    }

    public EntityColor getColor() {
        return color;
    }

    public int getImgsize() {
        return imgsize;
    }

    public int getFontsixze() {
        return fontsixze;
    }

    public int getIsradius() {
        return isradius;
    }

    public int getShowtype() {
        return showtype;
    }

    public int getShowtypenum() {
        return showtypenum;
    }

    public int getApp_new_width() {
        return app_new_width;
    }

    public int getApp_new_height() {
        return app_new_height;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public int getIndicatorposition() {
        return indicatorposition;
    }

    public String getIconurl() {
        return iconurl;
    }

    public int getIconshow() {
        return iconshow;
    }

    public int getPaddingLeft() {
        // The raw value is passed through UnitConvert.dp2px on each call, so callers receive the
        // converted number rather than the value the JSON held.
        return UnitConvert.dp2px(paddingLeft);
    }

    public int getPaddingRight() {
        return UnitConvert.dp2px(paddingRight);
    }

    public int getPaddingTop() {
        return UnitConvert.dp2px(paddingTop);
    }

    public int getPaddingBottom() {
        return UnitConvert.dp2px(paddingBottom);
    }

    public int getBordershow() {
        return bordershow;
    }

    public EntityColor getBordercolor() {
        return bordercolor;
    }

    public int getShow() {
        return show;
    }

    public int getIcontype() {
        return icontype;
    }

    public String getText() {
        return text;
    }

    public int getTextposition() {
        return textposition;
    }

    public int getType() {
        return type;
    }

    public EntityColor getBackgroundColor() {
        return backgroundColor;
    }

    public String getBgimg() {
        return bgimg;
    }

    public int getBgtype() {
        return bgtype;
    }

    public EntityColor getTitlebackgroundColor() {
        return titlebackgroundColor;
    }

    /**
     * These fields are declared after the getters, but Gson still fills them by field name, just
     * like the ones above.
     */
    private int bordershow;//是否显示边框 0不显示 1显示
    private EntityColor bordercolor;//边框的颜色
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;



}
