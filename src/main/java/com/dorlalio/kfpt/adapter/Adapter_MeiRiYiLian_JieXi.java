/*
 * Shows one row per answer option in a review screen, with the option text and a letter badge.
 * getView inflates a new row for each position and labels the badge with a letter (position 0 to
 * 16 maps to A to Q). It then checks the letter against two strings given to the constructor. A
 * letter found in true_str gets the correct-answer icon, otherwise a letter found in false_str
 * gets the wrong-answer icon, and in both cases the letter text is cleared so only the icon shows.
 * Rows matched by neither string keep the plain unchosen look.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MeiRiYiLian_JieXi extends BaseAdapter {
    /**
     * Holds the option texts, one per row. The constructor swaps this empty list for the caller's
     * list reference, so the count and texts follow whatever that list holds when the list view
     * asks for rows.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Letters to mark as correct. Matching uses String.contains, so "AC" marks rows A and C, and
     * an empty string marks no row.
     */
    private String true_str = "";
    /**
     * Letters to mark as wrong. They are only checked when true_str lacks the letter, so a letter
     * in both strings shows as correct.
     */
    private String false_str = "";
    private int bai = 0xffffffff;
    /**
     * Opaque dark grey in Android ARGB form, used for the letter on unmarked rows.
     */
    private int hei = 0xff333333;
    private Context context;

    /**
     * Both strings must be non-null: getView calls contains on them, and a null would throw a
     * NullPointerException while the row is drawn.
     */
    public Adapter_MeiRiYiLian_JieXi(Context context, List<String> list, String true_str, String false_str) {
        this.context = context;
        this.list = list;
        this.false_str = false_str;
        this.true_str = true_str;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids are not stable if the list is reordered.
        return i;
    }

    /**
     * These fields are reassigned on every getView call and only point at the row built most
     * recently. No state passes between rows through them.
     */
    private TextView tv_tv, tv_chose;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the recycled view is ignored. Because of this,
        // a mark set on an earlier row can never carry over to another position.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_dati, null);
        tv_tv = (TextView) inflate.findViewById(R.id.tv_tv);
        tv_chose = inflate.findViewById(R.id.tv_chose);


        // Sets the default look first, and marked letters override it below. Positions above 16
        // and letters found in neither string keep this look.
        tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        tv_chose.setTextColor(hei);

        // Each block sets the letter, reads it back from the view, and tests it against the two
        // strings. Reading back gives the letter just set, for example "A" here.
        if (i == 0) {
            tv_chose.setText("A");

            // Example: true_str "B" and false_str "A". Row 0 gets "A", which is not in "B" but is
            // in "A", so it shows the wrong icon. Row 1 gets "B" and shows the correct icon.
            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                // The letter is cleared so the icon drawable is not covered by text.
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }

        }

        if (i == 1) {
            tv_chose.setText("B");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }

        if (i == 2) {
            tv_chose.setText("C");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }

        if (i == 3) {
            tv_chose.setText("D");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }

        if (i == 4) {
            tv_chose.setText("E");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        // The same test repeats for every later letter; the only change per block is the
        // position-to-letter pair.
        if (i == 5) {
            tv_chose.setText("F");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 6) {
            tv_chose.setText("G");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 7) {
            tv_chose.setText("H");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 8) {
            tv_chose.setText("I");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        // Position 9 maps to J, the tenth letter. Each block keeps the rule that position n gets
        // letter n+1 of the alphabet.
        if (i == 9) {
            tv_chose.setText("J");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 10) {
            tv_chose.setText("K");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 11) {
            tv_chose.setText("L");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 12) {
            tv_chose.setText("M");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 13) {
            tv_chose.setText("N");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 14) {
            tv_chose.setText("O");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 15) {
            tv_chose.setText("P");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (i == 16) {
            // Q is the last letter mapped. A position of 17 or more runs none of these blocks and
            // shows whatever the layout puts in the badge.
            tv_chose.setText("Q");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        // Line feeds are removed so a multi-line option joins into one run of text: "foo\nbar"
        // becomes "foobar". Carriage returns are left in place.
        tv_tv.setText(list.get(i).replace("\n", ""));
        return inflate;
    }
}
