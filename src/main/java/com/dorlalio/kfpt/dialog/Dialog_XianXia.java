/*
 * Builds a form dialog from a JSON description of fields and collects the user's answers into a
 * map keyed by each field's input name. dialog() creates the inner FindPassword window and sizes
 * it to 90% of the screen width. The window's onCreate parses str into Entity_XianXiaTianXie and
 * adds one row per data entry, each showing either a text box or a spinner. On OK, set_chosemap
 * reads the rows back in the same order, checks required fields and fills tag_maplist. Callers
 * then read the answers through get_xianxiaxinxi(). The view fields ok, cancel and ly_content are
 * written by the inner dialog and read by its handlers.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Input_values;
import com.dorlalio.kfpt.entity.Entity_XianXiaTianXie;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dialog_XianXia {
    /**
     * A value of "0" hides the cancel button, leaving a single-button dialog.
     */
    private String type;
    /**
     * JSON text parsed into entity_xianXiaTianXie when the window is created.
     */
    private String str;
    private TextView ok, cancel;
    private String okStr;
    private String cancelStr;
    private Context context;
    private AlertListener listener;


    /**
     * Replaced for every spinner row, so after onCreate only the last spinner row's adapter and
     * option list remain in these fields.
     */
    private ArrayAdapter<String> adapter;
    private List<String> list = new ArrayList<>();
    private LinearLayout ly_content;
    /**
     * Parsed form description, shared by onCreate and set_chosemap. Its data index i must match
     * child i of ly_content.
     */
    Entity_XianXiaTianXie entity_xianXiaTianXie;
    private Gson gson = new Gson();
    /**
     * After OK it holds at most one map, and it is emptied at the start of every OK press.
     */
    private List<Map<String, Object>> tag_maplist = new ArrayList<>();


    /**
     * Only stores the arguments; nothing is parsed or shown until dialog() runs.
     */
    public Dialog_XianXia(Context context, String str, String type) {
        this.context = context;
        this.str = str;
        this.type = type;

    }

    /**
     * Must be called before dialog(), because onCreate reads these labels when the window is first
     * shown. A null or empty value keeps the layout's own text.
     */
    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    /**
     * Returns without showing anything if the Activity is finishing. Any exception while building
     * or showing the window is swallowed, including the failure when context is not an Activity.
     */
    public void dialog() {
        try {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (Utils.isEmpty("" + context)) {
                return;
            }
            FindPassword mQidongdialog = new FindPassword(context);
            mQidongdialog.getWindow().setGravity(Gravity.CENTER);
            // show() runs onCreate, so the window attributes are changed only after the content
            // exists.
            mQidongdialog.show();
            WindowManager.LayoutParams params = mQidongdialog.getWindow().getAttributes();
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
            // Width is 90% of the screen width in pixels, truncated to an int; for example, 1080
            // px gives 972.
            params.width = (int) (metric.widthPixels * 0.9); //设置dialog的宽度为当前手机屏幕的90%
            mQidongdialog.getWindow().setAttributes(params);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText rows talk to the input method. The
            // next line asks for the keyboard to stay visible.
            mQidongdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mQidongdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * The inner dialog that builds the rows and handles the two buttons; it stores its views in
     * the outer class's fields.
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);

        }


        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_xianxia);
            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            ly_content = (LinearLayout) findViewById(R.id.ly_content);


            entity_xianXiaTianXie = new Gson().fromJson(str, new TypeToken<Entity_XianXiaTianXie>() {
            }.getType());

            // Rows are added in data order, and set_chosemap relies on that order to find each row
            // by index.
            for (int i = 0; i < entity_xianXiaTianXie.getData().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.ly_xianxia, ly_content, false);
                TextView tv_tagname = view.findViewById(R.id.tv_tagname);
                TextView ly_xian = view.findViewById(R.id.ly_xian);
                TextView tv_bitian = view.findViewById(R.id.tv_bitian);
                TextView tv_fenge = view.findViewById(R.id.tv_fenge);
                EditText ed_tagcontent = (EditText) view.findViewById(R.id.ed_tagcontent);
                Spinner spinner_tagcontent = (Spinner) view.findViewById(R.id.spinner_tagcontent);

                // A required value of "1" shows the required marker and any other non-empty value
                // hides it. An empty value leaves the layout's default visibility.
                if (!Utils.isEmpty("" + entity_xianXiaTianXie.getData().get(i).getRequired())) {
                    if (entity_xianXiaTianXie.getData().get(i).getRequired().equals("1")) {
                        tv_bitian.setVisibility(View.VISIBLE);
                    } else {
                        tv_bitian.setVisibility(View.GONE);
                    }
                }

                tv_tagname.setText(entity_xianXiaTianXie.getData().get(i).getTitle());


                if (!Utils.isEmpty("" + entity_xianXiaTianXie.getData().get(i).getTitle())) {
                    // The two listed phone titles get a numeric keyboard; any other non-empty
                    // title gets plain text input.
                    if (entity_xianXiaTianXie.getData().get(i).getTitle().equals("电话") || entity_xianXiaTianXie.getData().get(i).getTitle().equals("手机号")) {
                        ed_tagcontent.setInputType(InputType.TYPE_CLASS_NUMBER);
                        ed_tagcontent.setMaxLines(11);
                    } else {
                        ed_tagcontent.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }


                // An input_type of "1" gives a free-text row; any other non-empty value gives a
                // spinner row. If input_type is empty, neither widget is toggled.
                if (!Utils.isEmpty("" + entity_xianXiaTianXie.getData().get(i).getInput_type())) {
                    if (entity_xianXiaTianXie.getData().get(i).getInput_type().equals("1")) {
                        tv_fenge.setVisibility(View.GONE);
                        ed_tagcontent.setVisibility(View.VISIBLE);
                        spinner_tagcontent.setVisibility(View.GONE);
                    } else {

                        tv_fenge.setVisibility(View.VISIBLE);
                        List<Entity_Input_values> data = new ArrayList();
                        ed_tagcontent.setVisibility(View.GONE);
                        spinner_tagcontent.setVisibility(View.VISIBLE);
                        // A fresh list per row keeps one spinner's options from leaking into the
                        // next.
                        list = new ArrayList<>();

                        // The placeholder sits at position 0, so spinner positions are one higher
                        // than input_values indices; for example, three options make four spinner
                        // entries.
                        list.add("请选择");
                        for (int k = 0; k < entity_xianXiaTianXie.getData().get(i).getInput_values().size(); k++) {
                            Entity_Input_values ei = new Entity_Input_values();
                            ei.setEdesc(entity_xianXiaTianXie.getData().get(i).getInput_values().get(k).getEdesc());
                            ei.setEvalue(entity_xianXiaTianXie.getData().get(i).getInput_values().get(k).getEvalue());
                            list.add(entity_xianXiaTianXie.getData().get(i).getInput_values().get(k).getEdesc());
                            data.add(ei);
                        }
                        // The same item layout is used for the closed spinner and for its dropdown
                        // entries.
                        adapter = new ArrayAdapter(context, R.layout.adapter_xianxianxuanzhe, list);
                        adapter.setDropDownViewResource(R.layout.adapter_xianxianxuanzhe);
                        spinner_tagcontent.setAdapter(adapter);
                    }
                }

                ly_content.addView(view);

            }


            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }
            if (!Utils.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            }
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }

        }


        @Override
        public void onClick(View v) {
            // Cancel dismisses the window first and then notifies the listener; no answers are
            // collected.
            if (v == cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }

            // listener.ok() is called after set_chosemap whether or not validation passed. If a
            // required field was missing, tag_maplist is left empty and the window stays open.
            if (v == ok) {
                set_chosemap();
                if (listener != null) {
                    listener.ok();
                }
            }
        }

        /**
         * Walks the rows by index. A text row stores its typed text under the field's input_name.
         * A spinner row stores the evalue whose edesc equals the selected label. The first missing
         * required field shows a toast and returns before anything is added or the window is
         * dismissed.
         */
        void set_chosemap() {

            Map<String, Object> tag_map = new HashMap<>();
            tag_maplist.clear();

            for (int i = 0; i < entity_xianXiaTianXie.getData().size(); i++) {
                View view = ly_content.getChildAt(i);
                Spinner spinner_tagcontent = (Spinner) view.findViewById(R.id.spinner_tagcontent);

                EditText ed_tagcontent = (EditText) view.findViewById(R.id.ed_tagcontent);

                if (entity_xianXiaTianXie.getData().get(i).getInput_type().equals("1")) {
                    if (entity_xianXiaTianXie.getData().get(i).getRequired().equals("1")) {
                        if (Utils.isEmpty("" + ed_tagcontent.getText().toString())) {
                            Utils.showtoast(context, "请输入" + entity_xianXiaTianXie.getData().get(i).getTitle());
                            return;
                        }
                    }
                    tag_map.put(entity_xianXiaTianXie.getData().get(i).getInput_name(), ed_tagcontent.getText().toString());
                } else {
                    if (entity_xianXiaTianXie.getData().get(i).getRequired().equals("1")) {
                        // The placeholder label counts as "nothing chosen" for a required spinner.
                        if (spinner_tagcontent.getSelectedItem().toString().equals("请选择")) {
                            Utils.showtoast(context, "请选择" + entity_xianXiaTianXie.getData().get(i).getTitle());
                            return;
                        }
                    }
                    // Matching is by description text. For example, with options {A→1, B→2} and
                    // "B" selected, the map gets name→2. If two options share a description, the
                    // later evalue overwrites the earlier one. An optional spinner left on the
                    // placeholder adds no key.
                    for (int j = 0; j < entity_xianXiaTianXie.getData().get(i).getInput_values().size(); j++) {
                        if (entity_xianXiaTianXie.getData().get(i).getInput_values().get(j).getEdesc().equals(spinner_tagcontent.getSelectedItem().toString())) {
                            tag_map.put(entity_xianXiaTianXie.getData().get(i).getInput_name(), entity_xianXiaTianXie.getData().get(i).getInput_values().get(j).getEvalue());
                        }
                    }

                }

            }
            // On success the list holds exactly one map, which contains every answered field.
            tag_maplist.add(tag_map);
            dismiss();
        }
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list rather than a copy; it is empty until an OK press passes validation.
     */
    public List<Map<String, Object>> get_xianxiaxinxi() {
        return tag_maplist;
    }

    public interface AlertListener {
        void ok();

        void cancel();
    }

}
