/*
 * Shows one row per answer option in a review screen, with the option text and a lettered badge.
 * Each call to getView inflates a new row and maps position 0 to 16 onto letters A to Q. Each
 * letter is then checked against two strings given at construction. A letter found in true_str
 * shows the correct icon, otherwise a letter found in false_str shows the wrong icon, and in both
 * cases the letter text is removed. Option texts are shown exactly as stored in the list.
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

public class Adapter_MoNi_B2_JieXi extends BaseAdapter {
    /**
     * The caller's list reference replaces this empty list in the constructor. Row count and texts
     * therefore come from that list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Letters to mark correct, matched as substrings: "BD" marks rows B and D, and "" marks none.
     */
    private String true_str = "";
    /**
     * Letters to mark wrong. They are checked only when true_str does not contain the letter, so
     * true_str wins if both hold it.
     */
    private String false_str = "";
    private int bai = 0xffffffff;
    /**
     * Opaque dark grey in Android ARGB form, used for letters on unmarked rows.
     */
    private int hei = 0xff333333;
    private Context context;

    /**
     * Neither string may be null, since getView calls contains on both and a null would throw.
     */
    public Adapter_MoNi_B2_JieXi(Context context, List<String> list, String true_str, String false_str) {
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
        // The row id is just the position.
        return i;
    }

    /**
     * These fields are overwritten on each getView call and refer only to the latest row built.
     */
    private TextView tv_tv, tv_chose;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view is ignored and a new row is inflated every time, so marks cannot leak
        // from one position to another.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_dati, null);
        tv_tv = (TextView) inflate.findViewById(R.id.tv_tv);
        tv_chose = inflate.findViewById(R.id.tv_chose);


        // Sets the unmarked look first. A matched letter replaces it below. Rows at positions
        // above 16, or with letters in neither string, keep it.
        tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        tv_chose.setTextColor(hei);

        // Each block sets the badge letter and then tests that same letter, read back from the
        // view, against the two strings.
        if (i == 0) {
            tv_chose.setText("A");


            // Example: true_str "A" and false_str "C". Row 0 ("A") gets the correct icon, row 2
            // ("C") gets the wrong icon, and row 1 ("B") stays plain.
            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                // The letter is cleared so the icon alone fills the badge.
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
        // Later blocks repeat the same test; each one differs only in its position-to-letter pair.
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
        // Position 10 maps to K, the eleventh letter, keeping the rule that position n gets letter
        // n+1.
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
        // Q is the last letter handled. Positions from 17 up match no block and show the layout's
        // own badge text.
        if (i == 16) {
            tv_chose.setText("Q");

            if (true_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (false_str.contains(tv_chose.getText().toString())) {
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }

        }


        // The option text is shown as stored, so any line breaks in it stay and the row wraps onto
        // several lines.
        tv_tv.setText(list.get(i));


        return inflate;
    }
}
