/*
 * Shows the detail of one feedback entry whose id comes from the intent extra "id". initData
 * prepares the refresh layout and a LoadSir status overlay, then getFeedBackInfo asks
 * UserDataModel for the entry. On success the entity is stored in entityFeedBackDetail and
 * showView fills the title, time, category label, description, reply and two image grids. On error
 * the overlay switches to the error page, whose reload shows loading again and repeats the fetch.
 * The question click handler and the image helpers read the stored entity, so they depend on a
 * load having completed.
 */
package com.dorlalio.kfpt.ui.home_mine.notice_messages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityFeedBackDetailBinding;
import com.dorlalio.kfpt.databinding.ItemFeedbackImageBinding;
import com.dorlalio.kfpt.entity.mine.EntityFeedBackDetail;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

/**
 * 意见反馈详情
 */
public class ActivityFeedBackDetail extends BaseActivity {
    private ActivityFeedBackDetailBinding mBinding;
    /**
     * Last loaded detail, set in onComplete before showView runs, so that initFeedImage,
     * initReplyImage and the question click handler can read it without a parameter.
     */
    private EntityFeedBackDetail entityFeedBackDetail;
    /**
     * Status overlay registered over smLy in initView; the fetch callbacks switch it between
     * loading, error and success.
     */
    private LoadService mLoarService;
    private UserDataModel userDataModel = new UserDataModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The binding root is also put in the inherited view field.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back_detail);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        //刷新
        mBinding.smLy.setOnRefreshListener(refreshLayout -> getFeedBackInfo());
        //返回
        mBinding.includeTitle.findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        //查看题干
        mBinding.tvManagerQues.setOnClickListener(view -> {
            // Hides the trigger and lifts the single-line limit so the full question built below
            // can wrap over several lines.
            mBinding.tvManagerQues.setVisibility(View.GONE);
            mBinding.tvQues.setSingleLine(false);
            EntityFeedBackDetail.QuestionBean questionBean = entityFeedBackDetail.getQuestion();
            Spanned quesSpanned;
            // Builds one HTML string from stem, question, lettered choices, answer and analysis;
            // empty stem, question and analysis are skipped, while the answer line is always
            // appended.
            String htmlQues = "";
            if (!TextUtils.isEmpty(questionBean.getStem())) {
                htmlQues += questionBean.getStem() + "<br/>";
            }
            if (!TextUtils.isEmpty(questionBean.getQuestion())) {
                htmlQues += questionBean.getQuestion() + "<br/><br/>";
            }
            if (questionBean.getChoices() != null && questionBean.getChoices().length > 0) {
                for (int i = 0; i < questionBean.getChoices().length; i++) {
                    // 65 is 'A', so choice i is labelled A, B, C and so on; three choices give
                    // "A.x<br/>B.y<br/>C.z<br/>".
                    Character character = (char) (65 + i);
                    htmlQues += character + "." + questionBean.getChoices()[i] + "<br/>";
                }
            }
            htmlQues += "<br/>正确答案：" + questionBean.getAnswer() + "<br/>";
            if (!TextUtils.isEmpty(questionBean.getAnalysis())) {
                htmlQues += "<br/>解析：" + questionBean.getAnalysis() + "<br/>";
            }
            quesSpanned = formattedTiGanHtml(htmlQues, mBinding.tvQues);
            mBinding.tvQues.setText(quesSpanned);
        });

    }

    /**
     * 格式化文字
     */
    private Spanned formattedTiGanHtml(String html, TextView view) {
        // Inline images in the HTML are fetched for the given TextView, with ig_tiku_default as
        // the drawable and two 20dp dimensions passed to the getter.
        HtmlFormatterBuilder htmlFormatter = new HtmlFormatterBuilder().setHtml(html).setImageGetter(new HtmlHttpResImageGetter(context, view, "", R.drawable.ig_tiku_default, false, false, Utils.dip2Px(context, 20), Utils.dip2Px(context, 20)));
        return HtmlFormatter.formatHtml(htmlFormatter);
    }

    /**
     * initView must run before the fetch, because both fetch callbacks use mLoarService, which
     * initView creates.
     */
    @Override
    protected void initData() {
        //初始化view
        initView();
        //获取反馈详情
        getFeedBackInfo();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Only pull-to-refresh is used; it reruns getFeedBackInfo, and there is no paging here.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        //设置标题
        TextView tvTitle = mBinding.includeTitle.findViewById(R.id.tv_title);
        tvTitle.setText("反馈结果");
        //错误页面
        mLoarService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //开启加载中动画
                mLoarService.showCallback(LoadingCallback.class);
                //重新加载数据
                getFeedBackInfo();
            }
        });
        //开启加载中动画
        mLoarService.showCallback(LoadingCallback.class);
    }

    /**
     * 获取反馈详情数据
     */
    private void getFeedBackInfo() {
        // The request is keyed by the intent's "id" extra; both callbacks end any running refresh
        // so the pull indicator never stays open.
        userDataModel.getFeedBackInfo(new IBaseModel.OnLoaderListener<EntityFeedBackDetail>() {
            @Override
            public void onComplete(EntityFeedBackDetail entityFeedBackDetail) {
                //结束加载更多或刷新
                mBinding.smLy.finishRefresh();
                //回调成功时
                mLoarService.showSuccess();
                // Stored before showView, because initFeedImage and initReplyImage read this
                // field, not the bean passed in.
                ActivityFeedBackDetail.this.entityFeedBackDetail = entityFeedBackDetail;
                //数据，视图显示
                showView(entityFeedBackDetail);
            }

            @Override
            public void onError(String code, String message) {
                //结束加载更多或刷新
                mBinding.smLy.finishRefresh();
                //开启错误动画
                mLoarService.showCallback(ErrorCallback.class);
            }
        }, getIntent().getStringExtra("id"));
    }

    /**
     * 视图数据显示
     */
    private void showView(EntityFeedBackDetail bean) {

        mBinding.tvFeedTitle.setText(bean.getTitle());
        mBinding.tvFeedbackTime.setText(bean.getOther_time());

        // For type 12 the label gets a book and page prefix, e.g. book "X", page 5, cid 3 gives
        // "X-P5-印刷有错误".
        String tag = "";
        if (bean.getType() == 12) {
            tag += bean.getBook() + "-P" + bean.getPage() + "-";
        }
        // A cid outside 1 to 9 adds nothing, so for type 12 the label then ends with the trailing
        // "-".
        switch (bean.getCid()) {
            case 1:
                tag += "功能异常";
                break;
            case 2:
                tag += "意见与建议";
                break;
            case 3:
                tag += "印刷有错误";
                break;
            case 4:
                tag += "配图有错误";
                break;
            case 5:
                tag += "题干有错误";
                break;
            case 6:
                tag += "答案有错误";
                break;
            case 7:
                tag += "解析有错误";
                break;
            case 8:
                tag += "题目不完整";
                break;
            case 9:
                tag += "其他错误";
                break;
        }

        mBinding.tvType.setText(tag);
        // Only type 13 shows the question panel, first with just the question text; the click on
        // tvManagerQues replaces it with the full version.
        if (bean.getType() == 13) {
            mBinding.lyQues.setVisibility(View.VISIBLE);
            mBinding.tvQues.setText(bean.getQuestion().getQuestion());
        } else {
            mBinding.lyQues.setVisibility(View.GONE);
        }

        mBinding.tvUserContent.setText("问题描述：" + bean.getFeed());
        // Each reload rebuilds both image grids from the newly stored entity.
        initFeedImage();
        mBinding.tvAppContent.setText(bean.getReply());
        initReplyImage();
    }

    /**
     * 用户反馈图片
     */
    private void initFeedImage() {
        // The image array is copied into a list; a null or empty array leaves the list empty and
        // hides the grid.
        List<String> datalist = new ArrayList<>();
        if (entityFeedBackDetail.getFeed_images() != null && entityFeedBackDetail
                .getFeed_images().length > 0) {
            for (int i = 0; i < entityFeedBackDetail.getFeed_images().length; i++) {
                datalist.add(entityFeedBackDetail.getFeed_images()[i]);
            }
        }
        if (datalist.size() > 0) {
            mBinding.rcUserImage.setVisibility(View.VISIBLE);
            // Images are laid out in a 4-column grid.
            mBinding.rcUserImage.setLayoutManager(new GridLayoutManager(context, 4));
            // The spacing decoration is added only once, because this method runs on every refresh
            // and a second decoration would double the gaps.
            if (mBinding.rcUserImage.getItemDecorationCount() == 0) {
                mBinding.rcUserImage.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dp2px(context, 10), false));//设置item间距
            }
            // A new adapter is built on each load; it reads datalist through the closure.
            BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemFeedbackImageBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feedback_image, parent, false);
                    return new BaseRecylerViewHolder(itemBinding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    // Gets the binding created in onCreateMyViewHolder back from the item view.
                    ItemFeedbackImageBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                    //图片
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position), itemBinding.image, BaseApplication.OPTIONS_NORMAL);
                    //隐藏删除按钮
                    itemBinding.ivDeleteImg.setVisibility(View.GONE);
                    //查看大图
                    itemBinding.image.setOnClickListener(v -> {
                        // Clicking any thumbnail opens ActivityMySkim with every image URL,
                        // prefixed the same way, starting at index 0.
                        if (datalist.size() > 0) {
                            ArrayList<String> image_url = new ArrayList<>();
                            for (String url : datalist) {
                                image_url.add(UrlTools.BASE_URL_PIC + url);
                            }
                            if (image_url.size() > 0) {
                                Intent intent = new Intent(context, ActivityMySkim.class);
                                intent.putStringArrayListExtra("image_urls", image_url);
                                intent.putExtra("image_index", 0);
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            adapter.setDatas(datalist);
            mBinding.rcUserImage.setAdapter(adapter);
        } else {
            mBinding.rcUserImage.setVisibility(View.GONE);
        }
    }

    /**
     * 开发回复图片
     */
    private void initReplyImage() {
        // Same as initFeedImage, but for the developer reply images, shown in rcAppImage.
        List<String> datalist = new ArrayList<>();
        if (entityFeedBackDetail.getReply_images() != null && entityFeedBackDetail.getReply_images()
                .length > 0) {
            for (int i = 0; i < entityFeedBackDetail.getReply_images().length; i++) {
                datalist.add(entityFeedBackDetail.getReply_images()[i]);
            }
        }
        if (datalist.size() > 0) {
            mBinding.rcAppImage.setVisibility(View.VISIBLE);
            mBinding.rcAppImage.setLayoutManager(new GridLayoutManager(context, 4));
            // The guard keeps repeated refreshes from stacking spacing decorations.
            if (mBinding.rcAppImage.getItemDecorationCount() == 0) {
                mBinding.rcAppImage.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dp2px(context, 10), false));//设置item间距
            }

            BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemFeedbackImageBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feedback_image, parent, false);
                    return new BaseRecylerViewHolder(itemBinding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemFeedbackImageBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                    //图片
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position), itemBinding.image, BaseApplication.OPTIONS_NORMAL);
                    //隐藏删除按钮
                    itemBinding.ivDeleteImg.setVisibility(View.GONE);
                    //查看大图
                    itemBinding.image.setOnClickListener(v -> {
                        if (datalist.size() > 0) {
                            ArrayList<String> image_url = new ArrayList<>();
                            for (String url : datalist) {
                                image_url.add(UrlTools.BASE_URL_PIC + url);
                            }
                            // Opens the viewer with all reply images at index 0, whichever
                            // thumbnail was tapped.
                            if (image_url.size() > 0) {
                                Intent intent = new Intent(context, ActivityMySkim.class);
                                intent.putStringArrayListExtra("image_urls", image_url);
                                intent.putExtra("image_index", 0);
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            adapter.setDatas(datalist);
            mBinding.rcAppImage.setAdapter(adapter);
        } else {
            mBinding.rcAppImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

}
