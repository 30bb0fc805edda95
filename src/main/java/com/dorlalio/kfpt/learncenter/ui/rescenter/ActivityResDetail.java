/*
 * Shows one resource's detail screen, fetched by the intent's "id" extra. A paid resource shows
 * its file list, where rows can be previewed and downloaded; an unpaid one shows a thumbnail
 * preview and a pay button. The pay button either runs the share-to-pay flow (share dialog, then
 * sharePay on success, then reload) or creates an order and opens ActivityResPay, reloading when
 * it returns RESULT_OK. State shared across callbacks: entityResCenterDetail, replaced on each
 * load and read by the pay button and list rows; entityResCenterShare, cached after its first
 * fetch; and isSharePay, which decides whether a successful share triggers payment.
 */
package com.dorlalio.kfpt.learncenter.ui.rescenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityResDetailBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterRescenterDetailFileBinding;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang_Home;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterShare;
import com.dorlalio.kfpt.entity.learncenter.EntityResOrderPay;
import com.dorlalio.kfpt.http.DonwloadFileToPubDir;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.ResCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.widgets.MyWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

//资源详情
public class ActivityResDetail extends BaseActivity implements MyWeb.inter {
	private static final String TAG = "ActivityResDetail";
	private ActivityResDetailBinding mBinding;
	private LoadService mLoadService;
	private ResCenterModel resCenterModel = new ResCenterModel();
	/**
	 * Set on every successful detail load; the pay button and each file row read price type,
	 * download flag, id and name from it.
	 */
	EntityResCenterDetail entityResCenterDetail;
	List<EntityResCenterDetail.ChildBean> datalistFile = new ArrayList<>();
	BaseRecylerViewAdapter<EntityResCenterDetail.ChildBean,BaseRecylerViewHolder> adapterFile;
	private EntityResCenterShare entityResCenterShare;
	/**
	 * Set true only by the pay button for price type 2, and false by the share button, so that
	 * only a share-to-pay share calls sharePay in onResult.
	 */
	private boolean isSharePay = false;

	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_res_detail);
		view = mBinding.getRoot();
	}

	@Override
	protected void findViewById() {
		// LoadSir wraps the refresh layout; both load callbacks and the reload handler use
		// mLoadService, so it must be registered before any detail result arrives.
		mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
			@Override
			public void onReload(View v) {
				// Tapping the error page shows loading again and refetches the same id.
				mLoadService.showCallback(LoadingCallback.class);
				getResDetail();
			}
		});
		mLoadService.showCallback(LoadingCallback.class);
		mBinding.smLy.setEnableLoadMore(false);
		mBinding.smLy.setEnableRefresh(true);
		mBinding.ivShare.setVisibility(View.VISIBLE);
		Drawable drawableToDo = ShapeUtils.getShapeDrawable(Color.parseColor("#4B8CFF"),0,Color.parseColor("#4B8CFF"), Utils.dp2px(context,10),0, Utils.dp2px(context,10),0);
		Drawable drawableDone = ShapeUtils.getShapeDrawable(Color.parseColor("#4B8CFF"),0,Color.parseColor("#4B8CFF"),0, Utils.dp2px(context,10),0, Utils.dp2px(context,10));
		mBinding.cyViewableTextinfo.setBackground(drawableToDo);
		mBinding.tvViewableSpace.setBackground(drawableDone);
		mBinding.cyPurchaseTextinfo.setBackground(drawableToDo);
		mBinding.tvPurchaseSpace.setBackground(drawableDone);
		Drawable drawableViewable = ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"), Utils.dp2px(context,10));
		mBinding.tvViewableFileNum.setBackground(drawableViewable);
		mBinding.tvViewableFileTotalsize.setBackground(drawableViewable);
		mBinding.lyPurchaseFileinfo.setBackground(drawableViewable);
	}
	@Override
	protected void setListener() {
		mBinding.imgBack.setOnClickListener(v->finish());
		// Pull-to-refresh refetches the detail; finishRefresh is called in both load callbacks so
		// the spinner stops on success and on error.
		mBinding.smLy.setOnRefreshListener(refreshLayout -> getResDetail());
		mBinding.lyShare.setOnClickListener(v->{
			isSharePay = false;
			share();
		});
		mBinding.tvPay.setOnClickListener(v->{
			// Price type 2 pays by sharing, so the flag is raised before share(); any other type
			// goes through an order.
			if(entityResCenterDetail.getPrice_type() == 2){//2省点分享
				isSharePay = true;
				share();
			}else {
				orderPay();
			}
		});
	}

	/**
	 * 分享
	 */
	private void share() {
		// Share info is fetched lazily; getResDetailShareInfo stores the result and calls share()
		// again, which then opens the dialog.
		if (entityResCenterShare == null){
			getResDetailShareInfo();
		}else {
			// shareListener is passed here, so the dialog's share outcome reaches onResult,
			// onError or onCancel below.
			Dialog_FenXiang_Home dialog_fenxiang_home = new Dialog_FenXiang_Home(ActivityResDetail.this, entityResCenterShare.getRecom_title(), entityResCenterShare.getRecom_desc(), entityResCenterShare.getRecom_img(),
					entityResCenterShare.getRecom_link(), this,shareListener);
			dialog_fenxiang_home.dialog();
		}
	}

	@Override
	protected void initData() {
		getResDetail();
	}

	private void getResDetail() {
		resCenterModel.getResDetail(new IBaseModel.OnLoaderListener<EntityResCenterDetail>() {
			@Override
			public void onComplete(EntityResCenterDetail model) {
				mBinding.smLy.finishRefresh();
				entityResCenterDetail = model;
				showView(model);
			}

			@Override
			public void onError(String code, String message) {
				mBinding.smLy.finishRefresh();
				// Only the error page is shown; the previous content is not restored.
				mLoadService.showCallback(ErrorCallback.class);
			}
		},getIntent().getStringExtra("id"));
	}

	private void showView(EntityResCenterDetail model) {
		// The size is treated as a decimal count of thousands of bytes, e.g. "2.5" becomes 2500
		// bytes before formatting; the formatted text replaces the raw value, so the model must
		// still hold the numeric string when this runs.
		String size = Formatter.formatFileSize(context, (long) (Double.valueOf(model.getSize()) * 1000));
		model.setSize(size);
		// executePendingBindings applies the new model right away instead of on the next frame,
		// before visibility is changed below.
		mBinding.setModel(model);
		mBinding.executePendingBindings();
		Drawable drawableViewable = ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"), Utils.dp2px(context,10));
		mBinding.tvViewableFileNum.setBackground(drawableViewable);
		mLoadService.showSuccess();
		// is_pay 1 switches to the file list; any other value takes the unpaid branch.
		if (model.getIs_pay() == 1){//已购买
			//背景
			mBinding.lyContent.setBackground(ShapeUtils.getGradientDrawable(1,"#74A4F9","#FFFFFF",0));
			mBinding.lyPurchase.setVisibility(View.GONE);
			mBinding.lyViewable.setVisibility(View.VISIBLE);
			mBinding.tvPay.setVisibility(View.GONE);
			// The adapter is rebuilt on every paid load, before handleData fills the list it
			// wraps.
			initRecylerView();
			handleData(model.getChild());
		}else {//未购买
			//背景
			mBinding.lyContent.setBackground(ShapeUtils.getGradientDrawable(1,"#D5E5FF","#FFFFFF",0));
			mBinding.lyPurchase.setVisibility(View.VISIBLE);
			mBinding.lyViewable.setVisibility(View.GONE);
			mBinding.tvPay.setVisibility(View.VISIBLE);
			//填充webView
			mBinding.webDet.loadDataWithBaseURL(null, Utils.getNewContent("<p><img src=\""+UrlTools.BASE_URL_PIC+model.getThumb()+"\"/></p>"), "text/html",  "utf-8",  null);
			mBinding.webDet.setActivity(this);
			//价格
			switch (model.getPrice_type()){
				// Type 1 hides the pay button shown just above; types 2 and 3 only restyle it, and
				// other values keep the layout's background.
				case 1:
					mBinding.tvPay.setVisibility(View.GONE);
					break;
				case 2:
					Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#FF6000"),0,Color.parseColor("#FF6000"), Utils.dp2px(context,10));
					mBinding.tvPay.setBackground(drawable);
					break;
				case 3:
					Drawable drawable1 = ShapeUtils.getShapeDrawable(Color.parseColor("#4B8CFF"),0,Color.parseColor("#4B8CFF"), Utils.dp2px(context,10));
					mBinding.tvPay.setBackground(drawable1);
					break;
			}
		}
	}

	/**
	 * 处理文件数据
	 * @param model
	 */
	private void handleData(List<EntityResCenterDetail.ChildBean> model) {
		// The same list instance is cleared and refilled because the adapter holds it via
		// setDatas; replacing it would leave the adapter showing stale rows.
		datalistFile.clear();
		EmptyUtil<EntityResCenterDetail.ChildBean> util = new EmptyUtil<>();
		// A null or empty child list leaves datalistFile empty, which hides the list below.
		if (!util.isEmpty(model)) {
			datalistFile.addAll(model);
		}
		if (adapterFile != null)
			adapterFile.notifyDataSetChanged();
		if (datalistFile.size() > 0){
			mBinding.rcFile.setVisibility(View.VISIBLE);
		}else {
			mBinding.rcFile.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化文件列表
	 */
	private void initRecylerView() {
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(RecyclerView.VERTICAL);
		mBinding.rcFile.setLayoutManager(manager);
		// The guard keeps spacing from stacking when this method runs again on each refresh of a
		// paid resource.
		if (mBinding.rcFile.getItemDecorationCount() == 0) {
			VecticalItemDecoration decoration=new VecticalItemDecoration(Utils.dp2px(context,15));
			mBinding.rcFile.addItemDecoration(decoration);
		}
		//文件列表
		adapterFile = new BaseRecylerViewAdapter<EntityResCenterDetail.ChildBean,BaseRecylerViewHolder>() {
			@Override
			public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
				ItemLearncenterRescenterDetailFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_learncenter_rescenter_detail_file,parent,false);
				return new BaseRecylerViewHolder(binding.getRoot());
			}
			@Override
			public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
				ItemLearncenterRescenterDetailFileBinding binding = DataBindingUtil.getBinding(holder.itemView);
				Drawable drawableToDo = ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"), Utils.dp2px(context,10));
				binding.lyRoot.setBackground(drawableToDo);
				binding.setModel(datalistFile.get(position));
				binding.executePendingBindings();
				// The download flag is per resource, not per file, so every row shows the same
				// icon state.
				if(entityResCenterDetail.getDownload() == 1){//1可下载
					binding.ivDownload.setImageResource(R.drawable.icon_dowland);
					binding.tvDownload.setVisibility(View.VISIBLE);
				}else {
					binding.ivDownload.setImageResource(R.drawable.icon_cannot_dowland);
					binding.tvDownload.setVisibility(View.GONE);
				}
				binding.lyRoot.setOnClickListener(v->{
					if(com.dorlalio.kfpt.tools.Utils.isNotFastClick()){
						// PDFs open in the web viewer activity; every other format is shown as its
						// image list.
						if (datalistFile.get(position).getFormat().equals("pdf")){
							Intent intent =new Intent(context, Activity_Web.class);
							String url = UrlTools.BASE_URL_PIC+datalistFile.get(position).getUrl();
							try {
								// Encoding makes the whole file URL travel as a single query
								// parameter of the viewer page; if encoding throws, the unencoded
								// URL is sent.
								url = URLEncoder.encode(url,"UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							intent.putExtra("url","https://docs.example/hybrid/html/web/viewer.html?file="+url);
							startActivity(intent);
						}else {
							List<String> list = datalistFile.get(position).getImages();
							if (list!= null&&list.size()>0){
								ArrayList<String> urls = new ArrayList<>();
								for (String str:list) {
									str = UrlTools.BASE_URL_PIC+str;
									urls.add(str);
								}
								// Prefixing keeps one entry per source image, so this size check
								// matches the non-empty check above.
								if (urls.size()>0)
								{
									Intent intent = new Intent(context, ActivityMySkim.class);
									intent.putStringArrayListExtra("image_urls", urls);
									// The image viewer always opens at the first image.
									intent.putExtra("image_index", 0);
									startActivity(intent);
								}
							}
						}
					}
				});
				binding.lyDowland.setOnClickListener(v->{
					// The tapped position is stored in the shared field and then used for the rest
					// of this handler.
					clickPos = position;
					// Rows still take taps when downloading is off; the tap simply does nothing.
					if (entityResCenterDetail.getDownload() != 1) return;
					if (datalistFile.get(clickPos).getFormat().equals("pdf")){//下载pdf文件
						// The saved name joins resource id, resource name, child id and child
						// name, e.g. resource 7 "Guide" with child 3 "Part" gives
						// "7-Guide-3-Part.pdf".
						DonwloadFileToPubDir file = new DonwloadFileToPubDir(context,UrlTools.BASE_URL_PIC + datalistFile.get(clickPos).getUrl(), entityResCenterDetail.getId()+"-"+entityResCenterDetail.getName()+"-"+ datalistFile.get(clickPos).getId()+"-"+datalistFile.get(clickPos).getName() +".pdf",
								new DonwloadFileToPubDir.OnDownloadListener() {

									@Override
									public void onSuccess(String path) {
										File file1 = new File(path);
										// The authority is the package name plus ".fileprovider",
										// which must match a provider declared for this app; the
										// content URI lets the chosen app read the saved file.
										Uri imageContentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file1);
										Intent shareIntent = new Intent(Intent.ACTION_SEND);
										shareIntent.setType("*/*");
										shareIntent.putExtra(Intent.EXTRA_STREAM, imageContentUri);
										startActivity(Intent.createChooser(shareIntent, "分享文件"));
									}
								});
						file.donwloadFile();
					}else{//下载图片
						List<String> list = datalistFile.get(clickPos).getImages();
						if (list!= null&&list.size()>0){
							for (String str:list) {
								// Each image is downloaded through its own call; there is no
								// combined result or progress.
								DonwloadSaveImg.donwloadImg(context,UrlTools.BASE_URL_PIC + str);
							}
						}else {
							com.dorlalio.kfpt.tools.Utils.showtoast(context,"无可下载图片");
						}
					}
				});
			}
		};
		adapterFile.setDatas(datalistFile);
		mBinding.rcFile.setAdapter(adapterFile);
	}

	/**
	 * 获取分享信息
	 */
	private void getResDetailShareInfo(){
		resCenterModel.shareResInfo(new IBaseModel.OnLoaderListener<EntityResCenterShare>() {
			@Override
			public void onComplete(EntityResCenterShare model) {
				// The share info is cached for the activity's lifetime, so later shares skip the
				// request.
				entityResCenterShare = model;
				share();
			}

			@Override
			public void onError(String code, String message) {
				com.dorlalio.kfpt.tools.Utils.showtoast(context,message);
			}
		},getIntent().getStringExtra("id"),"documentP");
	}
	/**
	 * 省点分享支付
	 */
	private void sharePay(){
		resCenterModel.sharePay(new IBaseModel.OnLoaderListener<String>() {
			@Override
			public void onComplete(String model) {
				// Reloading after share-pay picks up the new is_pay value and switches the screen
				// to the file list.
				getResDetail();
			}

			@Override
			public void onError(String code, String message) {
				com.dorlalio.kfpt.tools.Utils.showtoast(context,message);
			}
		},getIntent().getStringExtra("id"));
	}

	/**
	 * 订单支付
	 */
	private void orderPay(){
		resCenterModel.orderPay(new IBaseModel.OnLoaderListener<EntityResOrderPay>() {
			@Override
			public void onComplete(EntityResOrderPay model) {
				Intent intent =new Intent(context,ActivityResPay.class);
				intent.putExtra("orderId",model.getId());
				intent.putExtra("price",model.getAmount());
				intent.putExtra("userMoney",model.getUser_money());
				// Request code 1 is the one onActivityResult checks before reloading.
				startActivityForResult(intent,1);

			}

			@Override
			public void onError(String code, String message) {
				com.dorlalio.kfpt.tools.Utils.showtoast(context,message);
			}
		},getIntent().getStringExtra("id"));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed payment screen leaves the page unchanged.
		if(resultCode == RESULT_OK){
			if (requestCode == 1){
				getResDetail();
			}
		}
	}

	/**
	 * Required by MyWeb.inter and left empty, so the web view's callback does nothing here.
	 */
	@Override
	public void callback(int i) {

	}
	private UMShareListener shareListener = new UMShareListener() {
		/**
		 * @descrption 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			// A successful share pays only when the pay button started it; the share button's flow
			// just shows the toast.
			Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
			if (isSharePay){
				sharePay();
			}
		}

		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Failure does not reset isSharePay, so the next share's outcome decides payment.
			Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Written by the download tap handler; it holds the last tapped row position.
	 */
	int clickPos = 0;
	@Override
	public void onClick(View v) {

	}
}
