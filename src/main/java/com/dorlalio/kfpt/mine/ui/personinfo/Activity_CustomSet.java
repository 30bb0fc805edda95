/*
 * Shows and toggles the personalised recommendation switch, which UserData stores as "1" for on
 * and "0" for off. initData draws the icon from the stored value, and each tap writes the opposite
 * value and swaps the icon.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;

/**
 * 个性化设置
 */
public class Activity_CustomSet extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private ImageView ig_status;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_customset, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        ig_status = findViewById(R.id.ig_status);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        ig_status.setOnClickListener(view -> {
            // Only an exact "0" switches on; any other stored value, not just "1", is written back
            // as "0".
            if(UserData.getCustomSet(Activity_CustomSet.this).equals("0"))
            {
                UserData.setCustomSet(Activity_CustomSet.this, "1");
                ig_status.setImageResource(R.drawable.ig_adderss_moren_chose);
            }
            else
            {
                UserData.setCustomSet(Activity_CustomSet.this, "0");
                ig_status.setImageResource(R.drawable.ig_adderss_moren_unchose);
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("个性化推荐");
        // Only "1" shows as chosen, and any other value shows unchosen.
        if(UserData.getCustomSet(Activity_CustomSet.this).equals("1"))
        {
            ig_status.setImageResource(R.drawable.ig_adderss_moren_chose);
        }
        else
        {
            ig_status.setImageResource(R.drawable.ig_adderss_moren_unchose);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
