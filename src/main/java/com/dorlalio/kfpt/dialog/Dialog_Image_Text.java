/*
 * Builds a centered dialog that does not close on outside touch and styles its background, title,
 * two info lines, optional image and button from an Entity_Dialog. The caller sets the style
 * object with setEntity_dialog, may set a drawable and a listener, then calls dialog(). The inner
 * dialog reads these outer fields in onCreate, which runs when it is shown. A text section with an
 * empty string is hidden, and so is the image when no drawable is set. A button tap only notifies
 * the listener, so the caller closes the dialog through dismiss().
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_Image_Text {

    private Context context;
    private Drawable drawable;
    private Entity_Dialog entity_dialog;

    /**
     * Colors are strings in the form Color.parseColor accepts, radius and border widths are in dp,
     * and font sizes are in sp. The defaults give a white box with a 5 dp corner radius and a blue
     * button. Every text string starts empty, so a fresh instance hides the title, both info lines
     * and the button.
     */
    public static class Entity_Dialog {
        String dialog_bg_color = "#FFFFFF";
        int dialog_bg_radius = 5;
        String dialog_bg_border_color = "#FFFFFF";
        int dialog_bg_border_width = 1;


        String str_title = "";
        int title_font_size = 24;
        String title_color = "#000000";


        String str_info = "";
        int info_font_size = 12;
        String info_color = "#333333";

        String str_info2 = "";
        int info2_font_size = 12;
        String info2_color = "#333333";

        String str_btn = "";
        int btn_font_size = 13;
        String btn_font_color = "#FFFFFF";
        String btn_bg_color = "#409EFF";
        int btn_bg_radius = 5;
        String btn_bg_border_color = "#409EFF";
        int btn_bg_border_width = 1;

        public String getStr_title() {
            return str_title;
        }

        public void setStr_title(String str_title) {
            this.str_title = str_title;
        }

        public int getTitle_font_size() {
            return title_font_size;
        }

        public void setTitle_font_size(int title_font_size) {
            this.title_font_size = title_font_size;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getStr_info() {
            return str_info;
        }

        public void setStr_info(String str_info) {
            this.str_info = str_info;
        }

        public int getInfo_font_size() {
            return info_font_size;
        }

        public void setInfo_font_size(int info_font_size) {
            this.info_font_size = info_font_size;
        }

        public String getInfo_color() {
            return info_color;
        }

        public void setInfo_color(String info_color) {
            this.info_color = info_color;
        }

        public String getStr_info2() {
            return str_info2;
        }

        public void setStr_info2(String str_info2) {
            this.str_info2 = str_info2;
        }

        public int getInfo2_font_size() {
            return info2_font_size;
        }

        public void setInfo2_font_size(int info2_font_size) {
            this.info2_font_size = info2_font_size;
        }

        public String getInfo2_color() {
            return info2_color;
        }

        public void setInfo2_color(String info2_color) {
            this.info2_color = info2_color;
        }

        public String getStr_btn() {
            return str_btn;
        }

        public void setStr_btn(String str_btn) {
            this.str_btn = str_btn;
        }

        public int getBtn_font_size() {
            return btn_font_size;
        }

        public void setBtn_font_size(int btn_font_size) {
            this.btn_font_size = btn_font_size;
        }

        public String getBtn_font_color() {
            return btn_font_color;
        }

        public void setBtn_font_color(String btn_font_color) {
            this.btn_font_color = btn_font_color;
        }

        public String getBtn_bg_color() {
            return btn_bg_color;
        }

        public void setBtn_bg_color(String btn_bg_color) {
            this.btn_bg_color = btn_bg_color;
        }

        public int getBtn_bg_radius() {
            return btn_bg_radius;
        }

        public void setBtn_bg_radius(int btn_bg_radius) {
            this.btn_bg_radius = btn_bg_radius;
        }

        public String getDialog_bg_color() {
            return dialog_bg_color;
        }

        public void setDialog_bg_color(String dialog_bg_color) {
            this.dialog_bg_color = dialog_bg_color;
        }

        public int getDialog_bg_radius() {
            return dialog_bg_radius;
        }

        public void setDialog_bg_radius(int dialog_bg_radius) {
            this.dialog_bg_radius = dialog_bg_radius;
        }

        public String getDialog_bg_border_color() {
            return dialog_bg_border_color;
        }

        public void setDialog_bg_border_color(String dialog_bg_border_color) {
            this.dialog_bg_border_color = dialog_bg_border_color;
        }

        public int getDialog_bg_border_width() {
            return dialog_bg_border_width;
        }

        public void setDialog_bg_border_width(int dialog_bg_border_width) {
            this.dialog_bg_border_width = dialog_bg_border_width;
        }

        public String getBtn_bg_border_color() {
            return btn_bg_border_color;
        }

        public void setBtn_bg_border_color(String btn_bg_border_color) {
            this.btn_bg_border_color = btn_bg_border_color;
        }

        public int getBtn_bg_border_width() {
            return btn_bg_border_width;
        }

        public void setBtn_bg_border_width(int btn_bg_border_width) {
            this.btn_bg_border_width = btn_bg_border_width;
        }
    }

    /**
     * The drawable is read in onCreate, so it must be set before dialog() to appear; null hides
     * the image.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public Dialog_Image_Text(Context context) {
        this.context = context;
    }

    /**
     * Holds the dialog created by the last dialog() call, so dismiss() must only be called after
     * dialog() has created one.
     */
    Dialog findpw;

    /**
     * Returns without showing while the Activity is finishing; the context must be an Activity
     * because it is cast to one. setEntity_dialog must be called first, because onCreate reads
     * every style from it.
     */
    public void dialog() {
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            return;
        }
        findpw = new Dialog(context);
        findpw.getWindow().setGravity(Gravity.CENTER);
        // show() creates the content through onCreate, and the width and outside-touch settings
        // below are then applied to the shown window.
        findpw.show();
        WindowManager.LayoutParams params = findpw.getWindow().getAttributes();                // 获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 75% of the screen width, truncated, so a 720-pixel display gives 540.
        params.width = (int) (dm.widthPixels * 0.75);
        findpw.getWindow().setAttributes(params);                    //设置对话框的参数
        // Touches outside the dialog do not close it, so it stays open until dismiss() is called.
        findpw.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        findpw.dismiss();
    }

    class Dialog extends AlertDialog implements View.OnClickListener {


        private ImageView ig_image;
        private TextView tv_title;
        private TextView tv_info1;
        private TextView tv_info2;
        private TextView tv_btn;

        /**
         * The root layout, whose background is replaced by the configured shape.
         */
        private LinearLayout ly;

        public Dialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_image_textview);
            ig_image = findViewById(R.id.ig_image);
            tv_title = findViewById(R.id.tv_title);
            tv_info1 = findViewById(R.id.tv_info1);
            tv_info2 = findViewById(R.id.tv_info2);
            tv_btn = findViewById(R.id.tv_btn);

            ly = findViewById(R.id.ly);

            // The background is a shape with a border color and width, a fill color and a corner
            // radius; width and radius are converted from dp to pixels for this device.
            // Color.parseColor throws IllegalArgumentException on a malformed color string.
            ly.setBackground(ShapeUtils.getShapeDrawable(
                    Color.parseColor(entity_dialog.getDialog_bg_border_color()),
                    Utils.dp2px(context, entity_dialog.getDialog_bg_border_width()),
                    Color.parseColor(entity_dialog.getDialog_bg_color()),
                    Utils.dp2px(context, entity_dialog.getDialog_bg_radius())
            ));

            // Each text section follows the same rule: GONE when its string is empty, so it takes
            // no space, otherwise shown with the entity's text, color and sp size.
            if (Utils.isEmpty(entity_dialog.getStr_title())) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(entity_dialog.getStr_title());
                tv_title.setTextColor(Color.parseColor(entity_dialog.getTitle_color()));
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity_dialog.getTitle_font_size());
            }

            if (Utils.isEmpty(entity_dialog.getStr_info())) {
                tv_info1.setVisibility(View.GONE);
            } else {
                tv_info1.setVisibility(View.VISIBLE);
                tv_info1.setText(entity_dialog.getStr_info());
                tv_info1.setTextColor(Color.parseColor(entity_dialog.getInfo_color()));
                tv_info1.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity_dialog.getInfo_font_size());
            }

            if (drawable != null) {
                ig_image.setImageDrawable(drawable);
                ig_image.setVisibility(View.VISIBLE);
            } else {
                ig_image.setVisibility(View.GONE);
            }

            if (Utils.isEmpty(entity_dialog.getStr_info2())) {
                tv_info2.setVisibility(View.GONE);
            } else {
                tv_info2.setVisibility(View.VISIBLE);
                tv_info2.setText(entity_dialog.getStr_info2());
                tv_info2.setTextColor(Color.parseColor(entity_dialog.getInfo2_color()));
                tv_info2.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity_dialog.getInfo2_font_size());
            }

            // The button gets a shape background built the same way as the dialog's. It is
            // clickable only when it has text, because the click listener is set only in this
            // branch.
            if (Utils.isEmpty(entity_dialog.getStr_btn())) {
                tv_btn.setVisibility(View.GONE);
            } else {
                tv_btn.setVisibility(View.VISIBLE);
                tv_btn.setText(entity_dialog.getStr_btn());
                tv_btn.setTextColor(Color.parseColor(entity_dialog.getBtn_font_color()));
                tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity_dialog.getBtn_font_size());
                tv_btn.setBackground(ShapeUtils.getShapeDrawable(
                        Color.parseColor(entity_dialog.getBtn_bg_border_color()),
                        Utils.dp2px(context, entity_dialog.getBtn_bg_border_width()),
                        Color.parseColor(entity_dialog.getBtn_bg_color()),
                        Utils.dp2px(context, entity_dialog.getBtn_bg_radius())
                ));

                tv_btn.setOnClickListener(this);
            }
        }

        /**
         * The dialog stays open here, so the listener decides whether to close it through the
         * outer dismiss().
         */
        @Override
        public void onClick(View v) {
            if (v == tv_btn) {
                if (listener != null) {
                    listener.btn();
                }
            }
        }
    }

    /**
     * May be null, and then a button tap has no effect.
     */
    private AlertListener listener;

    public interface AlertListener {
        void btn();
    }

    /**
     * Must be called before dialog(). onCreate reads the object once, so changes made to it after
     * the dialog is created are not shown.
     */
    public void setEntity_dialog(Entity_Dialog entity_dialog) {
        this.entity_dialog = entity_dialog;
    }
}
