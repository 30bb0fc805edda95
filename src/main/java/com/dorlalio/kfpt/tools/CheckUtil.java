package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.content.Intent;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.ui.others.Activity_Login;

public class CheckUtil {

    /**
     * True when a user is logged in; otherwise opens the login screen and returns false.
     */
    public boolean checkLogin(Context context) {
        if (!Utils.isEmpty(UserData.getUserToken(context))) {
            return true;
        }
        Intent intent = new Intent(context, Activity_Login.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Buying needs a logged-in user.
     */
    public boolean checkPurchase(Context context) {
        return checkLogin(context);
    }
}
