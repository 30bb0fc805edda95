/*
 * Shows a rich-text home module in a WebView inside item_home_textbox. It loads the HTML from info
 * after resizing its images, and applies an optional background colour and margins. It takes an
 * Activity and keeps info's padding as received instead of zeroing the sides.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeTextboxBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.tools.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TextBoxView {

    private Context mContext;
    private Activity activity;
    private ViewGroup rootView;
    private ItemHomeTextboxBinding mBinding;
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;

    public TextBoxView(Activity activity,
                       ViewGroup rootView,
                       Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = activity;
        this.activity = activity;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        // Style is applied before content so the WebView already has its background and margins
        // when the HTML loads.
        initView();
    }


    private void initView() {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_textbox, rootView, false);
        //设置布局样式
        initStyle();

        //设置内容
        initContent();


    }

    private void initContent() {
        // The rewritten HTML is loaded as UTF-8 text/html with a null base URL and a null history
        // URL.
        mBinding.web.loadDataWithBaseURL(null, getNewContent(info.getTextinfo()), "text/html", "utf-8", null);

    }

    /**
     * 将html文本内容中包含img标签的图片，宽度设为100%，高度自适应
     */
    public static String getNewContent(String htmltext) {
        // Jsoup builds a full document, so doc.toString returns the content wrapped in html, head
        // and body tags even for a fragment. If parsing throws, the input is returned unchanged.
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // Every img tag gets width="100%" and height="auto", which replaces any width or
                // height it already had.
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    private void initStyle() {
        //设置背景颜色
        if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
            // The same colour is set on the root and on the WebView, because the WebView paints
            // its own background over the root.
            int backgroundColor = Color.parseColor(info.getBackgroundColor().getHex());
            mBinding.getRoot().setBackgroundColor(backgroundColor);
            //设置背景颜色
            mBinding.web.setBackgroundColor(backgroundColor);
        }

        //设置边间距
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) mBinding.web.getLayoutParams();
        // The margins are set on the WebView itself. All four values are parsed as dp, and none
        // are forced to zero.
        margins.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()))
        );
    }


    /**
     * The view is detached from any previous parent first, so calling this again moves it to the
     * end of rootView instead of throwing.
     */
    public void addToRoot() {
        View view = mBinding.getRoot();
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        rootView.addView(view);
    }
}
