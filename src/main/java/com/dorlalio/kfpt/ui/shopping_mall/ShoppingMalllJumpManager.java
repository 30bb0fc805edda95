/*
 * Starts shopping mall screens from a Context and puts each target's extras on the Intent.
 * homeJump dispatches on an Entity_Jump's jump type string and reuses jumpToShoppingMallCar and
 * jumpToCateGoods for two of the types. Four account-related types are started only after
 * CheckUtil.checkLogin returns true. Activity_ShoppingMall_LookMore is opened in two modes, told
 * apart by the int extra type: 1 carries id and index, and 2 carries cateId and searchContent.
 */
package com.dorlalio.kfpt.ui.shopping_mall;

import android.content.Context;
import android.content.Intent;

import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_GoodsDetils;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_LookMore;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_Search_First;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Adress_List;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart.Activity_ShoppingMall_Car;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_classfy.Activity_ShoppingMall_ConfigGoodsList;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.Activity_Message;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book.Activity_Get_Book_Info;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

public class ShoppingMalllJumpManager {
    /**
     * Opens goods details with the goods id and name, the same extras homeJump sets for the goods
     * type.
     */
    public static void jumpToActivity(Context context, EntityShoppingMallGoods data) {
        Intent intent = new Intent(context, Activity_ShoppingMall_GoodsDetils.class);
        intent.putExtra("id", data.getId());
        intent.putExtra("name", data.getName());
        context.startActivity(intent);
    }

    /**
     * The title travels under the key index, not title, and type 1 selects this mode, which reads
     * id.
     */
    public static void jumpToMoreGoods(Context context, String cateId, String title) {
        Intent intent = new Intent(context, Activity_ShoppingMall_LookMore.class);
        intent.putExtra("id", cateId);
        intent.putExtra("index", title);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Type 2 mode. homeJump calls this with an empty searchContent, so only the category id is set
     * there.
     */
    public static void jumpToCateGoods(Context context, String cateId, String searchContent) {
        Intent intent = new Intent(context, Activity_ShoppingMall_LookMore.class);
        intent.putExtra("type", 2);
        intent.putExtra("cateId", cateId);
        intent.putExtra("searchContent", searchContent);
        context.startActivity(intent);
    }

    public static void jumpToShoppingMallCar(Context context) {
        Intent intent = new Intent(context, Activity_ShoppingMall_Car.class);
        context.startActivity(intent);
    }

    /**
     * Each branch calls equals on the jump type itself, so a null jump type throws
     * NullPointerException. A type that matches no branch starts nothing. E.g. goodhot opens
     * ConfigGoodsList with key is_hot and the jump name as title.
     */
    public static void homeJump(Context context, Entity_Jump jump) {
        if (jump.getJumpType().equals("ShoppingCar")) {
            jumpToShoppingMallCar(context);
        } else if (jump.getJumpType().equals("goods")) {
            Intent intent = new Intent(context, Activity_ShoppingMall_GoodsDetils.class);
            intent.putExtra("id", jump.getId());
            intent.putExtra("name", jump.getName());
            context.startActivity(intent);
        } else if (jump.getJumpType().equals("shop_search")) {
            Intent intent = new Intent(context, Activity_ShoppingMall_Search_First.class);
            // The jump name is passed as the search content.
            intent.putExtra("content", jump.getName());
            context.startActivity(intent);
        } else if (jump.getJumpType().equals("goodcate")) {
            jumpToCateGoods(context, jump.getId(), "");
        } else if (jump.getJumpType().equals("goodhot")) {
            Intent intent = new Intent(context, Activity_ShoppingMall_ConfigGoodsList.class);
            intent.putExtra("key", "is_hot");
            intent.putExtra("title", jump.getName());
            context.startActivity(intent);
        } else if (jump.getJumpType().equals("goodnew")) {
            Intent intent = new Intent(context, Activity_ShoppingMall_ConfigGoodsList.class);
            intent.putExtra("key", "is_new");
            intent.putExtra("title", jump.getName());
            context.startActivity(intent);
        } else if (jump.getJumpType().equals("live_home")) {
            // Opens MainActivity with no extras.
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        } else if (jump.getJumpType().equals("shop_link")) {
            Intent intent = new Intent(context, Activity_Web.class);
            intent.putExtra("url", jump.getUrl());
            intent.putExtra("name", jump.getName());
            context.startActivity(intent);
        } else if (jump.getJumpType().equals("collection")) {
            // This branch and the three after it each create a CheckUtil and start their screen
            // only when checkLogin returns true; otherwise nothing is started here.
            CheckUtil   util = new CheckUtil();
            if (util.checkLogin(context)) {
                Intent intent = new Intent(context, Activity_Get_Book_Info.class);
                context.startActivity(intent);
            }
        } else if (jump.getJumpType().equals("address")) {
            CheckUtil   util = new CheckUtil();
            if (util.checkLogin(context)) {
                Intent intent = new Intent(context, Activity_ShoppingMall_Adress_List.class);
                context.startActivity(intent);
            }
        } else if (jump.getJumpType().equals("bookOrder")) {
            CheckUtil   util = new CheckUtil();
            if (util.checkLogin(context)) {
                Intent intent = new Intent(context, Activity_ShoppingMall_MyOrder.class);
                // flag is put as the String "0", not an int, so it has to be read back with
                // getStringExtra.
                intent.putExtra("flag", "0");
                context.startActivity(intent);
            }
        } else if (jump.getJumpType().equals("massage")) {
            CheckUtil   util = new CheckUtil();
            if (util.checkLogin(context)) {
                Intent intent = new Intent(context, Activity_Message.class);
                context.startActivity(intent);
            }
        }
    }

}
