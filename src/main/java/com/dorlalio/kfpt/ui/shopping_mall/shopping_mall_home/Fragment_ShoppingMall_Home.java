/*
 * Builds the shopping-mall home screen from a server-supplied array of modules. Each module's
 * "mark" picks a view class, and that view is appended to a vertical container. A "top" module's
 * settings paint a background layer that is sized to that container. initData starts the first
 * load, and pull-to-refresh or a tap on the error text repeats it; each response clears and
 * rebuilds both containers. Two helpers fill a banner and a navigation RecyclerView from org.json
 * arrays, and route taps by each item's jump_type to category lists, hot or new goods lists, a web
 * page, goods detail or search.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.learn.base.entity.HomeModuleInfo;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_DaoHang;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.entity.Entity_Home_lunbo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_classfy.Activity_ShoppingMall_ConfigGoodsList;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeCardView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeMultiGoodsView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeNavigationBarView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeNoticeView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomePictureAdvertView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomePlantingView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeSearchBarView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeSingleGoodsView;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeTopView;
import com.dorlalio.kfpt.ui.shopping_mall.view.ModuleBgView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ShoppingMall_Home extends BaseFragment {
    /**
     * Background layer behind the modules. Its height is set to the measured height of ly_root,
     * and it shows either a solid colour or an image taken from the top module.
     */
    private RelativeLayout ly_bg;
    /**
     * Receives the module views in the order the server lists them, and is emptied at the start of
     * every successful load.
     */
    private LinearLayout ly_root;
    private View view_item;
    /**
     * Performs the home-page request; one instance serves every reload of this fragment.
     */
    private ShopingMallModel shopingMallModel = new ShopingMallModel();

    /**
     * Tapping this text retries the load, the same as pulling to refresh.
     */
    private TextView tv_nerror;
    private SmartRefreshLayout sm_ly;
    private String if_first = "0";
    private String index = "0";

    @Override
    public View initView() {
        return LinearLayout.inflate(getActivity(), R.layout.fragment_shoppingmall_home, null);
    }

    @Override
    protected void findViewById() {
        sm_ly = mRootView.findViewById(R.id.sm_ly);
        ly_root = mRootView.findViewById(R.id.ly_root);
        tv_nerror = mRootView.findViewById(R.id.tv_nerror);
        ly_bg = mRootView.findViewById(R.id.ly_bg);
    }

    @Override
    protected void setListener() {
        // A pull gesture reloads the whole page; the refresh indicator is closed in both callbacks
        // of getHomePage.
        sm_ly.setOnRefreshListener((e) -> {
            getHomePage();
        });
        tv_nerror.setOnClickListener((v) -> {
            getHomePage();
        });

    }

    @Override
    protected void initData() {
        // The home page arrives in one response, so only pull-to-refresh is enabled and there is
        // no paging.
        sm_ly.setEnableLoadMore(false);

        getHomePage();
    }

    /**
     * Requests the module list and rebuilds the screen from it on success, or shows the server
     * message on failure.
     */
    private void getHomePage() {
        shopingMallModel.getHomePage(new IBaseModel.OnLoaderListener<JsonArray>() {
            @Override
            public void onComplete(JsonArray jsonArrays) {
                // Stopping the refresh indicator first means it closes even if building the
                // modules below throws.
                sm_ly.finishRefresh();
                // Both containers are cleared so a reload replaces the previous modules instead of
                // stacking a second copy under them.
                ly_root.removeAllViews();
                ly_bg.removeAllViews();
                // Transparent, so an earlier background colour does not
                // survive into a reload without a "top" module.
                ly_bg.setBackgroundColor(Color.TRANSPARENT);
                // Only JsonIOException is caught and ignored; modules already appended before it
                // stay on screen.
                try {
                    // Holds the parsed "top" module settings. It stays null until that module is
                    // reached, so modules listed before it get no background step.
                    HomeModuleInfo info = null;
                    for (int i = 0; i < jsonArrays.size(); i++) {
                        JsonObject jsonObject = jsonArrays.get(i).getAsJsonObject();
                        // Every element must carry "mark" and "id". The id is handed only to the
                        // single-goods, multi-goods and card views.
                        String mark = jsonObject.get("mark").getAsString();
                        String moduleId = jsonObject.get("id").getAsString();

                        // Marks are compared exactly with equals, and a mark that matches none of
                        // these branches adds nothing.
                        if (mark.equals("top")) {
                            // The "info" object under "content" is turned back into JSON text, so
                            // the top view and the Gson parse below both read the same data.
                            String moduleJson = jsonObject.get("content").getAsJsonObject().get("info").toString();

                            HomeTopView homeTopView = new HomeTopView(getContext(), moduleJson, ly_root);
                            homeTopView.addToParent(ly_root);
                            info = new Gson().fromJson(moduleJson, HomeModuleInfo.class);
                        } else if (mark.equals("searchbar")) {
                            HomeSearchBarView searchBarView = new HomeSearchBarView(getContext(), jsonObject.get("content").getAsJsonObject());

                            searchBarView.addToParent(ly_root);

                        } else if (mark.equals("planting")) {
                            HomePlantingView homePlantingView = new HomePlantingView(getContext(), jsonObject.get("content").getAsJsonObject(), ly_root);
                            homePlantingView.addToParent(ly_root);

                        } else if (mark.equals("stationnav")) {
                            HomeNavigationBarView homeNavigationBarView = new HomeNavigationBarView(getContext(), jsonObject.get("content").getAsJsonObject(), ly_root);
                            homeNavigationBarView.addToParent(ly_root);

                        } else if (mark.equals("textaction")) {
                            // Unlike the other views, this one receives the whole module object
                            // rather than just its "content".
                            HomePictureAdvertView view = new HomePictureAdvertView(getContext(), jsonObject);
                            view.addToParent(ly_root);

                        } else if (mark.equals("notice")) {
                            HomeNoticeView homeNoticeView = new HomeNoticeView(getContext(), jsonObject.get("content").getAsJsonObject(), ly_root);
                            homeNoticeView.addToParent(ly_root);

                        } else if (mark.equals("singlerecom")) {
                            HomeSingleGoodsView homeSingleGoodsView = new HomeSingleGoodsView(getContext(), jsonObject.get("content").getAsJsonObject(), moduleId);
                            homeSingleGoodsView.addToParent(ly_root);

                        } else if (mark.equals("multirecom")) {
                            HomeMultiGoodsView homeMultiGoodsView = new HomeMultiGoodsView(getContext(), jsonObject.get("content").getAsJsonObject(), moduleId);
                            homeMultiGoodsView.addToParent(ly_root);

                        } else if (mark.equals("card")) {
                            HomeCardView view = new HomeCardView(getContext(), jsonObject.get("content").getAsJsonObject(), moduleId, ly_root);
                            view.addToParent(ly_root);
                        }
                        // Once the top module is found, this block runs after each later module,
                        // so the background height follows ly_root as it grows. For example, with
                        // top, searchbar and notice it runs three times, and the last run measures
                        // all three modules.
                        if (info != null) {
                            int height = Utils.measureView(ly_root)[1];
                            ly_bg.getLayoutParams().height = height;
                            // A bgtype of 1 paints a solid colour from the hex string
                            // (Color.parseColor throws IllegalArgumentException on a malformed
                            // value). Any other bgtype hands the image to ModuleBgView.
                            if (info.getBgtype() == 1) {
                                ly_bg.setBackgroundColor(Color.parseColor(info.getBbackgroundColor().getHex()));
                            } else {
                                ModuleBgView.addBgToViewGroup(mContext, info.getBbgimg(), ly_bg);
                            }
                        }
                    }

                } catch (JsonIOException e) {

                }
            }

            @Override
            public void onError(String code, String e) {
                // On failure the old modules are left in place, and the message from the model is
                // shown as a toast.
                sm_ly.finishRefresh();
                Utils.showtoast(getContext(), e);
            }
        });
    }

    //实现轮播图
    private void get_bannerhttp(JSONArray jar, List<String> list_string, List<Entity_Home_lunbo> home_lunbos, Banner banner) {
        // Both lists are cleared and refilled, so a repeat call replaces rather than appends.
        // list_string is later built from home_lunbos in the same order, so a banner position
        // indexes both lists.
        home_lunbos.clear();
        list_string.clear();
        for (int i = 0; i < jar.length(); i++) {
            try {
                // img, title, jump_type, course_type, course_id, link_url, category and
                // subcategory are required. If any is missing, getString throws and that item is
                // skipped while later items are still read.
                JSONObject jo = jar.getJSONObject(i);
                Entity_Home_lunbo home_lunbo = new Entity_Home_lunbo();
                home_lunbo.setImg(jo.getString("img"));
                home_lunbo.setTitle(jo.getString("title"));

                home_lunbo.setJump_type(jo.getString("jump_type"));
                home_lunbo.setCourse_type(jo.getString("course_type"));
                home_lunbo.setCourse_id(jo.getString("course_id"));
                home_lunbo.setLink_url(jo.getString("link_url"));
                home_lunbo.setCategory(jo.getString("category"));
                home_lunbo.setSubcategory(jo.getString("subcategory"));
                // goodid is optional: optString gives an empty string when it is absent, and the
                // value is stored as the news id that the "goods" jump sends.
                home_lunbo.setNews_id(jo.optString("goodid"));


                home_lunbos.add(home_lunbo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < home_lunbos.size(); i++) {
            // Image paths are relative, so each is prefixed with the picture base URL; for example
            // "a.jpg" becomes BASE_URL_PIC + "a.jpg".
            list_string.add(UrlTools.BASE_URL_PIC + home_lunbos.get(i).getImg());
        }
        banner.setPages(list_string, new BannerViewHolder() {
            private ImageView ig_card;

            @Override
            public View createView(Context context, int i, Object o) {
                View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                ig_card = view.findViewById(R.id.ig_card);
                // The page object is the full URL string from list_string, so concatenating it
                // with "" yields that URL.
                ImageLoader.getInstance().displayImage("" + o, ig_card, BaseApplication.OPTIONS_NORMAL);
                return view;
            }
        });
        //设置轮播时间
        banner.setDelayTime(3000);
        // Pages and the delay are set before start so autoplay begins with them.
        banner.start();

        // Each tap is routed by jump_type. "goodcate" opens the category list by category, and
        // "goodhot" and "goodnew" open the configured list with key is_hot or is_new. "live_home"
        // closes the host activity, "shop_link" opens the web page, "goods" opens detail by
        // goodid, and "shop_search" opens search with empty content.
        banner.setOnBannerClickListener((view, position) -> {
            if (!Utils.isEmpty("" + home_lunbos.get(position).getJump_type())) {
                if (home_lunbos.get(position).getJump_type().equals("goodcate")) {
                    ShoppingMalllJumpManager.jumpToCateGoods(getActivity(), home_lunbos.get(position).getCategory(), "");
                }
                if (home_lunbos.get(position).getJump_type().equals("goodhot")) {
                    Intent intent = new Intent(getContext(), Activity_ShoppingMall_ConfigGoodsList.class);
                    intent.putExtra("key", "is_hot");
                    intent.putExtra("title", home_lunbos.get(position).getTitle());
                    startActivity(intent);
                }
                if (home_lunbos.get(position).getJump_type().equals("goodnew")) {
                    Intent intent = new Intent(getContext(), Activity_ShoppingMall_ConfigGoodsList.class);
                    intent.putExtra("key", "is_new");
                    intent.putExtra("title", home_lunbos.get(position).getTitle());
                    startActivity(intent);
                }
                if (home_lunbos.get(position).getJump_type().equals("live_home")) {
                    getActivity().finish();
                }
                if (home_lunbos.get(position).getJump_type().equals("shop_link")) {
                    Intent intent = new Intent(getActivity(), Activity_Web.class);
                    intent.putExtra("url", home_lunbos.get(position).getLink_url());
                    intent.putExtra("name", home_lunbos.get(position).getTitle());
                    startActivity(intent);
                }
                if (home_lunbos.get(position).getJump_type().equals("goods")) {
                    Intent intent = new Intent(getActivity(), Activity_ShoppingMall_GoodsDetils.class);
                    intent.putExtra("id", home_lunbos.get(position).getNews_id());

                    intent.putExtra("name", home_lunbos.get(position).getTitle());
                    startActivity(intent);
                }
                if (home_lunbos.get(position).getJump_type().equals("shop_search")) {
                    Intent intent = new Intent(getActivity(), Activity_ShoppingMall_Search_First.class);
                    intent.putExtra("content", "");
                    startActivity(intent);
                }
            }
        });
    }

    //导航
    private void set_daohang(JSONArray jar, List<Entity_Home_DaoHang> daohang_list, Adapter_Home_DaoHang adapter_home_daohang, RecyclerView mRecyclerView) {
        // Cleared first so the list holds only this call's items.
        daohang_list.clear();
        for (int i = 0; i < jar.length(); i++) {
            try {
                // The same required keys as the banner apply, except that no goodid is read; an
                // item missing a key is skipped.
                JSONObject jo = (JSONObject) jar.get(i);
                Entity_Home_DaoHang daoHang = new Entity_Home_DaoHang();
                daoHang.setTitle(jo.getString("title"));
                daoHang.setImg(jo.getString("img"));
                daoHang.setLink_url(jo.getString("link_url"));
                daoHang.setJump_type(jo.getString("jump_type"));
                daoHang.setCourse_type(jo.getString("course_type"));
                daoHang.setCourse_id(jo.getString("course_id"));
                daoHang.setCategory(jo.getString("category"));
                daoHang.setSubcategory(jo.getString("subcategory"));

                daohang_list.add(daoHang);

                // A new adapter is built after each added item, so after the loop the RecyclerView
                // holds the one built over the complete list.
                Adapter_Home_DaoHang adapter_home_daohang1 = new Adapter_Home_DaoHang(getActivity(), daohang_list);
                mRecyclerView.setAdapter(adapter_home_daohang1);
                //点击事件
                adapter_home_daohang1.setonitemclick(new Adapter_Home_DaoHang.Onitemclick() {
                    @Override
                    public void itemclick(View view, int position) {
                        // Taps that arrive too close together are dropped, so a double tap does
                        // not open two screens.
                        if (Utils.isNotFastClick()) {
                            if (!Utils.isEmpty("" + daohang_list.get(position).getJump_type())) {
                                if (daohang_list.get(position).getJump_type().equals("goodcate")) {
                                    // Navigation items pass their subcategory to the category
                                    // jump, whereas banner items pass their category.
                                    ShoppingMalllJumpManager.jumpToCateGoods(getActivity(), daohang_list.get(position).getSubcategory(), "");
                                }
                                if (daohang_list.get(position).getJump_type().equals("goodhot")) {
                                    Intent intent = new Intent(getContext(), Activity_ShoppingMall_ConfigGoodsList.class);
                                    intent.putExtra("key", "is_hot");
                                    intent.putExtra("title", daohang_list.get(position).getTitle());
                                    startActivity(intent);
                                }
                                if (daohang_list.get(position).getJump_type().equals("goodnew")) {
                                    Intent intent = new Intent(getContext(), Activity_ShoppingMall_ConfigGoodsList.class);
                                    intent.putExtra("key", "is_new");
                                    intent.putExtra("title", daohang_list.get(position).getTitle());
                                    startActivity(intent);
                                }
                                if (daohang_list.get(position).getJump_type().equals("live_home")) {
                                    getActivity().finish();
                                }
                                if (daohang_list.get(position).getJump_type().equals("shop_link")) {
                                    Intent intent = new Intent(getActivity(), Activity_Web.class);
                                    intent.putExtra("url", daohang_list.get(position).getLink_url());
                                    intent.putExtra("name", daohang_list.get(position).getTitle());
                                    startActivity(intent);
                                }
                                if (daohang_list.get(position).getJump_type().equals("goods")) {
                                    Intent intent = new Intent(getActivity(), Activity_ShoppingMall_GoodsDetils.class);
                                    // The goods detail screen receives the item's goodid as its
                                    // "id" extra.
                                    intent.putExtra("id", daohang_list.get(position).getGoodid());

                                    intent.putExtra("name", daohang_list.get(position).getTitle());
                                    startActivity(intent);
                                }
                                if (daohang_list.get(position).getJump_type().equals("shop_search")) {
                                    Intent intent = new Intent(getActivity(), Activity_ShoppingMall_Search_First.class);
                                    intent.putExtra("content", "");
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clicks are handled by the lambdas set in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

}
