/*
 * Maps layout resource ids and root-view tags to binding classes for Android data binding. A
 * layout id from R.layout is first turned into a dense local number from 1 to 201 by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag against the one string that layout accepts, and either constructs the matching BindingImpl
 * or throws. Ids missing from the table give null, and so does the multi-view overload once its
 * tag check passes. getLayoutId works in the other direction, from a tag string to the R.layout
 * id, through a map built on first use; convertBrIdToString names three binding variable ids, and
 * collectDependencies returns two more mappers.
 */
package com.dorlalio.kfpt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.databinding.ActivityAftersaleDetBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityApplyAftersaleBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityChangeWechatBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityClassGroupBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityCommonRecyclervireBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityCourseServiceBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityCoursesericeChoicemajorBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityDayPracticeBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityDayPracticeChangeChapterBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityDayPracticeChangeTargetBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityDocCenterBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityFeedBackBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityFeedBackDetailBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityGetBookInfoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityGetBookModeBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityGiftServiceBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityGroupCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityHomeCoursevideoMorecourseBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityHomeMorecourseBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityLiveroomNewBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityMeiriyilianReportBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityMyCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOcCourseChoseclassBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOcCourseChoseroundBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOcCourseQueryuserclassBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOcCourseUserpayinfoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOcMyCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOnlinecoursePayresultBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOnlinecourseSearchBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityOrderInfoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityPlaybackRoomBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityResDetailBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityResPayBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallBuyinfoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallChoseSpecificationBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallCouponBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallGoodsdetilsBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallLookmoreBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallPayresultBindingImpl;
import com.dorlalio.kfpt.databinding.ActivitySingleDeviceBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityTikuJiucuoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityTransportInfoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityWodexiaoxiBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqOfflineDetBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqOfflineDetInfoBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqSearchBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqVipPayBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqliveBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqliveOfflineSearchResultBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqliveRoomBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqliveSecondBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqliveServiceBindingImpl;
import com.dorlalio.kfpt.databinding.ActivityXqliveServiceDescBindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShangchengTuijianBindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallCardStyle1BindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallCardStyle2BindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallLookmoreBindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallOrderGoodsInfoBindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallOrderlistBindingImpl;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallPayGoodsInfoBindingImpl;
import com.dorlalio.kfpt.databinding.AdapterXiaoxiTongzhiBindingImpl;
import com.dorlalio.kfpt.databinding.CommonTitleBindingBindingImpl;
import com.dorlalio.kfpt.databinding.DialogConfirmGetBookInfoBindingImpl;
import com.dorlalio.kfpt.databinding.DialogGetgiftResultBindingImpl;
import com.dorlalio.kfpt.databinding.DialogOfflinecourseConfirmCourseclassBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentLearncenter01BindingImpl;
import com.dorlalio.kfpt.databinding.FragmentMineBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveHomeBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveOfflineBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveOfflineContentBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveSecondBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveSecondContentBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveVipBindingImpl;
import com.dorlalio.kfpt.databinding.FragmentXqliveVipContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemChapterPracticeImportantGradeBindingImpl;
import com.dorlalio.kfpt.databinding.ItemClassgroupServiceBindingImpl;
import com.dorlalio.kfpt.databinding.ItemCommonChatviewBindingImpl;
import com.dorlalio.kfpt.databinding.ItemCommonLiveroomWindowBindingImpl;
import com.dorlalio.kfpt.databinding.ItemCouponBindingImpl;
import com.dorlalio.kfpt.databinding.ItemCourseserviceBindingImpl;
import com.dorlalio.kfpt.databinding.ItemCourseserviceChosemajorBindingImpl;
import com.dorlalio.kfpt.databinding.ItemCoursevideoMorecourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemDayPracticeChangeChapterBindingImpl;
import com.dorlalio.kfpt.databinding.ItemDayPracticeQuesNumBindingImpl;
import com.dorlalio.kfpt.databinding.ItemDialogShareRewardsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemFeedbackImageBindingImpl;
import com.dorlalio.kfpt.databinding.ItemGroupCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemGroupRecommendcourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeActivitycourseVerticalBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeAdSingleBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeCoursenavBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeCoursevideoHorizontalBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseRecentliveBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseRecommendcourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseRecommendcourseCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseStyle5BindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeLivecouseRecentliveCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeLivecouseStyle5CourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeNoticeBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomePicturegroupBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomePlantingBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeSearchbarBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeSearchbarMarqueeviewBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeStationnavBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeTextboxBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeTopStyleBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeTopSwitchSpecialBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeVideoBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeVideogoodsFirstpointBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeVideogoodsFirstpointCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeXqliveBindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeXqliveStyle1BindingImpl;
import com.dorlalio.kfpt.databinding.ItemHomeXqliveStyle2BindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterCalendarBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterDayliveBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterDocBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterDocContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterDoccenterContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterLiveBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterMycourse1BindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterMycourse2BindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterMycourseContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterNavBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterRecommendcourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterRecommendcourseContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterRescenterDetailFileBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterTabBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLearncenterTitleBindingImpl;
import com.dorlalio.kfpt.databinding.ItemLivehomeQuestionnaireBindingImpl;
import com.dorlalio.kfpt.databinding.ItemMineMenuBindingImpl;
import com.dorlalio.kfpt.databinding.ItemMineMenuvecticalBindingImpl;
import com.dorlalio.kfpt.databinding.ItemOcCourseChoseclassBindingImpl;
import com.dorlalio.kfpt.databinding.ItemOcCourseChoseroundBindingImpl;
import com.dorlalio.kfpt.databinding.ItemOcCourseUserclassBindingImpl;
import com.dorlalio.kfpt.databinding.ItemOcCourseUserpayinfoBindingImpl;
import com.dorlalio.kfpt.databinding.ItemOcMycourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemQuesCommentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemQuesSecondCommentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemSearchRecommendBindingImpl;
import com.dorlalio.kfpt.databinding.ItemSearchRecommendcourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemSearchRecommendcourseCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeCardBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeMultiGoodsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeNavigationbarBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeNoticeBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomePictureAdvertBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomePlantingBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeSearchbarBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeSingleGoodsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeTopBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShoppingmallCouponBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShoppingmallHistoryGetBookBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShoppingmallOrderCouponBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShoppingmallOrderTabsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShoppingmallSubjectBindingImpl;
import com.dorlalio.kfpt.databinding.ItemShoppingmallTransportBindingImpl;
import com.dorlalio.kfpt.databinding.ItemUserMsgReceiveLikeBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqFullscreenChatBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveBannerBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveStyle1BindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveStyle2BindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeNoticeBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomePlantingBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeSpecialcolumnStyle1BindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeStationnavBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeChatBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeChatPushBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeDocBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeSharebankBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineContentPriceBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetDiscountBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetDiscountContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetDiscountTabsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetEquityBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetEquityBookBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetEquityCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetHotelBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetHotelContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetHotelContentInfoBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetImgtextBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetQuestionBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetQuestionContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetTitleBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetTopBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineTabsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveSecondContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveServiceQuesContentBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveServiceQuesTabBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveVipMoreBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveVipSingleBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveVipTabsBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveroomCourseBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveroomDocBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveroomSharebankOtherBindingImpl;
import com.dorlalio.kfpt.databinding.ItemXqliveroomSharebankTopBindingImpl;
import com.dorlalio.kfpt.databinding.LayoutQuesCommmentBindingImpl;
import com.dorlalio.kfpt.databinding.SearchViewBindingImpl;
import com.dorlalio.kfpt.databinding.SearchViewCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps only static tables and stateless methods, so any two instances answer every call the same
 * way. The tables are filled by static initializers, which run before any method here or in the
 * nested lookup classes can read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts", so no constant may be 0. The numbers run
   * with no gaps up to 201, one per layout, in the alphabetical order of the layout file names.
   * For example, activity_aftersale_det sorts before activity_apply_aftersale.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALEDET = 1;

  private static final int LAYOUT_ACTIVITYAPPLYAFTERSALE = 2;

  private static final int LAYOUT_ACTIVITYCHANGEWECHAT = 3;

  private static final int LAYOUT_ACTIVITYCLASSGROUP = 4;

  private static final int LAYOUT_ACTIVITYCOMMONRECYCLERVIRE = 5;

  private static final int LAYOUT_ACTIVITYCOURSESERVICE = 6;

  private static final int LAYOUT_ACTIVITYCOURSESERICECHOICEMAJOR = 7;

  private static final int LAYOUT_ACTIVITYDAYPRACTICE = 8;

  private static final int LAYOUT_ACTIVITYDAYPRACTICECHANGECHAPTER = 9;

  /**
   * The chain activity_day_practice (8), activity_day_practice_change_chapter (9),
   * activity_day_practice_change_target (10) shows the sort rule: a shorter name that is a prefix
   * of a longer one comes first, and "chapter" sorts before "target".
   */
  private static final int LAYOUT_ACTIVITYDAYPRACTICECHANGETARGET = 10;

  private static final int LAYOUT_ACTIVITYDOCCENTER = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 13;

  private static final int LAYOUT_ACTIVITYGETBOOKINFO = 14;

  private static final int LAYOUT_ACTIVITYGETBOOKMODE = 15;

  private static final int LAYOUT_ACTIVITYGIFTSERVICE = 16;

  private static final int LAYOUT_ACTIVITYGROUPCOURSE = 17;

  private static final int LAYOUT_ACTIVITYHOMECOURSEVIDEOMORECOURSE = 18;

  private static final int LAYOUT_ACTIVITYHOMEMORECOURSE = 19;

  private static final int LAYOUT_ACTIVITYLIVEROOMNEW = 20;

  private static final int LAYOUT_ACTIVITYMEIRIYILIANREPORT = 21;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 22;

  private static final int LAYOUT_ACTIVITYOCCOURSECHOSECLASS = 23;

  private static final int LAYOUT_ACTIVITYOCCOURSECHOSEROUND = 24;

  private static final int LAYOUT_ACTIVITYOCCOURSEQUERYUSERCLASS = 25;

  private static final int LAYOUT_ACTIVITYOCCOURSEUSERPAYINFO = 26;

  private static final int LAYOUT_ACTIVITYOCMYCOURSE = 27;

  private static final int LAYOUT_ACTIVITYONLINECOURSEPAYRESULT = 28;

  private static final int LAYOUT_ACTIVITYONLINECOURSESEARCH = 29;

  private static final int LAYOUT_ACTIVITYORDERINFO = 30;

  private static final int LAYOUT_ACTIVITYPLAYBACKROOM = 31;

  private static final int LAYOUT_ACTIVITYRESDETAIL = 32;

  private static final int LAYOUT_ACTIVITYRESPAY = 33;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLBUYINFO = 34;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLCHOSESPECIFICATION = 35;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLCOUPON = 36;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLGOODSDETILS = 37;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLLOOKMORE = 38;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLPAYRESULT = 39;

  private static final int LAYOUT_ACTIVITYSINGLEDEVICE = 40;

  private static final int LAYOUT_ACTIVITYTIKUJIUCUO = 41;

  private static final int LAYOUT_ACTIVITYTRANSPORTINFO = 42;

  private static final int LAYOUT_ACTIVITYWODEXIAOXI = 43;

  private static final int LAYOUT_ACTIVITYXQOFFLINEDET = 44;

  private static final int LAYOUT_ACTIVITYXQOFFLINEDETINFO = 45;

  private static final int LAYOUT_ACTIVITYXQSEARCH = 46;

  private static final int LAYOUT_ACTIVITYXQVIPPAY = 47;

  /**
   * ACTIVITYXQLIVE is 48, after XQVIPPAY at 47, because the file names are compared with their
   * underscores. "activity_xq_vip_pay" has "_" (code 95) at the position where "activity_xqlive"
   * has "l" (code 108), so the underscore name sorts first.
   */
  private static final int LAYOUT_ACTIVITYXQLIVE = 48;

  private static final int LAYOUT_ACTIVITYXQLIVEOFFLINESEARCHRESULT = 49;

  private static final int LAYOUT_ACTIVITYXQLIVEROOM = 50;

  private static final int LAYOUT_ACTIVITYXQLIVESECOND = 51;

  private static final int LAYOUT_ACTIVITYXQLIVESERVICE = 52;

  private static final int LAYOUT_ACTIVITYXQLIVESERVICEDESC = 53;

  /**
   * Numbers 54 to 61 cover the adapter_ layouts. Because the names are sorted, 53
   * (activity_xqlive_service_desc) is the last activity_ layout and 54
   * (adapter_shangcheng_tuijian) is the first adapter_ one.
   */
  private static final int LAYOUT_ADAPTERSHANGCHENGTUIJIAN = 54;

  private static final int LAYOUT_ADAPTERSHOPPINGMALLCARDSTYLE1 = 55;

  private static final int LAYOUT_ADAPTERSHOPPINGMALLCARDSTYLE2 = 56;

  private static final int LAYOUT_ADAPTERSHOPPINGMALLLOOKMORE = 57;

  private static final int LAYOUT_ADAPTERSHOPPINGMALLORDERGOODSINFO = 58;

  private static final int LAYOUT_ADAPTERSHOPPINGMALLORDERLIST = 59;

  private static final int LAYOUT_ADAPTERSHOPPINGMALLPAYGOODSINFO = 60;

  private static final int LAYOUT_ADAPTERXIAOXITONGZHI = 61;

  /**
   * Only one layout starts with common_, so this constant alone fills the slot between the
   * adapter_ group (ending at 61) and the dialog_ group (63 to 65).
   */
  private static final int LAYOUT_COMMONTITLEBINDING = 62;

  private static final int LAYOUT_DIALOGCONFIRMGETBOOKINFO = 63;

  private static final int LAYOUT_DIALOGGETGIFTRESULT = 64;

  private static final int LAYOUT_DIALOGOFFLINECOURSECONFIRMCOURSECLASS = 65;

  /**
   * The fragment_ layouts take 66 to 74. The digits in fragment_learncenter01 are part of the file
   * name and stay in the constant name.
   */
  private static final int LAYOUT_FRAGMENTLEARNCENTER01 = 66;

  private static final int LAYOUT_FRAGMENTMINE = 67;

  private static final int LAYOUT_FRAGMENTXQLIVEHOME = 68;

  private static final int LAYOUT_FRAGMENTXQLIVEOFFLINE = 69;

  private static final int LAYOUT_FRAGMENTXQLIVEOFFLINECONTENT = 70;

  private static final int LAYOUT_FRAGMENTXQLIVESECOND = 71;

  private static final int LAYOUT_FRAGMENTXQLIVESECONDCONTENT = 72;

  private static final int LAYOUT_FRAGMENTXQLIVEVIP = 73;

  private static final int LAYOUT_FRAGMENTXQLIVEVIPCONTENT = 74;

  /**
   * The item_ layouts take 75 to 198, which is 124 of the 201 numbers.
   */
  private static final int LAYOUT_ITEMCHAPTERPRACTICEIMPORTANTGRADE = 75;

  private static final int LAYOUT_ITEMCLASSGROUPSERVICE = 76;

  private static final int LAYOUT_ITEMCOMMONCHATVIEW = 77;

  private static final int LAYOUT_ITEMCOMMONLIVEROOMWINDOW = 78;

  private static final int LAYOUT_ITEMCOUPON = 79;

  private static final int LAYOUT_ITEMCOURSESERVICE = 80;

  private static final int LAYOUT_ITEMCOURSESERVICECHOSEMAJOR = 81;

  private static final int LAYOUT_ITEMCOURSEVIDEOMORECOURSE = 82;

  private static final int LAYOUT_ITEMDAYPRACTICECHANGECHAPTER = 83;

  private static final int LAYOUT_ITEMDAYPRACTICEQUESNUM = 84;

  private static final int LAYOUT_ITEMDIALOGSHAREREWARDS = 85;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 86;

  private static final int LAYOUT_ITEMGROUPCOURSE = 87;

  private static final int LAYOUT_ITEMGROUPRECOMMENDCOURSE = 88;

  private static final int LAYOUT_ITEMHOMEACTIVITYCOURSEVERTICAL = 89;

  private static final int LAYOUT_ITEMHOMEADSINGLE = 90;

  private static final int LAYOUT_ITEMHOMECOURSE = 91;

  private static final int LAYOUT_ITEMHOMECOURSENAV = 92;

  private static final int LAYOUT_ITEMHOMECOURSEVIDEOHORIZONTAL = 93;

  private static final int LAYOUT_ITEMHOMELIVECOURSERECENTLIVE = 94;

  private static final int LAYOUT_ITEMHOMELIVECOURSERECOMMENDCOURSE = 95;

  private static final int LAYOUT_ITEMHOMELIVECOURSERECOMMENDCOURSECOURSE = 96;

  private static final int LAYOUT_ITEMHOMELIVECOURSESTYLE5 = 97;

  /**
   * LIVECOUSE entries (98, 99) come after the LIVECOURSE entries (94 to 97) because the file names
   * differ in spelling: "livecour" sorts before "livecous" since "r" sorts before "s". The
   * spelling must match exactly across the constant, the lookup put, the tag string and the key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMHOMELIVECOUSERECENTLIVECOURSE = 98;

  private static final int LAYOUT_ITEMHOMELIVECOUSESTYLE5COURSE = 99;

  private static final int LAYOUT_ITEMHOMENOTICE = 100;

  private static final int LAYOUT_ITEMHOMEPICTUREGROUP = 101;

  private static final int LAYOUT_ITEMHOMEPLANTING = 102;

  private static final int LAYOUT_ITEMHOMESEARCHBAR = 103;

  private static final int LAYOUT_ITEMHOMESEARCHBARMARQUEEVIEW = 104;

  private static final int LAYOUT_ITEMHOMESTATIONNAV = 105;

  private static final int LAYOUT_ITEMHOMETEXTBOX = 106;

  private static final int LAYOUT_ITEMHOMETOPSTYLE = 107;

  private static final int LAYOUT_ITEMHOMETOPSWITCHSPECIAL = 108;

  private static final int LAYOUT_ITEMHOMEVIDEO = 109;

  private static final int LAYOUT_ITEMHOMEVIDEOGOODSFIRSTPOINT = 110;

  private static final int LAYOUT_ITEMHOMEVIDEOGOODSFIRSTPOINTCOURSE = 111;

  private static final int LAYOUT_ITEMHOMEXQLIVE = 112;

  private static final int LAYOUT_ITEMHOMEXQLIVESTYLE1 = 113;

  private static final int LAYOUT_ITEMHOMEXQLIVESTYLE2 = 114;

  private static final int LAYOUT_ITEMLEARNCENTERCALENDAR = 115;

  private static final int LAYOUT_ITEMLEARNCENTERDAYLIVE = 116;

  private static final int LAYOUT_ITEMLEARNCENTERDOC = 117;

  private static final int LAYOUT_ITEMLEARNCENTERDOCCONTENT = 118;

  private static final int LAYOUT_ITEMLEARNCENTERDOCCENTERCONTENT = 119;

  private static final int LAYOUT_ITEMLEARNCENTERLIVE = 120;

  /**
   * mycourse1 (121), mycourse2 (122) and mycourse_content (123) follow the character codes "1"
   * (49), "2" (50) and "_" (95), not the meaning of the names.
   */
  private static final int LAYOUT_ITEMLEARNCENTERMYCOURSE1 = 121;

  private static final int LAYOUT_ITEMLEARNCENTERMYCOURSE2 = 122;

  private static final int LAYOUT_ITEMLEARNCENTERMYCOURSECONTENT = 123;

  private static final int LAYOUT_ITEMLEARNCENTERNAV = 124;

  private static final int LAYOUT_ITEMLEARNCENTERRECOMMENDCOURSE = 125;

  private static final int LAYOUT_ITEMLEARNCENTERRECOMMENDCOURSECONTENT = 126;

  private static final int LAYOUT_ITEMLEARNCENTERRESCENTERDETAILFILE = 127;

  private static final int LAYOUT_ITEMLEARNCENTERTAB = 128;

  private static final int LAYOUT_ITEMLEARNCENTERTITLE = 129;

  private static final int LAYOUT_ITEMLIVEHOMEQUESTIONNAIRE = 130;

  private static final int LAYOUT_ITEMMINEMENU = 131;

  private static final int LAYOUT_ITEMMINEMENUVECTICAL = 132;

  private static final int LAYOUT_ITEMOCCOURSECHOSECLASS = 133;

  private static final int LAYOUT_ITEMOCCOURSECHOSEROUND = 134;

  private static final int LAYOUT_ITEMOCCOURSEUSERCLASS = 135;

  private static final int LAYOUT_ITEMOCCOURSEUSERPAYINFO = 136;

  private static final int LAYOUT_ITEMOCMYCOURSE = 137;

  private static final int LAYOUT_ITEMQUESCOMMENT = 138;

  private static final int LAYOUT_ITEMQUESSECONDCOMMENT = 139;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 140;

  private static final int LAYOUT_ITEMSEARCHRECOMMENDCOURSE = 141;

  private static final int LAYOUT_ITEMSEARCHRECOMMENDCOURSECOURSE = 142;

  /**
   * The shopingmall entries (143 to 151) come before shoppingmall (152 onward) because "shopi"
   * sorts before "shopp". The two spellings are separate file names, each with its own number.
   */
  private static final int LAYOUT_ITEMSHOPINGMALLHOMECARD = 143;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMEMULTIGOODS = 144;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMENAVIGATIONBAR = 145;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMENOTICE = 146;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMEPICTUREADVERT = 147;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMEPLANTING = 148;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMESEARCHBAR = 149;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMESINGLEGOODS = 150;

  private static final int LAYOUT_ITEMSHOPINGMALLHOMETOP = 151;

  private static final int LAYOUT_ITEMSHOPPINGMALLCOUPON = 152;

  private static final int LAYOUT_ITEMSHOPPINGMALLHISTORYGETBOOK = 153;

  private static final int LAYOUT_ITEMSHOPPINGMALLORDERCOUPON = 154;

  private static final int LAYOUT_ITEMSHOPPINGMALLORDERTABS = 155;

  private static final int LAYOUT_ITEMSHOPPINGMALLSUBJECT = 156;

  private static final int LAYOUT_ITEMSHOPPINGMALLTRANSPORT = 157;

  private static final int LAYOUT_ITEMUSERMSGRECEIVELIKE = 158;

  /**
   * item_xq_fullscreen_chat (159) sorts before item_xqlive_banner (160), since "_" sorts before
   * "l" after "item_xq". This is the same underscore rule that places activity_xq_vip_pay before
   * activity_xqlive.
   */
  private static final int LAYOUT_ITEMXQFULLSCREENCHAT = 159;

  private static final int LAYOUT_ITEMXQLIVEBANNER = 160;

  private static final int LAYOUT_ITEMXQLIVEHOMELIVE = 161;

  private static final int LAYOUT_ITEMXQLIVEHOMELIVESTYLE1 = 162;

  private static final int LAYOUT_ITEMXQLIVEHOMELIVESTYLE2 = 163;

  private static final int LAYOUT_ITEMXQLIVEHOMENOTICE = 164;

  private static final int LAYOUT_ITEMXQLIVEHOMEPLANTING = 165;

  private static final int LAYOUT_ITEMXQLIVEHOMESPECIALCOLUMNSTYLE1 = 166;

  private static final int LAYOUT_ITEMXQLIVEHOMESTATIONNAV = 167;

  private static final int LAYOUT_ITEMXQLIVELIVEHOMECHAT = 168;

  private static final int LAYOUT_ITEMXQLIVELIVEHOMECHATPUSH = 169;

  private static final int LAYOUT_ITEMXQLIVELIVEHOMEDOC = 170;

  private static final int LAYOUT_ITEMXQLIVELIVEHOMESHAREBANK = 171;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECONTENT = 172;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECONTENTPRICE = 173;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNT = 174;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNTCONTENT = 175;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNTTABS = 176;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITY = 177;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITYBOOK = 178;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITYCOURSE = 179;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTEL = 180;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTELCONTENT = 181;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTELCONTENTINFO = 182;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETIMGTEXT = 183;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETQUESTION = 184;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETQUESTIONCONTENT = 185;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETTITLE = 186;

  private static final int LAYOUT_ITEMXQLIVEOFFLINECOURSEDETTOP = 187;

  private static final int LAYOUT_ITEMXQLIVEOFFLINETABS = 188;

  private static final int LAYOUT_ITEMXQLIVESECONDCONTENT = 189;

  private static final int LAYOUT_ITEMXQLIVESERVICEQUESCONTENT = 190;

  private static final int LAYOUT_ITEMXQLIVESERVICEQUESTAB = 191;

  private static final int LAYOUT_ITEMXQLIVEVIPMORE = 192;

  private static final int LAYOUT_ITEMXQLIVEVIPSINGLE = 193;

  private static final int LAYOUT_ITEMXQLIVEVIPTABS = 194;

  /**
   * item_xqliveroom_course (195) follows item_xqlive_vip_tabs (194): at the character after
   * "item_xqlive", "_" sorts before "r", so every item_xqlive_ layout comes before every
   * item_xqliveroom_ layout.
   */
  private static final int LAYOUT_ITEMXQLIVEROOMCOURSE = 195;

  private static final int LAYOUT_ITEMXQLIVEROOMDOC = 196;

  private static final int LAYOUT_ITEMXQLIVEROOMSHAREBANKOTHER = 197;

  private static final int LAYOUT_ITEMXQLIVEROOMSHAREBANKTOP = 198;

  /**
   * Numbers 199 to 201 are the layouts whose names start with letters after "i":
   * layout_ques_commment, then search_view and search_view_course. The triple "m" is part of the
   * file name and repeats in the constant, the tag and the class name.
   */
  private static final int LAYOUT_LAYOUTQUESCOMMMENT = 199;

  private static final int LAYOUT_SEARCHVIEW = 200;

  /**
   * 201 is the highest local number. It equals the count of layouts, the capacity passed to both
   * lookup tables, and the number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_SEARCHVIEWCOURSE = 201;

  /**
   * Sized for the 201 entries put below. Keys are R.layout resource ids and values are the local
   * LAYOUT_ numbers. The table is filled once in the static block and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // Each put pairs one resource id with one LAYOUT_ constant. A layout is handled only if it has
    // all four of these, spelled alike: a constant, a put here, a case in getDataBinder, and a key
    // in InnerLayoutIdLookup. After this line,
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_aftersale_det) returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aftersale_det, LAYOUT_ACTIVITYAFTERSALEDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_aftersale, LAYOUT_ACTIVITYAPPLYAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_wechat, LAYOUT_ACTIVITYCHANGEWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_group, LAYOUT_ACTIVITYCLASSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_recyclervire, LAYOUT_ACTIVITYCOMMONRECYCLERVIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_service, LAYOUT_ACTIVITYCOURSESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courseserice_choicemajor, LAYOUT_ACTIVITYCOURSESERICECHOICEMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_practice, LAYOUT_ACTIVITYDAYPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_practice_change_chapter, LAYOUT_ACTIVITYDAYPRACTICECHANGECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_practice_change_target, LAYOUT_ACTIVITYDAYPRACTICECHANGETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_center, LAYOUT_ACTIVITYDOCCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_book_info, LAYOUT_ACTIVITYGETBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_book_mode, LAYOUT_ACTIVITYGETBOOKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_service, LAYOUT_ACTIVITYGIFTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_course, LAYOUT_ACTIVITYGROUPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_coursevideo_morecourse, LAYOUT_ACTIVITYHOMECOURSEVIDEOMORECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_morecourse, LAYOUT_ACTIVITYHOMEMORECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liveroom_new, LAYOUT_ACTIVITYLIVEROOMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meiriyilian_report, LAYOUT_ACTIVITYMEIRIYILIANREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oc_course_choseclass, LAYOUT_ACTIVITYOCCOURSECHOSECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oc_course_choseround, LAYOUT_ACTIVITYOCCOURSECHOSEROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oc_course_queryuserclass, LAYOUT_ACTIVITYOCCOURSEQUERYUSERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oc_course_userpayinfo, LAYOUT_ACTIVITYOCCOURSEUSERPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oc_my_course, LAYOUT_ACTIVITYOCMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlinecourse_payresult, LAYOUT_ACTIVITYONLINECOURSEPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlinecourse_search, LAYOUT_ACTIVITYONLINECOURSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_info, LAYOUT_ACTIVITYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playback_room, LAYOUT_ACTIVITYPLAYBACKROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_res_detail, LAYOUT_ACTIVITYRESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_res_pay, LAYOUT_ACTIVITYRESPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppingmall_buyinfo, LAYOUT_ACTIVITYSHOPPINGMALLBUYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppingmall_chose_specification, LAYOUT_ACTIVITYSHOPPINGMALLCHOSESPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppingmall_coupon, LAYOUT_ACTIVITYSHOPPINGMALLCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppingmall_goodsdetils, LAYOUT_ACTIVITYSHOPPINGMALLGOODSDETILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppingmall_lookmore, LAYOUT_ACTIVITYSHOPPINGMALLLOOKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppingmall_payresult, LAYOUT_ACTIVITYSHOPPINGMALLPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_device, LAYOUT_ACTIVITYSINGLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tiku_jiucuo, LAYOUT_ACTIVITYTIKUJIUCUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transport_info, LAYOUT_ACTIVITYTRANSPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wodexiaoxi, LAYOUT_ACTIVITYWODEXIAOXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xq_offline_det, LAYOUT_ACTIVITYXQOFFLINEDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xq_offline_det_info, LAYOUT_ACTIVITYXQOFFLINEDETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xq_search, LAYOUT_ACTIVITYXQSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xq_vip_pay, LAYOUT_ACTIVITYXQVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xqlive, LAYOUT_ACTIVITYXQLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xqlive_offline_search_result, LAYOUT_ACTIVITYXQLIVEOFFLINESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xqlive_room, LAYOUT_ACTIVITYXQLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xqlive_second, LAYOUT_ACTIVITYXQLIVESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xqlive_service, LAYOUT_ACTIVITYXQLIVESERVICE);
    // This is the last activity_ entry (53). A second put with the same resource id would silently
    // replace the earlier local number, so every id here must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xqlive_service_desc, LAYOUT_ACTIVITYXQLIVESERVICEDESC);
    // The adapter_ puts start here. The prefix of a file name has no effect on handling: adapter,
    // dialog, fragment and item layouts all go through the same lookup and tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shangcheng_tuijian, LAYOUT_ADAPTERSHANGCHENGTUIJIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shoppingmall_card_style1, LAYOUT_ADAPTERSHOPPINGMALLCARDSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shoppingmall_card_style2, LAYOUT_ADAPTERSHOPPINGMALLCARDSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shoppingmall_lookmore, LAYOUT_ADAPTERSHOPPINGMALLLOOKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shoppingmall_order_goods_info, LAYOUT_ADAPTERSHOPPINGMALLORDERGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shoppingmall_orderlist, LAYOUT_ADAPTERSHOPPINGMALLORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shoppingmall_pay_goods_info, LAYOUT_ADAPTERSHOPPINGMALLPAYGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_xiaoxi_tongzhi, LAYOUT_ADAPTERXIAOXITONGZHI);
    // After this put, get(R.layout.common_title_binding) returns 62. Its case later builds a class
    // whose name repeats "Binding".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_binding, LAYOUT_COMMONTITLEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_get_book_info, LAYOUT_DIALOGCONFIRMGETBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getgift_result, LAYOUT_DIALOGGETGIFTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offlinecourse_confirm_courseclass, LAYOUT_DIALOGOFFLINECOURSECONFIRMCOURSECLASS);
    // After this put, get(R.layout.fragment_learncenter01) returns 66, the first of the fragment_
    // numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learncenter01, LAYOUT_FRAGMENTLEARNCENTER01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_home, LAYOUT_FRAGMENTXQLIVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_offline, LAYOUT_FRAGMENTXQLIVEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_offline_content, LAYOUT_FRAGMENTXQLIVEOFFLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_second, LAYOUT_FRAGMENTXQLIVESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_second_content, LAYOUT_FRAGMENTXQLIVESECONDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_vip, LAYOUT_FRAGMENTXQLIVEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xqlive_vip_content, LAYOUT_FRAGMENTXQLIVEVIPCONTENT);
    // The first item_ put. From here to the put for 198, every line maps an item_ layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_practice_important_grade, LAYOUT_ITEMCHAPTERPRACTICEIMPORTANTGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classgroup_service, LAYOUT_ITEMCLASSGROUPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_chatview, LAYOUT_ITEMCOMMONCHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_liveroom_window, LAYOUT_ITEMCOMMONLIVEROOMWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_courseservice, LAYOUT_ITEMCOURSESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_courseservice_chosemajor, LAYOUT_ITEMCOURSESERVICECHOSEMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coursevideo_morecourse, LAYOUT_ITEMCOURSEVIDEOMORECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_practice_change_chapter, LAYOUT_ITEMDAYPRACTICECHANGECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_practice_ques_num, LAYOUT_ITEMDAYPRACTICEQUESNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_share_rewards, LAYOUT_ITEMDIALOGSHAREREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_course, LAYOUT_ITEMGROUPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_recommendcourse, LAYOUT_ITEMGROUPRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_activitycourse_vertical, LAYOUT_ITEMHOMEACTIVITYCOURSEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ad_single, LAYOUT_ITEMHOMEADSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_course, LAYOUT_ITEMHOMECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_coursenav, LAYOUT_ITEMHOMECOURSENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_coursevideo_horizontal, LAYOUT_ITEMHOMECOURSEVIDEOHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_livecourse_recentlive, LAYOUT_ITEMHOMELIVECOURSERECENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_livecourse_recommendcourse, LAYOUT_ITEMHOMELIVECOURSERECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_livecourse_recommendcourse_course, LAYOUT_ITEMHOMELIVECOURSERECOMMENDCOURSECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_livecourse_style5, LAYOUT_ITEMHOMELIVECOURSESTYLE5);
    // The livecouse file names keep their own spelling here. A put keyed by a livecourse id
    // instead would send this layout's views to a different case and tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_livecouse_recentlive_course, LAYOUT_ITEMHOMELIVECOUSERECENTLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_livecouse_style5_course, LAYOUT_ITEMHOMELIVECOUSESTYLE5COURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_notice, LAYOUT_ITEMHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_picturegroup, LAYOUT_ITEMHOMEPICTUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_planting, LAYOUT_ITEMHOMEPLANTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_searchbar, LAYOUT_ITEMHOMESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_searchbar_marqueeview, LAYOUT_ITEMHOMESEARCHBARMARQUEEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_stationnav, LAYOUT_ITEMHOMESTATIONNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_textbox, LAYOUT_ITEMHOMETEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_style, LAYOUT_ITEMHOMETOPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_switch_special, LAYOUT_ITEMHOMETOPSWITCHSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_video, LAYOUT_ITEMHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_videogoods_firstpoint, LAYOUT_ITEMHOMEVIDEOGOODSFIRSTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_videogoods_firstpoint_course, LAYOUT_ITEMHOMEVIDEOGOODSFIRSTPOINTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_xqlive, LAYOUT_ITEMHOMEXQLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_xqlive_style1, LAYOUT_ITEMHOMEXQLIVESTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_xqlive_style2, LAYOUT_ITEMHOMEXQLIVESTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_calendar, LAYOUT_ITEMLEARNCENTERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_daylive, LAYOUT_ITEMLEARNCENTERDAYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_doc, LAYOUT_ITEMLEARNCENTERDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_doc_content, LAYOUT_ITEMLEARNCENTERDOCCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_doccenter_content, LAYOUT_ITEMLEARNCENTERDOCCENTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_live, LAYOUT_ITEMLEARNCENTERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_mycourse1, LAYOUT_ITEMLEARNCENTERMYCOURSE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_mycourse2, LAYOUT_ITEMLEARNCENTERMYCOURSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_mycourse_content, LAYOUT_ITEMLEARNCENTERMYCOURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_nav, LAYOUT_ITEMLEARNCENTERNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_recommendcourse, LAYOUT_ITEMLEARNCENTERRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_recommendcourse_content, LAYOUT_ITEMLEARNCENTERRECOMMENDCOURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_rescenter_detail_file, LAYOUT_ITEMLEARNCENTERRESCENTERDETAILFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_tab, LAYOUT_ITEMLEARNCENTERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learncenter_title, LAYOUT_ITEMLEARNCENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livehome_questionnaire, LAYOUT_ITEMLIVEHOMEQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_menu, LAYOUT_ITEMMINEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_menuvectical, LAYOUT_ITEMMINEMENUVECTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oc_course_choseclass, LAYOUT_ITEMOCCOURSECHOSECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oc_course_choseround, LAYOUT_ITEMOCCOURSECHOSEROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oc_course_userclass, LAYOUT_ITEMOCCOURSEUSERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oc_course_userpayinfo, LAYOUT_ITEMOCCOURSEUSERPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oc_mycourse, LAYOUT_ITEMOCMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ques_comment, LAYOUT_ITEMQUESCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ques_second_comment, LAYOUT_ITEMQUESSECONDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommendcourse, LAYOUT_ITEMSEARCHRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommendcourse_course, LAYOUT_ITEMSEARCHRECOMMENDCOURSECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_card, LAYOUT_ITEMSHOPINGMALLHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_multi_goods, LAYOUT_ITEMSHOPINGMALLHOMEMULTIGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_navigationbar, LAYOUT_ITEMSHOPINGMALLHOMENAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_notice, LAYOUT_ITEMSHOPINGMALLHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_picture_advert, LAYOUT_ITEMSHOPINGMALLHOMEPICTUREADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_planting, LAYOUT_ITEMSHOPINGMALLHOMEPLANTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_searchbar, LAYOUT_ITEMSHOPINGMALLHOMESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_single_goods, LAYOUT_ITEMSHOPINGMALLHOMESINGLEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopingmall_home_top, LAYOUT_ITEMSHOPINGMALLHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoppingmall_coupon, LAYOUT_ITEMSHOPPINGMALLCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoppingmall_history_get_book, LAYOUT_ITEMSHOPPINGMALLHISTORYGETBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoppingmall_order_coupon, LAYOUT_ITEMSHOPPINGMALLORDERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoppingmall_order_tabs, LAYOUT_ITEMSHOPPINGMALLORDERTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoppingmall_subject, LAYOUT_ITEMSHOPPINGMALLSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoppingmall_transport, LAYOUT_ITEMSHOPPINGMALLTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_msg_receive_like, LAYOUT_ITEMUSERMSGRECEIVELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xq_fullscreen_chat, LAYOUT_ITEMXQFULLSCREENCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_banner, LAYOUT_ITEMXQLIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_live, LAYOUT_ITEMXQLIVEHOMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_live_style1, LAYOUT_ITEMXQLIVEHOMELIVESTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_live_style2, LAYOUT_ITEMXQLIVEHOMELIVESTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_notice, LAYOUT_ITEMXQLIVEHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_planting, LAYOUT_ITEMXQLIVEHOMEPLANTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_specialcolumn_style1, LAYOUT_ITEMXQLIVEHOMESPECIALCOLUMNSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_home_stationnav, LAYOUT_ITEMXQLIVEHOMESTATIONNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_livehome_chat, LAYOUT_ITEMXQLIVELIVEHOMECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_livehome_chat_push, LAYOUT_ITEMXQLIVELIVEHOMECHATPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_livehome_doc, LAYOUT_ITEMXQLIVELIVEHOMEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_livehome_sharebank, LAYOUT_ITEMXQLIVELIVEHOMESHAREBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_content, LAYOUT_ITEMXQLIVEOFFLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_content_price, LAYOUT_ITEMXQLIVEOFFLINECONTENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_discount, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_discount_content, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_discount_tabs, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_equity, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_equity_book, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_equity_course, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_hotel, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_hotel_content, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_hotel_content_info, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTELCONTENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_imgtext, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETIMGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_question, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_question_content, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETQUESTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_title, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_course_det_top, LAYOUT_ITEMXQLIVEOFFLINECOURSEDETTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_offline_tabs, LAYOUT_ITEMXQLIVEOFFLINETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_second_content, LAYOUT_ITEMXQLIVESECONDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_service_ques_content, LAYOUT_ITEMXQLIVESERVICEQUESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_service_ques_tab, LAYOUT_ITEMXQLIVESERVICEQUESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_vip_more, LAYOUT_ITEMXQLIVEVIPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_vip_single, LAYOUT_ITEMXQLIVEVIPSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqlive_vip_tabs, LAYOUT_ITEMXQLIVEVIPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqliveroom_course, LAYOUT_ITEMXQLIVEROOMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqliveroom_doc, LAYOUT_ITEMXQLIVEROOMDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqliveroom_sharebank_other, LAYOUT_ITEMXQLIVEROOMSHAREBANKOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xqliveroom_sharebank_top, LAYOUT_ITEMXQLIVEROOMSHAREBANKTOP);
    // After this put, get(R.layout.layout_ques_commment) returns 199.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ques_commment, LAYOUT_LAYOUTQUESCOMMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_view, LAYOUT_SEARCHVIEW);
    // This is the final put; the table now holds exactly 201 entries, with values 1 to 201 and
    // none repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_view_course, LAYOUT_SEARCHVIEWCOURSE);
  }

  /**
   * Builds the binding for a single-root layout in three steps: R.layout id to local number, root
   * tag check, then a new BindingImpl. It returns null for an id this class does not know. It
   * throws RuntimeException when a known layout's root has no tag, and IllegalArgumentException
   * when the tag is any other value than the one expected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that was never put, and that 0 is how layouts handled
    // elsewhere reach the final return null. For example, R.layout.fragment_mine gives 67, while
    // an id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table. A view without a tag that comes with an
      // unknown id therefore returns null instead of failing.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check sits before the switch, so it applies to all 201 cases alike. It throws a
        // plain RuntimeException, unlike the IllegalArgumentException that each case throws for a
        // non-null wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 201 constants and no default. INTERNAL_LAYOUT_ID_LOOKUP
      // holds only those constants, so every positive value reaches a case, and every case either
      // returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFTERSALEDET: {
          // The comparison is exact String equality, called on the literal so it cannot throw even
          // for non-String tags. The only accepted tag is "layout/" plus the file name plus "_0".
          // A tag of "layout/activity_aftersale_det_0" builds the binding, while
          // "layout/activity_aftersale_det_1" or a non-String object falls through to the throw.
          if ("layout/activity_aftersale_det_0".equals(tag)) {
            // The component and the view are passed straight to the binding constructor. Each call
            // makes a new binding object; this method keeps no cache.
            return new ActivityAftersaleDetBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, which calls its
          // toString(). A mismatched tag, including a non-String object, therefore appears in the
          // error text.
          throw new IllegalArgumentException("The tag for activity_aftersale_det is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYAFTERSALE: {
          if ("layout/activity_apply_aftersale_0".equals(tag)) {
            return new ActivityApplyAftersaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_aftersale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEWECHAT: {
          if ("layout/activity_change_wechat_0".equals(tag)) {
            return new ActivityChangeWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSGROUP: {
          if ("layout/activity_class_group_0".equals(tag)) {
            return new ActivityClassGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONRECYCLERVIRE: {
          if ("layout/activity_common_recyclervire_0".equals(tag)) {
            return new ActivityCommonRecyclervireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_recyclervire is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESERVICE: {
          if ("layout/activity_course_service_0".equals(tag)) {
            return new ActivityCourseServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESERICECHOICEMAJOR: {
          if ("layout/activity_courseserice_choicemajor_0".equals(tag)) {
            return new ActivityCoursesericeChoicemajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courseserice_choicemajor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYPRACTICE: {
          if ("layout/activity_day_practice_0".equals(tag)) {
            return new ActivityDayPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYPRACTICECHANGECHAPTER: {
          if ("layout/activity_day_practice_change_chapter_0".equals(tag)) {
            return new ActivityDayPracticeChangeChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_practice_change_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYPRACTICECHANGETARGET: {
          if ("layout/activity_day_practice_change_target_0".equals(tag)) {
            return new ActivityDayPracticeChangeTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_practice_change_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCCENTER: {
          if ("layout/activity_doc_center_0".equals(tag)) {
            return new ActivityDocCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            // The exact match tells "layout/activity_feed_back_0" apart from
            // "layout/activity_feed_back_detail_0", because the "_0" suffix follows directly after
            // "back" only in this tag.
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
          if ("layout/activity_feed_back_detail_0".equals(tag)) {
            return new ActivityFeedBackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETBOOKINFO: {
          if ("layout/activity_get_book_info_0".equals(tag)) {
            return new ActivityGetBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETBOOKMODE: {
          if ("layout/activity_get_book_mode_0".equals(tag)) {
            return new ActivityGetBookModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_book_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTSERVICE: {
          if ("layout/activity_gift_service_0".equals(tag)) {
            return new ActivityGiftServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCOURSE: {
          if ("layout/activity_group_course_0".equals(tag)) {
            return new ActivityGroupCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECOURSEVIDEOMORECOURSE: {
          if ("layout/activity_home_coursevideo_morecourse_0".equals(tag)) {
            return new ActivityHomeCoursevideoMorecourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_coursevideo_morecourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMORECOURSE: {
          if ("layout/activity_home_morecourse_0".equals(tag)) {
            return new ActivityHomeMorecourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_morecourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEROOMNEW: {
          if ("layout/activity_liveroom_new_0".equals(tag)) {
            return new ActivityLiveroomNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveroom_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEIRIYILIANREPORT: {
          if ("layout/activity_meiriyilian_report_0".equals(tag)) {
            return new ActivityMeiriyilianReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meiriyilian_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSE: {
          if ("layout/activity_my_course_0".equals(tag)) {
            return new ActivityMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCCOURSECHOSECLASS: {
          if ("layout/activity_oc_course_choseclass_0".equals(tag)) {
            return new ActivityOcCourseChoseclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oc_course_choseclass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCCOURSECHOSEROUND: {
          if ("layout/activity_oc_course_choseround_0".equals(tag)) {
            return new ActivityOcCourseChoseroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oc_course_choseround is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCCOURSEQUERYUSERCLASS: {
          if ("layout/activity_oc_course_queryuserclass_0".equals(tag)) {
            return new ActivityOcCourseQueryuserclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oc_course_queryuserclass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCCOURSEUSERPAYINFO: {
          if ("layout/activity_oc_course_userpayinfo_0".equals(tag)) {
            return new ActivityOcCourseUserpayinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oc_course_userpayinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCMYCOURSE: {
          if ("layout/activity_oc_my_course_0".equals(tag)) {
            return new ActivityOcMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oc_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECOURSEPAYRESULT: {
          if ("layout/activity_onlinecourse_payresult_0".equals(tag)) {
            return new ActivityOnlinecoursePayresultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlinecourse_payresult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECOURSESEARCH: {
          if ("layout/activity_onlinecourse_search_0".equals(tag)) {
            return new ActivityOnlinecourseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlinecourse_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERINFO: {
          if ("layout/activity_order_info_0".equals(tag)) {
            return new ActivityOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYBACKROOM: {
          if ("layout/activity_playback_room_0".equals(tag)) {
            return new ActivityPlaybackRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playback_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESDETAIL: {
          if ("layout/activity_res_detail_0".equals(tag)) {
            return new ActivityResDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_res_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPAY: {
          if ("layout/activity_res_pay_0".equals(tag)) {
            return new ActivityResPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_res_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLBUYINFO: {
          if ("layout/activity_shoppingmall_buyinfo_0".equals(tag)) {
            return new ActivityShoppingmallBuyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppingmall_buyinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLCHOSESPECIFICATION: {
          if ("layout/activity_shoppingmall_chose_specification_0".equals(tag)) {
            return new ActivityShoppingmallChoseSpecificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppingmall_chose_specification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLCOUPON: {
          if ("layout/activity_shoppingmall_coupon_0".equals(tag)) {
            return new ActivityShoppingmallCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppingmall_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLGOODSDETILS: {
          if ("layout/activity_shoppingmall_goodsdetils_0".equals(tag)) {
            return new ActivityShoppingmallGoodsdetilsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppingmall_goodsdetils is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLLOOKMORE: {
          if ("layout/activity_shoppingmall_lookmore_0".equals(tag)) {
            return new ActivityShoppingmallLookmoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppingmall_lookmore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLPAYRESULT: {
          if ("layout/activity_shoppingmall_payresult_0".equals(tag)) {
            return new ActivityShoppingmallPayresultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppingmall_payresult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEDEVICE: {
          if ("layout/activity_single_device_0".equals(tag)) {
            return new ActivitySingleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIKUJIUCUO: {
          if ("layout/activity_tiku_jiucuo_0".equals(tag)) {
            return new ActivityTikuJiucuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tiku_jiucuo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTINFO: {
          if ("layout/activity_transport_info_0".equals(tag)) {
            return new ActivityTransportInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWODEXIAOXI: {
          if ("layout/activity_wodexiaoxi_0".equals(tag)) {
            return new ActivityWodexiaoxiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wodexiaoxi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQOFFLINEDET: {
          if ("layout/activity_xq_offline_det_0".equals(tag)) {
            // Tags for activity_xq_offline_det and activity_xq_offline_det_info share everything
            // up to "det". Only the string that ends in "det_0" reaches this constructor;
            // "det_info_0" belongs to case 45.
            return new ActivityXqOfflineDetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xq_offline_det is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQOFFLINEDETINFO: {
          if ("layout/activity_xq_offline_det_info_0".equals(tag)) {
            return new ActivityXqOfflineDetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xq_offline_det_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQSEARCH: {
          if ("layout/activity_xq_search_0".equals(tag)) {
            return new ActivityXqSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xq_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQVIPPAY: {
          if ("layout/activity_xq_vip_pay_0".equals(tag)) {
            return new ActivityXqVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xq_vip_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQLIVE: {
          // Exact matching matters here: tags for activity_xqlive_room, activity_xqlive_second and
          // the other activity_xqlive_ layouts start with the same text but are different strings,
          // so none of them builds ActivityXqliveBindingImpl.
          if ("layout/activity_xqlive_0".equals(tag)) {
            return new ActivityXqliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xqlive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQLIVEOFFLINESEARCHRESULT: {
          if ("layout/activity_xqlive_offline_search_result_0".equals(tag)) {
            return new ActivityXqliveOfflineSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xqlive_offline_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQLIVEROOM: {
          if ("layout/activity_xqlive_room_0".equals(tag)) {
            return new ActivityXqliveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xqlive_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQLIVESECOND: {
          if ("layout/activity_xqlive_second_0".equals(tag)) {
            return new ActivityXqliveSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xqlive_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQLIVESERVICE: {
          if ("layout/activity_xqlive_service_0".equals(tag)) {
            return new ActivityXqliveServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xqlive_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXQLIVESERVICEDESC: {
          if ("layout/activity_xqlive_service_desc_0".equals(tag)) {
            return new ActivityXqliveServiceDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xqlive_service_desc is invalid. Received: " + tag);
        }
        // The first adapter_ case. Handling is identical to the activity cases: the prefix decides
        // only the number and the strings, not the logic.
        case  LAYOUT_ADAPTERSHANGCHENGTUIJIAN: {
          if ("layout/adapter_shangcheng_tuijian_0".equals(tag)) {
            return new AdapterShangchengTuijianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shangcheng_tuijian is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSHOPPINGMALLCARDSTYLE1: {
          if ("layout/adapter_shoppingmall_card_style1_0".equals(tag)) {
            return new AdapterShoppingmallCardStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shoppingmall_card_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSHOPPINGMALLCARDSTYLE2: {
          if ("layout/adapter_shoppingmall_card_style2_0".equals(tag)) {
            return new AdapterShoppingmallCardStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shoppingmall_card_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSHOPPINGMALLLOOKMORE: {
          if ("layout/adapter_shoppingmall_lookmore_0".equals(tag)) {
            return new AdapterShoppingmallLookmoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shoppingmall_lookmore is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSHOPPINGMALLORDERGOODSINFO: {
          if ("layout/adapter_shoppingmall_order_goods_info_0".equals(tag)) {
            return new AdapterShoppingmallOrderGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shoppingmall_order_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSHOPPINGMALLORDERLIST: {
          if ("layout/adapter_shoppingmall_orderlist_0".equals(tag)) {
            return new AdapterShoppingmallOrderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shoppingmall_orderlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSHOPPINGMALLPAYGOODSINFO: {
          if ("layout/adapter_shoppingmall_pay_goods_info_0".equals(tag)) {
            return new AdapterShoppingmallPayGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_shoppingmall_pay_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERXIAOXITONGZHI: {
          if ("layout/adapter_xiaoxi_tongzhi_0".equals(tag)) {
            return new AdapterXiaoxiTongzhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_xiaoxi_tongzhi is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLEBINDING: {
          if ("layout/common_title_binding_0".equals(tag)) {
            // The class name is the file name in camel case followed by "BindingImpl". Because the
            // file name already ends in "binding", the class name contains "Binding" twice.
            return new CommonTitleBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMGETBOOKINFO: {
          if ("layout/dialog_confirm_get_book_info_0".equals(tag)) {
            return new DialogConfirmGetBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_get_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETGIFTRESULT: {
          if ("layout/dialog_getgift_result_0".equals(tag)) {
            return new DialogGetgiftResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_getgift_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINECOURSECONFIRMCOURSECLASS: {
          if ("layout/dialog_offlinecourse_confirm_courseclass_0".equals(tag)) {
            return new DialogOfflinecourseConfirmCourseclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offlinecourse_confirm_courseclass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNCENTER01: {
          if ("layout/fragment_learncenter01_0".equals(tag)) {
            // For fragment_learncenter01 the digits stay in both the tag string and the class
            // name: the tag must be "layout/fragment_learncenter01_0", with "_0" after the "01".
            return new FragmentLearncenter01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learncenter01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVEHOME: {
          if ("layout/fragment_xqlive_home_0".equals(tag)) {
            return new FragmentXqliveHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVEOFFLINE: {
          if ("layout/fragment_xqlive_offline_0".equals(tag)) {
            // "layout/fragment_xqlive_offline_0" and "layout/fragment_xqlive_offline_content_0"
            // are distinct strings. A content view passed with the offline layout id would throw
            // here and would not be built as the content binding.
            return new FragmentXqliveOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVEOFFLINECONTENT: {
          if ("layout/fragment_xqlive_offline_content_0".equals(tag)) {
            return new FragmentXqliveOfflineContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_offline_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVESECOND: {
          if ("layout/fragment_xqlive_second_0".equals(tag)) {
            return new FragmentXqliveSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVESECONDCONTENT: {
          if ("layout/fragment_xqlive_second_content_0".equals(tag)) {
            return new FragmentXqliveSecondContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_second_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVEVIP: {
          if ("layout/fragment_xqlive_vip_0".equals(tag)) {
            return new FragmentXqliveVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXQLIVEVIPCONTENT: {
          if ("layout/fragment_xqlive_vip_content_0".equals(tag)) {
            return new FragmentXqliveVipContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xqlive_vip_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERPRACTICEIMPORTANTGRADE: {
          if ("layout/item_chapter_practice_important_grade_0".equals(tag)) {
            return new ItemChapterPracticeImportantGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_practice_important_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSGROUPSERVICE: {
          if ("layout/item_classgroup_service_0".equals(tag)) {
            return new ItemClassgroupServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classgroup_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCHATVIEW: {
          if ("layout/item_common_chatview_0".equals(tag)) {
            return new ItemCommonChatviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_chatview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLIVEROOMWINDOW: {
          if ("layout/item_common_liveroom_window_0".equals(tag)) {
            return new ItemCommonLiveroomWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_liveroom_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESERVICE: {
          if ("layout/item_courseservice_0".equals(tag)) {
            return new ItemCourseserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_courseservice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESERVICECHOSEMAJOR: {
          // The layout id decides the case and the tag only confirms it. If
          // item_courseservice_chosemajor's id comes with the tag "layout/item_courseservice_0",
          // this case throws; it does not build ItemCourseserviceBindingImpl.
          if ("layout/item_courseservice_chosemajor_0".equals(tag)) {
            return new ItemCourseserviceChosemajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_courseservice_chosemajor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEVIDEOMORECOURSE: {
          if ("layout/item_coursevideo_morecourse_0".equals(tag)) {
            return new ItemCoursevideoMorecourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coursevideo_morecourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYPRACTICECHANGECHAPTER: {
          if ("layout/item_day_practice_change_chapter_0".equals(tag)) {
            return new ItemDayPracticeChangeChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_practice_change_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYPRACTICEQUESNUM: {
          if ("layout/item_day_practice_ques_num_0".equals(tag)) {
            return new ItemDayPracticeQuesNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_practice_ques_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSHAREREWARDS: {
          if ("layout/item_dialog_share_rewards_0".equals(tag)) {
            return new ItemDialogShareRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_share_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGE: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ItemFeedbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCOURSE: {
          if ("layout/item_group_course_0".equals(tag)) {
            return new ItemGroupCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPRECOMMENDCOURSE: {
          if ("layout/item_group_recommendcourse_0".equals(tag)) {
            return new ItemGroupRecommendcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_recommendcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEACTIVITYCOURSEVERTICAL: {
          if ("layout/item_home_activitycourse_vertical_0".equals(tag)) {
            return new ItemHomeActivitycourseVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_activitycourse_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEADSINGLE: {
          if ("layout/item_home_ad_single_0".equals(tag)) {
            return new ItemHomeAdSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ad_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOURSE: {
          if ("layout/item_home_course_0".equals(tag)) {
            return new ItemHomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOURSENAV: {
          if ("layout/item_home_coursenav_0".equals(tag)) {
            return new ItemHomeCoursenavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_coursenav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOURSEVIDEOHORIZONTAL: {
          if ("layout/item_home_coursevideo_horizontal_0".equals(tag)) {
            return new ItemHomeCoursevideoHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_coursevideo_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVECOURSERECENTLIVE: {
          if ("layout/item_home_livecourse_recentlive_0".equals(tag)) {
            return new ItemHomeLivecourseRecentliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_livecourse_recentlive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVECOURSERECOMMENDCOURSE: {
          if ("layout/item_home_livecourse_recommendcourse_0".equals(tag)) {
            return new ItemHomeLivecourseRecommendcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_livecourse_recommendcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVECOURSERECOMMENDCOURSECOURSE: {
          if ("layout/item_home_livecourse_recommendcourse_course_0".equals(tag)) {
            return new ItemHomeLivecourseRecommendcourseCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_livecourse_recommendcourse_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVECOURSESTYLE5: {
          if ("layout/item_home_livecourse_style5_0".equals(tag)) {
            return new ItemHomeLivecourseStyle5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_livecourse_style5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVECOUSERECENTLIVECOURSE: {
          // The livecouse spelling appears in the tag literal, in the constant above and in the
          // class name. All of them must match the file name, or this case throws for every view.
          if ("layout/item_home_livecouse_recentlive_course_0".equals(tag)) {
            return new ItemHomeLivecouseRecentliveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_livecouse_recentlive_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVECOUSESTYLE5COURSE: {
          if ("layout/item_home_livecouse_style5_course_0".equals(tag)) {
            return new ItemHomeLivecouseStyle5CourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_livecouse_style5_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENOTICE: {
          if ("layout/item_home_notice_0".equals(tag)) {
            return new ItemHomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPICTUREGROUP: {
          if ("layout/item_home_picturegroup_0".equals(tag)) {
            return new ItemHomePicturegroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_picturegroup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPLANTING: {
          if ("layout/item_home_planting_0".equals(tag)) {
            return new ItemHomePlantingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_planting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESEARCHBAR: {
          if ("layout/item_home_searchbar_0".equals(tag)) {
            return new ItemHomeSearchbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_searchbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESEARCHBARMARQUEEVIEW: {
          // The marqueeview layout has its own number (104), separate from item_home_searchbar
          // (103). A view built from one layout cannot pass the tag test of the other.
          if ("layout/item_home_searchbar_marqueeview_0".equals(tag)) {
            return new ItemHomeSearchbarMarqueeviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_searchbar_marqueeview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESTATIONNAV: {
          if ("layout/item_home_stationnav_0".equals(tag)) {
            return new ItemHomeStationnavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_stationnav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETEXTBOX: {
          if ("layout/item_home_textbox_0".equals(tag)) {
            return new ItemHomeTextboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_textbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPSTYLE: {
          if ("layout/item_home_top_style_0".equals(tag)) {
            return new ItemHomeTopStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPSWITCHSPECIAL: {
          if ("layout/item_home_top_switch_special_0".equals(tag)) {
            return new ItemHomeTopSwitchSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_switch_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEO: {
          if ("layout/item_home_video_0".equals(tag)) {
            return new ItemHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEOGOODSFIRSTPOINT: {
          if ("layout/item_home_videogoods_firstpoint_0".equals(tag)) {
            return new ItemHomeVideogoodsFirstpointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_videogoods_firstpoint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEOGOODSFIRSTPOINTCOURSE: {
          if ("layout/item_home_videogoods_firstpoint_course_0".equals(tag)) {
            return new ItemHomeVideogoodsFirstpointCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_videogoods_firstpoint_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEXQLIVE: {
          if ("layout/item_home_xqlive_0".equals(tag)) {
            return new ItemHomeXqliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_xqlive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEXQLIVESTYLE1: {
          if ("layout/item_home_xqlive_style1_0".equals(tag)) {
            return new ItemHomeXqliveStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_xqlive_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEXQLIVESTYLE2: {
          if ("layout/item_home_xqlive_style2_0".equals(tag)) {
            return new ItemHomeXqliveStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_xqlive_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERCALENDAR: {
          if ("layout/item_learncenter_calendar_0".equals(tag)) {
            return new ItemLearncenterCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERDAYLIVE: {
          if ("layout/item_learncenter_daylive_0".equals(tag)) {
            return new ItemLearncenterDayliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_daylive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERDOC: {
          if ("layout/item_learncenter_doc_0".equals(tag)) {
            return new ItemLearncenterDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERDOCCONTENT: {
          if ("layout/item_learncenter_doc_content_0".equals(tag)) {
            return new ItemLearncenterDocContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_doc_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERDOCCENTERCONTENT: {
          if ("layout/item_learncenter_doccenter_content_0".equals(tag)) {
            return new ItemLearncenterDoccenterContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_doccenter_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERLIVE: {
          if ("layout/item_learncenter_live_0".equals(tag)) {
            return new ItemLearncenterLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERMYCOURSE1: {
          if ("layout/item_learncenter_mycourse1_0".equals(tag)) {
            // Local number 121. The tag literal ends in "mycourse1_0", so the layout's digit and
            // the "_0" suffix sit side by side.
            return new ItemLearncenterMycourse1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_mycourse1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERMYCOURSE2: {
          if ("layout/item_learncenter_mycourse2_0".equals(tag)) {
            return new ItemLearncenterMycourse2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_mycourse2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERMYCOURSECONTENT: {
          if ("layout/item_learncenter_mycourse_content_0".equals(tag)) {
            return new ItemLearncenterMycourseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_mycourse_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERNAV: {
          if ("layout/item_learncenter_nav_0".equals(tag)) {
            return new ItemLearncenterNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERRECOMMENDCOURSE: {
          if ("layout/item_learncenter_recommendcourse_0".equals(tag)) {
            return new ItemLearncenterRecommendcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_recommendcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERRECOMMENDCOURSECONTENT: {
          if ("layout/item_learncenter_recommendcourse_content_0".equals(tag)) {
            return new ItemLearncenterRecommendcourseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_recommendcourse_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERRESCENTERDETAILFILE: {
          if ("layout/item_learncenter_rescenter_detail_file_0".equals(tag)) {
            return new ItemLearncenterRescenterDetailFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_rescenter_detail_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERTAB: {
          if ("layout/item_learncenter_tab_0".equals(tag)) {
            return new ItemLearncenterTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTERTITLE: {
          if ("layout/item_learncenter_title_0".equals(tag)) {
            return new ItemLearncenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learncenter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEHOMEQUESTIONNAIRE: {
          if ("layout/item_livehome_questionnaire_0".equals(tag)) {
            return new ItemLivehomeQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livehome_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMENU: {
          if ("layout/item_mine_menu_0".equals(tag)) {
            return new ItemMineMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMENUVECTICAL: {
          if ("layout/item_mine_menuvectical_0".equals(tag)) {
            // The menuvectical spelling carries through the tag and the class name. Its tag
            // "layout/item_mine_menuvectical_0" never equals "layout/item_mine_menu_0", so the two
            // cases stay apart.
            return new ItemMineMenuvecticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_menuvectical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCCOURSECHOSECLASS: {
          if ("layout/item_oc_course_choseclass_0".equals(tag)) {
            return new ItemOcCourseChoseclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oc_course_choseclass is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCCOURSECHOSEROUND: {
          if ("layout/item_oc_course_choseround_0".equals(tag)) {
            return new ItemOcCourseChoseroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oc_course_choseround is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCCOURSEUSERCLASS: {
          if ("layout/item_oc_course_userclass_0".equals(tag)) {
            return new ItemOcCourseUserclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oc_course_userclass is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCCOURSEUSERPAYINFO: {
          if ("layout/item_oc_course_userpayinfo_0".equals(tag)) {
            return new ItemOcCourseUserpayinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oc_course_userpayinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCMYCOURSE: {
          if ("layout/item_oc_mycourse_0".equals(tag)) {
            return new ItemOcMycourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oc_mycourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESCOMMENT: {
          if ("layout/item_ques_comment_0".equals(tag)) {
            return new ItemQuesCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ques_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESSECONDCOMMENT: {
          if ("layout/item_ques_second_comment_0".equals(tag)) {
            return new ItemQuesSecondCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ques_second_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECOMMEND: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            // Three layouts share the start item_search_recommend: item_search_recommend (140),
            // item_search_recommendcourse (141) and item_search_recommendcourse_course (142). Each
            // accepts only its own full tag.
            return new ItemSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECOMMENDCOURSE: {
          if ("layout/item_search_recommendcourse_0".equals(tag)) {
            return new ItemSearchRecommendcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommendcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECOMMENDCOURSECOURSE: {
          if ("layout/item_search_recommendcourse_course_0".equals(tag)) {
            return new ItemSearchRecommendcourseCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommendcourse_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMECARD: {
          if ("layout/item_shopingmall_home_card_0".equals(tag)) {
            return new ItemShopingmallHomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMEMULTIGOODS: {
          if ("layout/item_shopingmall_home_multi_goods_0".equals(tag)) {
            return new ItemShopingmallHomeMultiGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_multi_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMENAVIGATIONBAR: {
          if ("layout/item_shopingmall_home_navigationbar_0".equals(tag)) {
            return new ItemShopingmallHomeNavigationbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_navigationbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMENOTICE: {
          if ("layout/item_shopingmall_home_notice_0".equals(tag)) {
            return new ItemShopingmallHomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMEPICTUREADVERT: {
          if ("layout/item_shopingmall_home_picture_advert_0".equals(tag)) {
            return new ItemShopingmallHomePictureAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_picture_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMEPLANTING: {
          if ("layout/item_shopingmall_home_planting_0".equals(tag)) {
            return new ItemShopingmallHomePlantingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_planting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMESEARCHBAR: {
          if ("layout/item_shopingmall_home_searchbar_0".equals(tag)) {
            return new ItemShopingmallHomeSearchbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_searchbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMESINGLEGOODS: {
          if ("layout/item_shopingmall_home_single_goods_0".equals(tag)) {
            return new ItemShopingmallHomeSingleGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_single_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINGMALLHOMETOP: {
          if ("layout/item_shopingmall_home_top_0".equals(tag)) {
            return new ItemShopingmallHomeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopingmall_home_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGMALLCOUPON: {
          if ("layout/item_shoppingmall_coupon_0".equals(tag)) {
            return new ItemShoppingmallCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoppingmall_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGMALLHISTORYGETBOOK: {
          if ("layout/item_shoppingmall_history_get_book_0".equals(tag)) {
            return new ItemShoppingmallHistoryGetBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoppingmall_history_get_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGMALLORDERCOUPON: {
          if ("layout/item_shoppingmall_order_coupon_0".equals(tag)) {
            return new ItemShoppingmallOrderCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoppingmall_order_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGMALLORDERTABS: {
          if ("layout/item_shoppingmall_order_tabs_0".equals(tag)) {
            return new ItemShoppingmallOrderTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoppingmall_order_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGMALLSUBJECT: {
          if ("layout/item_shoppingmall_subject_0".equals(tag)) {
            return new ItemShoppingmallSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoppingmall_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGMALLTRANSPORT: {
          if ("layout/item_shoppingmall_transport_0".equals(tag)) {
            return new ItemShoppingmallTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoppingmall_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERMSGRECEIVELIKE: {
          if ("layout/item_user_msg_receive_like_0".equals(tag)) {
            return new ItemUserMsgReceiveLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_msg_receive_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQFULLSCREENCHAT: {
          if ("layout/item_xq_fullscreen_chat_0".equals(tag)) {
            return new ItemXqFullscreenChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xq_fullscreen_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEBANNER: {
          if ("layout/item_xqlive_banner_0".equals(tag)) {
            return new ItemXqliveBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMELIVE: {
          if ("layout/item_xqlive_home_live_0".equals(tag)) {
            return new ItemXqliveHomeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMELIVESTYLE1: {
          if ("layout/item_xqlive_home_live_style1_0".equals(tag)) {
            return new ItemXqliveHomeLiveStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_live_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMELIVESTYLE2: {
          if ("layout/item_xqlive_home_live_style2_0".equals(tag)) {
            return new ItemXqliveHomeLiveStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_live_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMENOTICE: {
          if ("layout/item_xqlive_home_notice_0".equals(tag)) {
            return new ItemXqliveHomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMEPLANTING: {
          if ("layout/item_xqlive_home_planting_0".equals(tag)) {
            return new ItemXqliveHomePlantingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_planting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMESPECIALCOLUMNSTYLE1: {
          if ("layout/item_xqlive_home_specialcolumn_style1_0".equals(tag)) {
            return new ItemXqliveHomeSpecialcolumnStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_specialcolumn_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEHOMESTATIONNAV: {
          if ("layout/item_xqlive_home_stationnav_0".equals(tag)) {
            return new ItemXqliveHomeStationnavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_home_stationnav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVELIVEHOMECHAT: {
          if ("layout/item_xqlive_livehome_chat_0".equals(tag)) {
            return new ItemXqliveLivehomeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_livehome_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVELIVEHOMECHATPUSH: {
          if ("layout/item_xqlive_livehome_chat_push_0".equals(tag)) {
            // The chat_push layout (169) is separate from item_xqlive_livehome_chat (168). A root
            // tagged for one and passed with the other's id reaches the throw below.
            return new ItemXqliveLivehomeChatPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_livehome_chat_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVELIVEHOMEDOC: {
          if ("layout/item_xqlive_livehome_doc_0".equals(tag)) {
            return new ItemXqliveLivehomeDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_livehome_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVELIVEHOMESHAREBANK: {
          if ("layout/item_xqlive_livehome_sharebank_0".equals(tag)) {
            return new ItemXqliveLivehomeSharebankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_livehome_sharebank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECONTENT: {
          if ("layout/item_xqlive_offline_content_0".equals(tag)) {
            return new ItemXqliveOfflineContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECONTENTPRICE: {
          if ("layout/item_xqlive_offline_content_price_0".equals(tag)) {
            return new ItemXqliveOfflineContentPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_content_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNT: {
          if ("layout/item_xqlive_offline_course_det_discount_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNTCONTENT: {
          if ("layout/item_xqlive_offline_course_det_discount_content_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetDiscountContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_discount_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETDISCOUNTTABS: {
          if ("layout/item_xqlive_offline_course_det_discount_tabs_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetDiscountTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_discount_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITY: {
          if ("layout/item_xqlive_offline_course_det_equity_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetEquityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_equity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITYBOOK: {
          if ("layout/item_xqlive_offline_course_det_equity_book_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetEquityBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_equity_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETEQUITYCOURSE: {
          if ("layout/item_xqlive_offline_course_det_equity_course_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetEquityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_equity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTEL: {
          if ("layout/item_xqlive_offline_course_det_hotel_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetHotelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTELCONTENT: {
          if ("layout/item_xqlive_offline_course_det_hotel_content_0".equals(tag)) {
            // The hotel layouts form a chain of three, at 180, 181 and 182. The tag text before
            // "_0" tells them apart, so a content_info root passed with the hotel_content id
            // throws.
            return new ItemXqliveOfflineCourseDetHotelContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_hotel_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETHOTELCONTENTINFO: {
          if ("layout/item_xqlive_offline_course_det_hotel_content_info_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetHotelContentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_hotel_content_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETIMGTEXT: {
          if ("layout/item_xqlive_offline_course_det_imgtext_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetImgtextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_imgtext is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETQUESTION: {
          if ("layout/item_xqlive_offline_course_det_question_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETQUESTIONCONTENT: {
          if ("layout/item_xqlive_offline_course_det_question_content_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetQuestionContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_question_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETTITLE: {
          if ("layout/item_xqlive_offline_course_det_title_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINECOURSEDETTOP: {
          if ("layout/item_xqlive_offline_course_det_top_0".equals(tag)) {
            return new ItemXqliveOfflineCourseDetTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_course_det_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEOFFLINETABS: {
          if ("layout/item_xqlive_offline_tabs_0".equals(tag)) {
            return new ItemXqliveOfflineTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_offline_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVESECONDCONTENT: {
          if ("layout/item_xqlive_second_content_0".equals(tag)) {
            return new ItemXqliveSecondContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_second_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVESERVICEQUESCONTENT: {
          if ("layout/item_xqlive_service_ques_content_0".equals(tag)) {
            return new ItemXqliveServiceQuesContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_service_ques_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVESERVICEQUESTAB: {
          if ("layout/item_xqlive_service_ques_tab_0".equals(tag)) {
            return new ItemXqliveServiceQuesTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_service_ques_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEVIPMORE: {
          if ("layout/item_xqlive_vip_more_0".equals(tag)) {
            return new ItemXqliveVipMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_vip_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEVIPSINGLE: {
          if ("layout/item_xqlive_vip_single_0".equals(tag)) {
            return new ItemXqliveVipSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_vip_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEVIPTABS: {
          if ("layout/item_xqlive_vip_tabs_0".equals(tag)) {
            return new ItemXqliveVipTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqlive_vip_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEROOMCOURSE: {
          if ("layout/item_xqliveroom_course_0".equals(tag)) {
            return new ItemXqliveroomCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqliveroom_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEROOMDOC: {
          if ("layout/item_xqliveroom_doc_0".equals(tag)) {
            return new ItemXqliveroomDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqliveroom_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEROOMSHAREBANKOTHER: {
          if ("layout/item_xqliveroom_sharebank_other_0".equals(tag)) {
            return new ItemXqliveroomSharebankOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqliveroom_sharebank_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXQLIVEROOMSHAREBANKTOP: {
          if ("layout/item_xqliveroom_sharebank_top_0".equals(tag)) {
            return new ItemXqliveroomSharebankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xqliveroom_sharebank_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESCOMMMENT: {
          // The file name has three m's. The literal, the constant LAYOUT_LAYOUTQUESCOMMMENT and
          // LayoutQuesCommmentBindingImpl must all keep that spelling to stay consistent.
          if ("layout/layout_ques_commment_0".equals(tag)) {
            return new LayoutQuesCommmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ques_commment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHVIEW: {
          // "layout/search_view_0" is a prefix-like neighbour of "layout/search_view_course_0".
          // Exact equality keeps the two separate, so each resolves only to its own binding.
          if ("layout/search_view_0".equals(tag)) {
            return new SearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
        }
        // This is the last case (201). After the switch there is no code that runs for a positive
        // local number, since this case and every earlier one either returns or throws.
        case  LAYOUT_SEARCHVIEWCOURSE: {
          if ("layout/search_view_course_0".equals(tag)) {
            return new SearchViewCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_view_course is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, that is when the local
    // number is 0. Null tells the caller that this mapper does not handle the layout;
    // collectDependencies lists other mappers that may.
    return null;
  }

  /**
   * The variant for layouts given as several root views. In this class it only checks the tag and
   * then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id-to-number table as the single-view method, so an id not put above gives 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same null-tag rule as the single-view method: a known layout whose first view has no
        // tag throws RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-root case. Every call that does not throw ends here with null,
    // including calls for a known layout whose first view has a tag.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, the reverse of the tag test in getDataBinder.
   * For example, "layout/fragment_mine_0" gives R.layout.fragment_mine, which getDataBinder then
   * maps to local number 67.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map. Because 0 is also the result for any unknown
    // tag, a caller cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 201-entry map is therefore built on the first call with a non-null tag, not when this class
    // loads. Lookup uses String equality on the whole key, so "layout/fragment_mine_1" finds
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 here instead of being unboxed, so an unknown tag
    // never causes a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding variable id. Only ids 0, 1 and 2 are known.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, and that null is returned as it is.
    // For example, 1 gives "model", 2 gives "map" and 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers for layouts this class does not handle. A new list and new mapper objects
   * are built on every call, so callers may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Added first, so it sits at index 0. ArrayList keeps insertion order, so anyone who walks the
    // list reaches this mapper before the com.chad.library one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second and last entry, from the com.chad.library package. Its constructor runs on every
    // call to collectDependencies.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built only when convertBrIdToString first reads
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Room for 4 although only 3 entries are added. Keys are binding variable ids and values are
     * their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all". A later put with an existing id would replace its name without error,
      // so each id appears once.
      sKeys.put(0, "_all");
      // Id 1 maps to "model", so convertBrIdToString(1) returns "model".
      sKeys.put(1, "model");
      // Id 2 is the last entry; any id above 2, or below 0, is absent and convertBrIdToString
      // returns null for it.
      sKeys.put(2, "map");
    }
  }

  /**
   * Nested so that its 201-entry map is built on the first getLayoutId call with a non-null tag.
   * Code that never calls getLayoutId never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string and valued by boxed R.layout ids. The initial capacity of 201 matches
     * the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(201);

    static {
      // Keys are "layout/" + file name + "_0" and must be the same strings compared in
      // getDataBinder. Values are the same R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP;
      // com.dorlalio.kfpt.R is the same class as the bare R used there, since this file is in that
      // package. After this line, getLayoutId("layout/activity_aftersale_det_0") returns
      // R.layout.activity_aftersale_det. A repeated key would replace the earlier value without
      // any error.
      sKeys.put("layout/activity_aftersale_det_0", com.dorlalio.kfpt.R.layout.activity_aftersale_det);
      // The second key, "layout/activity_apply_aftersale_0", gives
      // R.layout.activity_apply_aftersale. That id maps to local number 2, so the round trip lands
      // on the activity_apply_aftersale case.
      sKeys.put("layout/activity_apply_aftersale_0", com.dorlalio.kfpt.R.layout.activity_apply_aftersale);
      sKeys.put("layout/activity_change_wechat_0", com.dorlalio.kfpt.R.layout.activity_change_wechat);
      sKeys.put("layout/activity_class_group_0", com.dorlalio.kfpt.R.layout.activity_class_group);
      sKeys.put("layout/activity_common_recyclervire_0", com.dorlalio.kfpt.R.layout.activity_common_recyclervire);
      sKeys.put("layout/activity_course_service_0", com.dorlalio.kfpt.R.layout.activity_course_service);
      sKeys.put("layout/activity_courseserice_choicemajor_0", com.dorlalio.kfpt.R.layout.activity_courseserice_choicemajor);
      sKeys.put("layout/activity_day_practice_0", com.dorlalio.kfpt.R.layout.activity_day_practice);
      sKeys.put("layout/activity_day_practice_change_chapter_0", com.dorlalio.kfpt.R.layout.activity_day_practice_change_chapter);
      sKeys.put("layout/activity_day_practice_change_target_0", com.dorlalio.kfpt.R.layout.activity_day_practice_change_target);
      sKeys.put("layout/activity_doc_center_0", com.dorlalio.kfpt.R.layout.activity_doc_center);
      sKeys.put("layout/activity_feed_back_0", com.dorlalio.kfpt.R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_back_detail_0", com.dorlalio.kfpt.R.layout.activity_feed_back_detail);
      sKeys.put("layout/activity_get_book_info_0", com.dorlalio.kfpt.R.layout.activity_get_book_info);
      sKeys.put("layout/activity_get_book_mode_0", com.dorlalio.kfpt.R.layout.activity_get_book_mode);
      sKeys.put("layout/activity_gift_service_0", com.dorlalio.kfpt.R.layout.activity_gift_service);
      sKeys.put("layout/activity_group_course_0", com.dorlalio.kfpt.R.layout.activity_group_course);
      sKeys.put("layout/activity_home_coursevideo_morecourse_0", com.dorlalio.kfpt.R.layout.activity_home_coursevideo_morecourse);
      sKeys.put("layout/activity_home_morecourse_0", com.dorlalio.kfpt.R.layout.activity_home_morecourse);
      sKeys.put("layout/activity_liveroom_new_0", com.dorlalio.kfpt.R.layout.activity_liveroom_new);
      sKeys.put("layout/activity_meiriyilian_report_0", com.dorlalio.kfpt.R.layout.activity_meiriyilian_report);
      sKeys.put("layout/activity_my_course_0", com.dorlalio.kfpt.R.layout.activity_my_course);
      sKeys.put("layout/activity_oc_course_choseclass_0", com.dorlalio.kfpt.R.layout.activity_oc_course_choseclass);
      sKeys.put("layout/activity_oc_course_choseround_0", com.dorlalio.kfpt.R.layout.activity_oc_course_choseround);
      sKeys.put("layout/activity_oc_course_queryuserclass_0", com.dorlalio.kfpt.R.layout.activity_oc_course_queryuserclass);
      sKeys.put("layout/activity_oc_course_userpayinfo_0", com.dorlalio.kfpt.R.layout.activity_oc_course_userpayinfo);
      sKeys.put("layout/activity_oc_my_course_0", com.dorlalio.kfpt.R.layout.activity_oc_my_course);
      sKeys.put("layout/activity_onlinecourse_payresult_0", com.dorlalio.kfpt.R.layout.activity_onlinecourse_payresult);
      sKeys.put("layout/activity_onlinecourse_search_0", com.dorlalio.kfpt.R.layout.activity_onlinecourse_search);
      sKeys.put("layout/activity_order_info_0", com.dorlalio.kfpt.R.layout.activity_order_info);
      sKeys.put("layout/activity_playback_room_0", com.dorlalio.kfpt.R.layout.activity_playback_room);
      sKeys.put("layout/activity_res_detail_0", com.dorlalio.kfpt.R.layout.activity_res_detail);
      sKeys.put("layout/activity_res_pay_0", com.dorlalio.kfpt.R.layout.activity_res_pay);
      sKeys.put("layout/activity_shoppingmall_buyinfo_0", com.dorlalio.kfpt.R.layout.activity_shoppingmall_buyinfo);
      sKeys.put("layout/activity_shoppingmall_chose_specification_0", com.dorlalio.kfpt.R.layout.activity_shoppingmall_chose_specification);
      sKeys.put("layout/activity_shoppingmall_coupon_0", com.dorlalio.kfpt.R.layout.activity_shoppingmall_coupon);
      sKeys.put("layout/activity_shoppingmall_goodsdetils_0", com.dorlalio.kfpt.R.layout.activity_shoppingmall_goodsdetils);
      sKeys.put("layout/activity_shoppingmall_lookmore_0", com.dorlalio.kfpt.R.layout.activity_shoppingmall_lookmore);
      sKeys.put("layout/activity_shoppingmall_payresult_0", com.dorlalio.kfpt.R.layout.activity_shoppingmall_payresult);
      sKeys.put("layout/activity_single_device_0", com.dorlalio.kfpt.R.layout.activity_single_device);
      sKeys.put("layout/activity_tiku_jiucuo_0", com.dorlalio.kfpt.R.layout.activity_tiku_jiucuo);
      sKeys.put("layout/activity_transport_info_0", com.dorlalio.kfpt.R.layout.activity_transport_info);
      sKeys.put("layout/activity_wodexiaoxi_0", com.dorlalio.kfpt.R.layout.activity_wodexiaoxi);
      sKeys.put("layout/activity_xq_offline_det_0", com.dorlalio.kfpt.R.layout.activity_xq_offline_det);
      sKeys.put("layout/activity_xq_offline_det_info_0", com.dorlalio.kfpt.R.layout.activity_xq_offline_det_info);
      sKeys.put("layout/activity_xq_search_0", com.dorlalio.kfpt.R.layout.activity_xq_search);
      sKeys.put("layout/activity_xq_vip_pay_0", com.dorlalio.kfpt.R.layout.activity_xq_vip_pay);
      // The key "layout/activity_xqlive_0" is found only by that exact string.
      // "layout/activity_xqlive_room_0" has its own entry further down and never matches this one.
      sKeys.put("layout/activity_xqlive_0", com.dorlalio.kfpt.R.layout.activity_xqlive);
      sKeys.put("layout/activity_xqlive_offline_search_result_0", com.dorlalio.kfpt.R.layout.activity_xqlive_offline_search_result);
      sKeys.put("layout/activity_xqlive_room_0", com.dorlalio.kfpt.R.layout.activity_xqlive_room);
      sKeys.put("layout/activity_xqlive_second_0", com.dorlalio.kfpt.R.layout.activity_xqlive_second);
      sKeys.put("layout/activity_xqlive_service_0", com.dorlalio.kfpt.R.layout.activity_xqlive_service);
      sKeys.put("layout/activity_xqlive_service_desc_0", com.dorlalio.kfpt.R.layout.activity_xqlive_service_desc);
      sKeys.put("layout/adapter_shangcheng_tuijian_0", com.dorlalio.kfpt.R.layout.adapter_shangcheng_tuijian);
      sKeys.put("layout/adapter_shoppingmall_card_style1_0", com.dorlalio.kfpt.R.layout.adapter_shoppingmall_card_style1);
      sKeys.put("layout/adapter_shoppingmall_card_style2_0", com.dorlalio.kfpt.R.layout.adapter_shoppingmall_card_style2);
      sKeys.put("layout/adapter_shoppingmall_lookmore_0", com.dorlalio.kfpt.R.layout.adapter_shoppingmall_lookmore);
      sKeys.put("layout/adapter_shoppingmall_order_goods_info_0", com.dorlalio.kfpt.R.layout.adapter_shoppingmall_order_goods_info);
      sKeys.put("layout/adapter_shoppingmall_orderlist_0", com.dorlalio.kfpt.R.layout.adapter_shoppingmall_orderlist);
      sKeys.put("layout/adapter_shoppingmall_pay_goods_info_0", com.dorlalio.kfpt.R.layout.adapter_shoppingmall_pay_goods_info);
      sKeys.put("layout/adapter_xiaoxi_tongzhi_0", com.dorlalio.kfpt.R.layout.adapter_xiaoxi_tongzhi);
      // For the common_title_binding entry, getLayoutId("layout/common_title_binding_0") returns
      // R.layout.common_title_binding, which getDataBinder maps to 62 and then to
      // CommonTitleBindingBindingImpl.
      sKeys.put("layout/common_title_binding_0", com.dorlalio.kfpt.R.layout.common_title_binding);
      sKeys.put("layout/dialog_confirm_get_book_info_0", com.dorlalio.kfpt.R.layout.dialog_confirm_get_book_info);
      sKeys.put("layout/dialog_getgift_result_0", com.dorlalio.kfpt.R.layout.dialog_getgift_result);
      sKeys.put("layout/dialog_offlinecourse_confirm_courseclass_0", com.dorlalio.kfpt.R.layout.dialog_offlinecourse_confirm_courseclass);
      // Keys keep the digits of the file name. "layout/fragment_learncenter01_0" returns
      // R.layout.fragment_learncenter01, and a key written as "fragment_learncenter1" would not be
      // found.
      sKeys.put("layout/fragment_learncenter01_0", com.dorlalio.kfpt.R.layout.fragment_learncenter01);
      sKeys.put("layout/fragment_mine_0", com.dorlalio.kfpt.R.layout.fragment_mine);
      sKeys.put("layout/fragment_xqlive_home_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_home);
      sKeys.put("layout/fragment_xqlive_offline_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_offline);
      sKeys.put("layout/fragment_xqlive_offline_content_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_offline_content);
      sKeys.put("layout/fragment_xqlive_second_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_second);
      sKeys.put("layout/fragment_xqlive_second_content_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_second_content);
      sKeys.put("layout/fragment_xqlive_vip_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_vip);
      sKeys.put("layout/fragment_xqlive_vip_content_0", com.dorlalio.kfpt.R.layout.fragment_xqlive_vip_content);
      sKeys.put("layout/item_chapter_practice_important_grade_0", com.dorlalio.kfpt.R.layout.item_chapter_practice_important_grade);
      sKeys.put("layout/item_classgroup_service_0", com.dorlalio.kfpt.R.layout.item_classgroup_service);
      sKeys.put("layout/item_common_chatview_0", com.dorlalio.kfpt.R.layout.item_common_chatview);
      sKeys.put("layout/item_common_liveroom_window_0", com.dorlalio.kfpt.R.layout.item_common_liveroom_window);
      sKeys.put("layout/item_coupon_0", com.dorlalio.kfpt.R.layout.item_coupon);
      sKeys.put("layout/item_courseservice_0", com.dorlalio.kfpt.R.layout.item_courseservice);
      sKeys.put("layout/item_courseservice_chosemajor_0", com.dorlalio.kfpt.R.layout.item_courseservice_chosemajor);
      sKeys.put("layout/item_coursevideo_morecourse_0", com.dorlalio.kfpt.R.layout.item_coursevideo_morecourse);
      sKeys.put("layout/item_day_practice_change_chapter_0", com.dorlalio.kfpt.R.layout.item_day_practice_change_chapter);
      sKeys.put("layout/item_day_practice_ques_num_0", com.dorlalio.kfpt.R.layout.item_day_practice_ques_num);
      sKeys.put("layout/item_dialog_share_rewards_0", com.dorlalio.kfpt.R.layout.item_dialog_share_rewards);
      sKeys.put("layout/item_feedback_image_0", com.dorlalio.kfpt.R.layout.item_feedback_image);
      sKeys.put("layout/item_group_course_0", com.dorlalio.kfpt.R.layout.item_group_course);
      sKeys.put("layout/item_group_recommendcourse_0", com.dorlalio.kfpt.R.layout.item_group_recommendcourse);
      sKeys.put("layout/item_home_activitycourse_vertical_0", com.dorlalio.kfpt.R.layout.item_home_activitycourse_vertical);
      sKeys.put("layout/item_home_ad_single_0", com.dorlalio.kfpt.R.layout.item_home_ad_single);
      sKeys.put("layout/item_home_course_0", com.dorlalio.kfpt.R.layout.item_home_course);
      sKeys.put("layout/item_home_coursenav_0", com.dorlalio.kfpt.R.layout.item_home_coursenav);
      sKeys.put("layout/item_home_coursevideo_horizontal_0", com.dorlalio.kfpt.R.layout.item_home_coursevideo_horizontal);
      sKeys.put("layout/item_home_livecourse_recentlive_0", com.dorlalio.kfpt.R.layout.item_home_livecourse_recentlive);
      sKeys.put("layout/item_home_livecourse_recommendcourse_0", com.dorlalio.kfpt.R.layout.item_home_livecourse_recommendcourse);
      sKeys.put("layout/item_home_livecourse_recommendcourse_course_0", com.dorlalio.kfpt.R.layout.item_home_livecourse_recommendcourse_course);
      sKeys.put("layout/item_home_livecourse_style5_0", com.dorlalio.kfpt.R.layout.item_home_livecourse_style5);
      // The livecouse spelling must match in this key as well. A tag spelled
      // livecourse_recentlive_course would return 0 from getLayoutId.
      sKeys.put("layout/item_home_livecouse_recentlive_course_0", com.dorlalio.kfpt.R.layout.item_home_livecouse_recentlive_course);
      sKeys.put("layout/item_home_livecouse_style5_course_0", com.dorlalio.kfpt.R.layout.item_home_livecouse_style5_course);
      sKeys.put("layout/item_home_notice_0", com.dorlalio.kfpt.R.layout.item_home_notice);
      sKeys.put("layout/item_home_picturegroup_0", com.dorlalio.kfpt.R.layout.item_home_picturegroup);
      sKeys.put("layout/item_home_planting_0", com.dorlalio.kfpt.R.layout.item_home_planting);
      sKeys.put("layout/item_home_searchbar_0", com.dorlalio.kfpt.R.layout.item_home_searchbar);
      sKeys.put("layout/item_home_searchbar_marqueeview_0", com.dorlalio.kfpt.R.layout.item_home_searchbar_marqueeview);
      sKeys.put("layout/item_home_stationnav_0", com.dorlalio.kfpt.R.layout.item_home_stationnav);
      sKeys.put("layout/item_home_textbox_0", com.dorlalio.kfpt.R.layout.item_home_textbox);
      sKeys.put("layout/item_home_top_style_0", com.dorlalio.kfpt.R.layout.item_home_top_style);
      sKeys.put("layout/item_home_top_switch_special_0", com.dorlalio.kfpt.R.layout.item_home_top_switch_special);
      sKeys.put("layout/item_home_video_0", com.dorlalio.kfpt.R.layout.item_home_video);
      sKeys.put("layout/item_home_videogoods_firstpoint_0", com.dorlalio.kfpt.R.layout.item_home_videogoods_firstpoint);
      sKeys.put("layout/item_home_videogoods_firstpoint_course_0", com.dorlalio.kfpt.R.layout.item_home_videogoods_firstpoint_course);
      sKeys.put("layout/item_home_xqlive_0", com.dorlalio.kfpt.R.layout.item_home_xqlive);
      sKeys.put("layout/item_home_xqlive_style1_0", com.dorlalio.kfpt.R.layout.item_home_xqlive_style1);
      sKeys.put("layout/item_home_xqlive_style2_0", com.dorlalio.kfpt.R.layout.item_home_xqlive_style2);
      sKeys.put("layout/item_learncenter_calendar_0", com.dorlalio.kfpt.R.layout.item_learncenter_calendar);
      sKeys.put("layout/item_learncenter_daylive_0", com.dorlalio.kfpt.R.layout.item_learncenter_daylive);
      sKeys.put("layout/item_learncenter_doc_0", com.dorlalio.kfpt.R.layout.item_learncenter_doc);
      sKeys.put("layout/item_learncenter_doc_content_0", com.dorlalio.kfpt.R.layout.item_learncenter_doc_content);
      sKeys.put("layout/item_learncenter_doccenter_content_0", com.dorlalio.kfpt.R.layout.item_learncenter_doccenter_content);
      sKeys.put("layout/item_learncenter_live_0", com.dorlalio.kfpt.R.layout.item_learncenter_live);
      sKeys.put("layout/item_learncenter_mycourse1_0", com.dorlalio.kfpt.R.layout.item_learncenter_mycourse1);
      sKeys.put("layout/item_learncenter_mycourse2_0", com.dorlalio.kfpt.R.layout.item_learncenter_mycourse2);
      sKeys.put("layout/item_learncenter_mycourse_content_0", com.dorlalio.kfpt.R.layout.item_learncenter_mycourse_content);
      sKeys.put("layout/item_learncenter_nav_0", com.dorlalio.kfpt.R.layout.item_learncenter_nav);
      sKeys.put("layout/item_learncenter_recommendcourse_0", com.dorlalio.kfpt.R.layout.item_learncenter_recommendcourse);
      sKeys.put("layout/item_learncenter_recommendcourse_content_0", com.dorlalio.kfpt.R.layout.item_learncenter_recommendcourse_content);
      sKeys.put("layout/item_learncenter_rescenter_detail_file_0", com.dorlalio.kfpt.R.layout.item_learncenter_rescenter_detail_file);
      sKeys.put("layout/item_learncenter_tab_0", com.dorlalio.kfpt.R.layout.item_learncenter_tab);
      sKeys.put("layout/item_learncenter_title_0", com.dorlalio.kfpt.R.layout.item_learncenter_title);
      sKeys.put("layout/item_livehome_questionnaire_0", com.dorlalio.kfpt.R.layout.item_livehome_questionnaire);
      sKeys.put("layout/item_mine_menu_0", com.dorlalio.kfpt.R.layout.item_mine_menu);
      // The menuvectical key is separate from "layout/item_mine_menu_0", one line above. Each tag
      // returns only its own layout id.
      sKeys.put("layout/item_mine_menuvectical_0", com.dorlalio.kfpt.R.layout.item_mine_menuvectical);
      sKeys.put("layout/item_oc_course_choseclass_0", com.dorlalio.kfpt.R.layout.item_oc_course_choseclass);
      sKeys.put("layout/item_oc_course_choseround_0", com.dorlalio.kfpt.R.layout.item_oc_course_choseround);
      sKeys.put("layout/item_oc_course_userclass_0", com.dorlalio.kfpt.R.layout.item_oc_course_userclass);
      sKeys.put("layout/item_oc_course_userpayinfo_0", com.dorlalio.kfpt.R.layout.item_oc_course_userpayinfo);
      sKeys.put("layout/item_oc_mycourse_0", com.dorlalio.kfpt.R.layout.item_oc_mycourse);
      sKeys.put("layout/item_ques_comment_0", com.dorlalio.kfpt.R.layout.item_ques_comment);
      sKeys.put("layout/item_ques_second_comment_0", com.dorlalio.kfpt.R.layout.item_ques_second_comment);
      sKeys.put("layout/item_search_recommend_0", com.dorlalio.kfpt.R.layout.item_search_recommend);
      sKeys.put("layout/item_search_recommendcourse_0", com.dorlalio.kfpt.R.layout.item_search_recommendcourse);
      sKeys.put("layout/item_search_recommendcourse_course_0", com.dorlalio.kfpt.R.layout.item_search_recommendcourse_course);
      sKeys.put("layout/item_shopingmall_home_card_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_card);
      sKeys.put("layout/item_shopingmall_home_multi_goods_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_multi_goods);
      sKeys.put("layout/item_shopingmall_home_navigationbar_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_navigationbar);
      sKeys.put("layout/item_shopingmall_home_notice_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_notice);
      sKeys.put("layout/item_shopingmall_home_picture_advert_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_picture_advert);
      sKeys.put("layout/item_shopingmall_home_planting_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_planting);
      // The shopingmall keys (one "p") and the shoppingmall keys (two) are different strings. A
      // tag in one spelling never finds an id under the other.
      sKeys.put("layout/item_shopingmall_home_searchbar_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_searchbar);
      sKeys.put("layout/item_shopingmall_home_single_goods_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_single_goods);
      sKeys.put("layout/item_shopingmall_home_top_0", com.dorlalio.kfpt.R.layout.item_shopingmall_home_top);
      sKeys.put("layout/item_shoppingmall_coupon_0", com.dorlalio.kfpt.R.layout.item_shoppingmall_coupon);
      sKeys.put("layout/item_shoppingmall_history_get_book_0", com.dorlalio.kfpt.R.layout.item_shoppingmall_history_get_book);
      sKeys.put("layout/item_shoppingmall_order_coupon_0", com.dorlalio.kfpt.R.layout.item_shoppingmall_order_coupon);
      sKeys.put("layout/item_shoppingmall_order_tabs_0", com.dorlalio.kfpt.R.layout.item_shoppingmall_order_tabs);
      sKeys.put("layout/item_shoppingmall_subject_0", com.dorlalio.kfpt.R.layout.item_shoppingmall_subject);
      sKeys.put("layout/item_shoppingmall_transport_0", com.dorlalio.kfpt.R.layout.item_shoppingmall_transport);
      sKeys.put("layout/item_user_msg_receive_like_0", com.dorlalio.kfpt.R.layout.item_user_msg_receive_like);
      sKeys.put("layout/item_xq_fullscreen_chat_0", com.dorlalio.kfpt.R.layout.item_xq_fullscreen_chat);
      sKeys.put("layout/item_xqlive_banner_0", com.dorlalio.kfpt.R.layout.item_xqlive_banner);
      sKeys.put("layout/item_xqlive_home_live_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_live);
      sKeys.put("layout/item_xqlive_home_live_style1_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_live_style1);
      sKeys.put("layout/item_xqlive_home_live_style2_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_live_style2);
      sKeys.put("layout/item_xqlive_home_notice_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_notice);
      sKeys.put("layout/item_xqlive_home_planting_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_planting);
      sKeys.put("layout/item_xqlive_home_specialcolumn_style1_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_specialcolumn_style1);
      sKeys.put("layout/item_xqlive_home_stationnav_0", com.dorlalio.kfpt.R.layout.item_xqlive_home_stationnav);
      sKeys.put("layout/item_xqlive_livehome_chat_0", com.dorlalio.kfpt.R.layout.item_xqlive_livehome_chat);
      sKeys.put("layout/item_xqlive_livehome_chat_push_0", com.dorlalio.kfpt.R.layout.item_xqlive_livehome_chat_push);
      sKeys.put("layout/item_xqlive_livehome_doc_0", com.dorlalio.kfpt.R.layout.item_xqlive_livehome_doc);
      sKeys.put("layout/item_xqlive_livehome_sharebank_0", com.dorlalio.kfpt.R.layout.item_xqlive_livehome_sharebank);
      sKeys.put("layout/item_xqlive_offline_content_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_content);
      sKeys.put("layout/item_xqlive_offline_content_price_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_content_price);
      sKeys.put("layout/item_xqlive_offline_course_det_discount_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_discount);
      sKeys.put("layout/item_xqlive_offline_course_det_discount_content_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_discount_content);
      sKeys.put("layout/item_xqlive_offline_course_det_discount_tabs_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_discount_tabs);
      sKeys.put("layout/item_xqlive_offline_course_det_equity_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_equity);
      sKeys.put("layout/item_xqlive_offline_course_det_equity_book_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_equity_book);
      sKeys.put("layout/item_xqlive_offline_course_det_equity_course_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_equity_course);
      sKeys.put("layout/item_xqlive_offline_course_det_hotel_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_hotel);
      sKeys.put("layout/item_xqlive_offline_course_det_hotel_content_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_hotel_content);
      sKeys.put("layout/item_xqlive_offline_course_det_hotel_content_info_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_hotel_content_info);
      sKeys.put("layout/item_xqlive_offline_course_det_imgtext_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_imgtext);
      sKeys.put("layout/item_xqlive_offline_course_det_question_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_question);
      sKeys.put("layout/item_xqlive_offline_course_det_question_content_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_question_content);
      sKeys.put("layout/item_xqlive_offline_course_det_title_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_title);
      sKeys.put("layout/item_xqlive_offline_course_det_top_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_course_det_top);
      sKeys.put("layout/item_xqlive_offline_tabs_0", com.dorlalio.kfpt.R.layout.item_xqlive_offline_tabs);
      sKeys.put("layout/item_xqlive_second_content_0", com.dorlalio.kfpt.R.layout.item_xqlive_second_content);
      sKeys.put("layout/item_xqlive_service_ques_content_0", com.dorlalio.kfpt.R.layout.item_xqlive_service_ques_content);
      sKeys.put("layout/item_xqlive_service_ques_tab_0", com.dorlalio.kfpt.R.layout.item_xqlive_service_ques_tab);
      sKeys.put("layout/item_xqlive_vip_more_0", com.dorlalio.kfpt.R.layout.item_xqlive_vip_more);
      sKeys.put("layout/item_xqlive_vip_single_0", com.dorlalio.kfpt.R.layout.item_xqlive_vip_single);
      sKeys.put("layout/item_xqlive_vip_tabs_0", com.dorlalio.kfpt.R.layout.item_xqlive_vip_tabs);
      sKeys.put("layout/item_xqliveroom_course_0", com.dorlalio.kfpt.R.layout.item_xqliveroom_course);
      sKeys.put("layout/item_xqliveroom_doc_0", com.dorlalio.kfpt.R.layout.item_xqliveroom_doc);
      sKeys.put("layout/item_xqliveroom_sharebank_other_0", com.dorlalio.kfpt.R.layout.item_xqliveroom_sharebank_other);
      sKeys.put("layout/item_xqliveroom_sharebank_top_0", com.dorlalio.kfpt.R.layout.item_xqliveroom_sharebank_top);
      // The key keeps the triple "m" of layout_ques_commment. Passing
      // "layout/layout_ques_comment_0" finds nothing and returns 0.
      sKeys.put("layout/layout_ques_commment_0", com.dorlalio.kfpt.R.layout.layout_ques_commment);
      sKeys.put("layout/search_view_0", com.dorlalio.kfpt.R.layout.search_view);
      // This is the last key; the map now holds 201 entries, one for each local number in
      // INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId("layout/search_view_course_0") returns
      // R.layout.search_view_course, which getDataBinder maps to 201.
      sKeys.put("layout/search_view_course_0", com.dorlalio.kfpt.R.layout.search_view_course);
    }
  }
}
