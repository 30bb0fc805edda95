/*
 * Shows a centered confirm dialog whose title, HTML content, button labels and text colors come
 * from an Entity_Dialog passed at construction. dialog() builds the inner AlertDialog, shows it,
 * then narrows its window to three quarters of the display width. The inner dialog's onCreate,
 * which runs during show, reads the entity and fills its views. A click on either button dismisses
 * the dialog and then calls the matching method of the AlertListener set through
 * setOnAlertListener, if one is set.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class Dialg_Common_Confirm {
    /**
     * Must be an Activity: dialog() casts it to check isFinishing and to read the display metrics.
     */
    private Context context;
	private Entity_Dialog entity_dialog;

	public Dialg_Common_Confirm(Context context,
                                Entity_Dialog entity_dialog) {
		// The entity is kept by reference, so setters called on it before dialog() are seen by the
		// dialog.
		this.context = context;
		this.entity_dialog = entity_dialog;
	}

	public void dialog() {
		try {
			if (!((Activity) context).isFinishing() && !Utils.isEmpty("" + context)) {

				Dialog_Confirm dialog = new Dialog_Confirm(context);
				dialog.getWindow().setGravity(Gravity.CENTER);
				dialog.show();

				WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

				// Width is 75% of the display width, truncated: a 1080-pixel display gives 810,
				// and a 1081-pixel one also gives 810 (810.75 cut down).
				l.width = (int) (dm.widthPixels * 0.75);
				dialog.getWindow().setAttributes(l);
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Inner, not static, so onCreate can read the outer entity_dialog and context, and onClick can
	 * reach the outer listener.
	 */
	class Dialog_Confirm extends AlertDialog implements View.OnClickListener {

        //UI
        ConstraintLayout cy_root;

        TextView tv_title,
        tv_content,
        tv_ok,
        tv_cacel;

		public Dialog_Confirm(Context context) {
			super(context, R.style.Theme_dialog);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_common_confirm);

            cy_root = (ConstraintLayout) findViewById(R.id.cy_root);
            cy_root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"),
                    Utils.dp2px(context, 5.0F)));

            tv_title = (TextView) findViewById(R.id.tv_title);
			tv_content = (TextView) findViewById(R.id.tv_content);

			tv_ok = (TextView) findViewById(R.id.tv_ok);
			tv_cacel = (TextView) findViewById(R.id.tv_cacel);

            // Both buttons share this one listener; onClick tells them apart by view identity.
            tv_ok.setOnClickListener(this);
            tv_cacel.setOnClickListener(this);

			// An empty title keeps whatever text the layout defines; the two button labels below
			// follow the same rule.
			if (!Utils.isEmpty(entity_dialog.getStr_title())) {
                tv_title.setText(entity_dialog.getStr_title());
			}
            if (entity_dialog.getTitle_font_size() == 1) {
            } else if (entity_dialog.getTitle_font_size() == 2) {
            } else {
                entity_dialog.getTitle_font_size();
            }
            // Color.parseColor throws IllegalArgumentException on a malformed string, so each
            // color field must hold a form such as #RRGGBB; the defaults all do.
            tv_title.setTextColor(Color.parseColor(entity_dialog.getTitle_color()));

            // Content is parsed as HTML, so tags in str_content render as formatting and a plain
            // string shows as written; the default empty string gives empty text.
            tv_content.setText(Html.fromHtml(entity_dialog.getStr_content()));
            if (entity_dialog.getContent_font_size() == 1) {
            } else if (entity_dialog.getContent_font_size() == 2) {
            } else {
                entity_dialog.getContent_font_size();
            }
            tv_content.setTextColor(Color.parseColor(entity_dialog.getContent_color()));

            if (!Utils.isEmpty(entity_dialog.getStr_ok_btn())) {
                tv_ok.setText(entity_dialog.getStr_ok_btn());
            }
            if (entity_dialog.getOk_btn_font_size() == 1) {
            } else if (entity_dialog.getOk_btn_font_size() == 2) {
            } else {
                entity_dialog.getOk_btn_font_size();
            }
            tv_ok.setTextColor(Color.parseColor(entity_dialog.getOk_btn_color()));


            if (!Utils.isEmpty(entity_dialog.getStr_cancel_btn())) {
                tv_cacel.setText(entity_dialog.getStr_cancel_btn());
            }
            if (entity_dialog.getCacel_btn_font_size() == 1) {
            } else if (entity_dialog.getCacel_btn_font_size() == 2) {
            } else {
                entity_dialog.getCacel_btn_font_size();
            }
            tv_cacel.setTextColor(Color.parseColor(entity_dialog.getCancel_btn_color()));
		}

		@Override
		public void onClick(View v) {
            // dismiss runs before the callback, so the dialog is already closing when ok or cancel
            // runs.
            if (v == tv_ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }

            // A second independent check rather than else; a clicked view can match at most one of
            // the two buttons.
            if (v == tv_cacel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
		}

		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			// Any loss of window focus, such as another window coming to the front, closes the
			// dialog without calling the listener.
			if (!hasFocus) {
			    dismiss();
			}
		}
	}

    /**
     * Each call to dialog() creates a new inner dialog that reads these values in its onCreate, so
     * edits take effect on the next call, not on a dialog already showing.
     */
    public static class Entity_Dialog{
        /**
         * title
         */
        String str_title = "";
        int title_font_size = 1;
        String title_color = "#000000";

        /**
         * content
         */
        String str_content = "";
        int content_font_size = 1;
        String content_color = "#999999";

        /**
         * ok
         */
        String str_ok_btn = "";
        int ok_btn_font_size = 1;
        String ok_btn_color = "#000000";
        String ok_btn_bg_color = "#FFFFFF";

        /**
         * cancel
         */
        String str_cancel_btn = "";
        int cacel_btn_font_size = 1;
        String cancel_btn_color = "#999999";
        String cancel_btn_bg_color = "#FFFFFF";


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

        public String getStr_content() {
            return str_content;
        }

        public void setStr_content(String str_content) {
            this.str_content = str_content;
        }

        public int getContent_font_size() {
            return content_font_size;
        }

        public void setContent_font_size(int content_font_size) {
            this.content_font_size = content_font_size;
        }

        public String getContent_color() {
            return content_color;
        }

        public void setContent_color(String content_color) {
            this.content_color = content_color;
        }

        public String getStr_ok_btn() {
            return str_ok_btn;
        }

        public void setStr_ok_btn(String str_ok_btn) {
            this.str_ok_btn = str_ok_btn;
        }

        public int getOk_btn_font_size() {
            return ok_btn_font_size;
        }

        public void setOk_btn_font_size(int ok_btn_font_size) {
            this.ok_btn_font_size = ok_btn_font_size;
        }

        public String getOk_btn_color() {
            return ok_btn_color;
        }

        public void setOk_btn_color(String ok_btn_color) {
            this.ok_btn_color = ok_btn_color;
        }

        public String getStr_cancel_btn() {
            return str_cancel_btn;
        }

        public void setStr_cancel_btn(String str_cancel_btn) {
            this.str_cancel_btn = str_cancel_btn;
        }

        public int getCacel_btn_font_size() {
            return cacel_btn_font_size;
        }

        public void setCacel_btn_font_size(int cacel_btn_font_size) {
            this.cacel_btn_font_size = cacel_btn_font_size;
        }

        public String getCancel_btn_color() {
            return cancel_btn_color;
        }

        public void setCancel_btn_color(String cancel_btn_color) {
            this.cancel_btn_color = cancel_btn_color;
        }

        public String getOk_btn_bg_color() {
            return ok_btn_bg_color;
        }

        public void setOk_btn_bg_color(String ok_btn_bg_color) {
            this.ok_btn_bg_color = ok_btn_bg_color;
        }

        public String getCancel_btn_bg_color() {
            return cancel_btn_bg_color;
        }

        public void setCancel_btn_bg_color(String cancel_btn_bg_color) {
            this.cancel_btn_bg_color = cancel_btn_bg_color;
        }
    }

    /**
     * Can be called before or after dialog(); the inner dialog reads this field only when a button
     * is clicked.
     */
    public void setOnAlertListener(AlertListener listener){
        this.listener = listener;
    }
    private AlertListener listener;

    /**
     * ok runs after the confirm button and cancel after the cancel button; neither runs when the
     * dialog closes by losing focus.
     */
    public interface AlertListener{
        void ok();
        void cancel();
    }
}
