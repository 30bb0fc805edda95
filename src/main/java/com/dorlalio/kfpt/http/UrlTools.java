/*
 * Holds the remote API's addresses as static strings: three host or base URLs, a page-size number,
 * and a long set of relative endpoint paths grouped by feature under section comments. No methods
 * live here, so nothing joins the pieces; a relative path becomes a full address only when a
 * caller puts a base in front of it. BASE_URL_FORUN ends in a slash and the relative paths carry
 * none, so plain concatenation works: the base followed by "Login/Login2" gives
 * ".../index.php/api/Login/Login2". The four leading fields can be reassigned at run time, while
 * every endpoint below them is final.
 */
package com.dorlalio.kfpt.http;

/**
 * Has only static members and declares no constructor, so Java supplies a public no-argument one;
 * since every field is static, any instance would share the same values as the class itself.
 */
public class UrlTools {


    //----------------域名-----------------
    public static String BASE_URL_FORUN = "https://api.school.example/edu/public/index.php/api/";
    /**
     * Not final, so any code may reassign it and later reads see the new host; it ends with a
     * slash, so a path appended to it by concatenation must not start with one or the result holds
     * a double slash.
     */
    public static String BASE_URL_PIC = "https://pic.school.example/";
    /**
     * A separate host from both BASE_URL_FORUN and BASE_URL_PIC; like them it is mutable and ends
     * with a slash, so the same joining rule applies and a reassignment affects every read made
     * after it.
     */
    public static String SHOPPINGMALL_SEND_PIC = "https://shop-pic.school.example/";
    //设置加载的页数
    public static int MAX_LOAD_COUNT = 20;

    /**
     * From here down every endpoint is a static final String set from a literal, which makes it a
     * compile-time constant: the Java compiler copies the text into each class that refers to it,
     * so editing a value here means rebuilding those classes too, unlike the four mutable fields
     * above.
     */
    public static final String APP_HOME = "HomeBuild/home";//APP首页导航
    public static final String APP_MODULE = "shop/appTabbar";//APP底部导航
    /**
     * Differs from HOME_PAGE only by the "new" prefix and a capital A, "shop/newAppHome" against
     * "shop/appHome"; the two are independent constants, so using one in place of the other
     * selects a different path.
     */
    public static final String APP_NEWHOME = "shop/newAppHome";//APP首页
    public static final String HOME_PAGE = "shop/appHome";//APP旧版首页
    public static final String FENZHU_CATE = "shop/newcatelist";//分组分类
    /**
     * Joined with BASE_URL_FORUN this gives ".../index.php/api/home/getCourseBanner"; the
     * lower-case "home/" prefix is shared by many paths below, while HOME_PAGE and APP_MODULE use
     * "shop/".
     */
    public static final String INSIDE_BANNER = "home/getCourseBanner";//课程内页banner




    //--------------------------个人中心相关----------------------------
    public static final String SHOPPINGMALL_SHARE = "shop/home/shareDesc";  //商城获取推荐码
    /**
     * USERIONFO stands as named; its value "User/getUserInfo" is one of many "User/" paths in this
     * section, and the case of each prefix is kept exactly as written, since a change of case
     * makes a different string.
     */
    public static final String USERIONFO = "User/getUserInfo";  //获取个人中心信息
    public static final String YIGOUMAI = "User/orderList";  //已购买课程列表
    public static final String WEIYIGOUMAI = "User/noPayOrderList";  //未购买课程列表
    public static final String MYGUANZHU = "User/getFollow";  //我的关注
    public static final String BIJI_LIST = "Note/noteList";  //笔记列表
    public static final String BIJI_FABIAO = "Note/sendNote";  //发表笔记
    public static final String BIJI_DIANZAN = "Note/likeNote";  //赞或取消赞
    /**
     * MYTUIJIAN and MYCLIENT hold the same text "User/myRecom"; they remain two separate
     * constants, so editing one leaves the other pointing at the old path.
     */
    public static final String MYTUIJIAN = "User/myRecom";  //我是客服我的推荐
    public static final String MYCLIENT = "User/myRecom";  //我是客服我的客户
    public static final String MYINCOME = "User/myIncome";  //我是客服我的收入
    public static final String TUANGOUDINGDAN = "User/groupOrderList";  //我的团购
    public static final String MY_BIJI = "User/noteList"; //我的笔记列表
    public static final String MY_PINGLUN = "User/commentList"; //我的评论
    public static final String MY_COMMENTLIST = "Tribune/myComment"; //我的评论列表
    public static final String MY_POST = "Tribune/myPost"; //我的帖子列表
    public static final String MY_CLASS = "User/classList"; //我的班级列表
    public static final String MY_SOUCANG = "User/allCollect"; //我的收藏
    public static final String MY_SOUCANG_KECHENG = "User/getLiveCollect"; //我的收藏课程
    public static final String MY_SOUCANG_BANJI = "User/getClassCollect"; //我的收藏班级
    public static final String MY_SOUCANG_ZHUANTI = "User/getSpecCollect"; //我的收藏专题
    /**
     * Unlike its "User/" neighbours this path starts with lower-case "user/"; nothing in this
     * class normalises case, so the literal stays exactly as typed.
     */
    public static final String MONEY_LIST = "user/rechargeList"; //充值金额列表
    public static final String ITEM_BANK_LINIANZHENTI = "Chapter/getChaptersZhenti"; //历年真题列表
    public static final String ITEM_BANK_LINIANZHENTI_CONTENT = "Chapter/getCurrentQuestionZhenti"; //历年真题题目
    public static final String ITEM_BANK_LINIANZHENTI_CARD = "Chapter/getCardZhenti"; //历年真题答题卡
    public static final String IF_SHOW_VIP = "Examnew/testVipShow"; //是否显示vip

    public static final String CHONGZHI = "User/rechargeApp"; //充值接口
    /**
     * TIXIANPEIZHI and TOTIXIAN sit under "User/" with CHONGZHI; "User/CashOut" is the only one of
     * the three whose action begins with a capital letter.
     */
    public static final String TIXIANPEIZHI = "User/cashConfig"; //提现配置参数
    public static final String TOTIXIAN = "User/CashOut"; //申请提现接口post 方式


    /**
     * HUIYUAN, MY_VIP_XIADAN and DUIHUANHUIYUAN use "User/", while MY_TKVIP_XIADAN switches to
     * "MyTk/", the prefix shared by the question-bank paths further down.
     */
    public static final String HUIYUAN = "User/vipList"; //会员列表
    public static final String MY_VIP_XIADAN = "User/buyVip"; //会员下单
    public static final String MY_TKVIP_XIADAN = "MyTk/subjectVipBuy"; //题库会员下单
    public static final String DUIHUANHUIYUAN = "User/cashVip"; //兑换vip
    public static final String INCOMEDEATILS = "User/myIncomeInfo"; //收入明细
    public static final String TIXIANRECODERLIST_DETAILS = "User/cashDetail"; //提现记录详情
    public static final String TIXIANRECODERLIST = "User/cashList"; //我的提现记录
    public static final String CHONGZHIJILU = "User/rechargeRecord"; //充值记录
    public static final String CHONGZHIJILU_DET = "User/rechargeRecordInfo"; //充值记录详情
    public static final String CONSUME_RECORD = "LearnCenter/payRecords"; //学习中心消费记录
    public static final String XIAOFEIJILU_DET = "LearnCenter/payRecordsDesc"; //消费记录详情
    /**
     * APP_UP and APP_UP_CLICK are distinct paths, "home/getNewVersion" and "home/updateCount";
     * UNIVERSION further down uses a third one, "home/getUniVersion".
     */
    public static final String APP_UP = "home/getNewVersion"; //检测更新
    public static final String APP_UP_CLICK = "home/updateCount"; //更新安装接口
    /**
     * Holds the same text "home/share" as TIKU_FENGXIANG further down; editing either constant
     * leaves the other unchanged.
     */
    public static final String APP_SHARE = "home/share";  // 推广码图片
    public static final String APP_LINK = "home/applink";  // 推广链接


    /**
     * BANJI_TYPE01 to BANJI_TYPE03 are three paths under "Classroom/" ending in "category",
     * "child" and "Third"; only the last begins with a capital letter.
     */
    public static final String BANJI_DET = "Classroom/classDesc"; //班级详情
    public static final String BANJI_TYPE01 = "Classroom/category"; //班级参数一级查询
    public static final String BANJI_TYPE02 = "Classroom/child"; //班级参数二级查询
    public static final String BANJI_TYPE03 = "Classroom/Third"; //班级参数三级查询
    public static final String BANJI_PINLUN = "Classroom/comment"; //班级评论
    public static final String BANJI_KECHENG_LIST = "Classroom/courseList"; //班级详情内课程列表
    /**
     * The order-creation paths ZHUANTI_CREATEORDER, KECHENG_CREATEORDER and
     * BANJI_SHENGCHENGDINGDAN all live under "Pay/", as does BANJI_JIEDUANJIAGE, while their
     * detail and list paths use other prefixes.
     */
    public static final String ZHUANTI_CREATEORDER = "Pay/specOrder"; //专题生成订单
    public static final String KECHENG_CREATEORDER = "Pay/courseOrder"; //课程生成订单
    public static final String BANJI_LSIT = "Classroom/classlist"; //班级列表
    public static final String BANJI_SHOUCANG = "Classroom/collect"; //班级收藏
    public static final String BANJI_SHENGCHENGDINGDAN = "Pay/classOrder"; //班级生成订单
    public static final String BANJI_JIANGSHIZHENRONG = "Classroom/teacher"; //班级讲师阵容
    public static final String BANJI_JIEDUANJIAGE = "Pay/classOrderPrice"; //班级阶段价格
    public static final String SOUZENGRENID = "Pay/giftUser"; //赠送人ID
    public static final String ZIXUNTAB = "info/class"; //资讯tab列表
    public static final String ZIXUN_PAGER = "info/infoList"; //资讯list列表
    public static final String ZIXUN_DET = "info/information"; //资讯详情
    public static final String ZIXUN_DIANZAN = "info/likeReply"; //资讯点赞
    public static final String ZIXUN_PINGLUN_LIST = "info/infoReply"; //资讯评论列表
    public static final String ZIXUN_PINGLUN_PINLUN = "info/Reply"; //资讯评论发表
    /**
     * The three download-list paths share the "Live/" prefix and differ only in the first word of
     * the action: "class", "course" and "spec".
     */
    public static final String BANJI_DOWNLIST = "Live/classDownList"; //班级下载列表
    public static final String CLASS_DOWNINFO = "Live/courseDownList"; //课程下载列表
    public static final String ZHUANLAN_DOWNLIST = "Live/specDownList"; //专栏下载列表

    public static final String ZHUANTI_LIST = "LiveSpec/specList"; //专题列表
    public static final String ZHUANTI_DET = "LiveSpec/specialDes"; //专题详情
    public static final String ZHUANTI_PINLUN = "LiveSpec/comment"; //专题评论
    public static final String ZHUANTI_SHOUCANG = "LiveSpec/collect"; //专题收藏
    /**
     * Starts with lower-case "live/"; XIAOQI_ZHUANTI_TYPE01 further down has the same action under
     * "Mid/", so the two are different paths.
     */
    public static final String ZHUANTI_TYPE01 = "live/getSpecClass"; //专题分类


    public static final String FIND_CHANEL = "Tribune/channel"; //论坛频道列表
    public static final String FPOST_LIST = "Tribune/postList"; //论坛帖子列表
    public static final String FPOST_COMMENTLIST = "Tribune/commentList"; //论坛评论列表
    public static final String FPOST_DETIALES = "Tribune/postDetail"; //论坛帖子详情
    public static final String FPOST_TEACHERCOLL = "Tribune/teacherColl"; //论坛关注老师\取消关注
    public static final String FPOST_PRAISE = "Tribune/praise"; //论坛点赞
    public static final String FPOST_COMMENT = "Tribune/commentPost"; //论坛评论及回复
    public static final String FPOST_GETSUB = "Tribune/getSub"; //论坛帖子二级回复列表
    public static final String FPOST_POSTING = "Tribune/posting"; //论坛发帖
    /**
     * "service/tool/upload" is relative like the forum paths around it, so joined with
     * BASE_URL_FORUN it becomes ".../index.php/api/service/tool/upload"; it is not itself a full
     * address on the BASE_URL_PIC host.
     */
    public static final String FPOST_SENDIMG = "service/tool/upload"; //论坛上传图片
    public static final String FPOST_SENDVIDEO = "Tribune/uploadVideo"; //论坛上传视频
    /**
     * FPOST_SENDPIC and Forum_TO_SHARE share the "Uploads/" prefix with USER_UPLOAD_EXTEND further
     * down; Forum_TO_SHARE keeps its mixed-case name, and references must match it exactly.
     */
    public static final String FPOST_SENDPIC = "Uploads/uploadImg"; //论坛h5上传图片分享 多张
    public static final String Forum_TO_SHARE = "Uploads/share"; //论坛分享
    public static final String Add_CHANGYONGYU = "chat/addFastword"; //添加常用语
    public static final String DELETE_CHANGYONGYU = "chat/delFastword"; //删除常用语
    /**
     * "home/config" differs from SHOPPINGMALL_SETTING's "shop/home/config" only by the "shop/"
     * prefix, so the two are different paths even though they end the same way.
     */
    public static final String IF_SHOW_RONG_CHAT = "home/config"; //是否显示融云


    public static final String LOGIN = "Login/Login2"; //登录
    public static final String REGISTER = "User/register"; //注册
    public static final String FORGET_PASS = "User/findPassword"; //忘记密码
    public static final String SETTING_CHANGE_PASS = "User/setPassword"; //设置密码
    public static final String JIAOYAN_PHONE = "User/checkAccount"; //校验账号
    /**
     * Uses lower-case "user/" and the action "oneClicklogin", both kept as typed, while REGISTER
     * and FORGET_PASS use "User/".
     */
    public static final String YIJIAN_LOGIN = "user/oneClicklogin"; //一键登录
    public static final String CHART_INFO = "chat/chatUserInfo"; //聊天用户信息
    public static final String LOGIN_ZHANGHAO = "User/passLogin"; //账号密码登录
    public static final String SEND_CODE = "sms/getSmsCode"; //获取验证码





    /**
     * Most XIAOQI constants use the "Mid/" prefix, but XIAOQISOUSUO points at "Live/search", so
     * the XIAOQI names do not all share one prefix.
     */
    public static final String XIAOQI_LIVE = "Mid/xqliveNotice"; //直播小祁滚动通知
    public static final String XIAOQI_DAFENLEI = "Mid/category"; //小祁大分类
    public static final String XIAOQI_ZHUANTI_TYPE01 = "Mid/getSpecClass"; //小祁专题分类
    /**
     * XIQOQI_ZHUANTI_LIST keeps this spelling; any reference to it must use the same letters.
     */
    public static final String XIQOQI_ZHUANTI_LIST = "Mid/specList"; //小祁专题列表
    public static final String XIAOQISOUSUO = "Live/search"; //小祁搜索
    public static final String UNIVERSION = "home/getUniVersion"; //获取版本号
    public static final String ZHIYE_01 = "course/classCate";  //职业规划-搜索-第一页数据查询
    public static final String ZHIYE_02_And_03 = "course/subCategory";  //职业规划-搜索-第二、三页
    /**
     * The search paths here sit under "home/"; the plain list "home/search" differs from
     * ZHIYESOUSUO's "course/search" and XIAOQISOUSUO's "Live/search" only by prefix.
     */
    public static final String SEACH_TYPE = "home/searchCate";  //类型搜索
    public static final String SEACH_TUIJIAN = "home/searchRecom";  //热门推荐查询
    public static final String SEACH_LIST = "home/search";  //搜索列表
    public static final String SEACH_TYPE_02 = "home/courseType";  //课程类型
    /**
     * Carries the "shop/ApiOrder/" prefix used by the mall order paths near the end of the class,
     * though it is placed in this general group.
     */
    public static final String TIANXIE_KUAIDI = "shop/ApiOrder/refundDeliver";  //填写快递单号
    public static final String GET_HOMEBANNER = "home/banner";  //获取首页banner
    /**
     * "shop/lookMore" lacks the "home/" segment of SHOPPINGMALL_HOMEPAGE_LOOKMORE's
     * "shop/home/lookMore", so the two name different paths.
     */
    public static final String GET_HOMEYUGAO= "shop/lookMore";  //获取首页预告
    public static final String GET_HOME_ZHIBO_LIST = "Course/liveList";  //首页直播列表
    public static final String PAY_QINYOUZHIFU = "home/orderShare";  //亲友代付分享
    public static final String HOME_KOULINGINFO = "home/getshareInfo";  //口令分享信息
    /**
     * HOME_GUANGGAO, AD_CISHU and AD_CLICK all begin with "home/popup"; only the tail, none,
     * "view" or "Hits", tells them apart.
     */
    public static final String HOME_GUANGGAO = "home/popup";  //广告
    public static final String HOME_LOOKMORE_TAB = "shop/cateList";  //查找更多tab
    public static final String HOME_LOOKMORE_LIST= "shop/findMore";  //查找更多列表
    public static final String HOME_LOOKMORE_LIST_FENLEI= "shop/courseList";  //查找更多列表分类接口
    public static final String HOME_JINPIN_KECHENG= "home/topCourse";  //首页精品课程
    public static final String HOME_MIDE_BANNER = "home/mid_banner";  //中段banner
    public static final String HOME_REMENBANJI = "home/hotClass";  //热门班级
    public static final String HOME_REMENKECHENG = "home/hotCourse";  //热门课程
    public static final String HOME_ACTIVITY = "home/sepcAct";  //专题活动
    public static final String HOME_ZHIBO = "Live/LiveNotice";  //直播
    public static final String HOME_ZIXUN = "info/hotInfo";  //资讯
    public static final String ZHIBO_KECHENGDET_XIANGGUAN = "LiveCourse/relatedCourse";  //直播课程推荐
    /**
     * ADD_CCOUNT keeps its spelling; its path shares "LiveCourse/" with
     * ZHIBO_KECHENGDET_XIANGGUAN, SHIKANPLAYURL and PLAYURL.
     */
    public static final String ADD_CCOUNT = "LiveCourse/addTry";  //直播课程试看次数上传

    public static final String HUIYUAN_OF_MY = "User/vipPay";  //个人中心会员
    public static final String HUIYUAN_OF_TK = "MyTk/subjectVipPay";  //题库中心会员
    /**
     * The "MyTk/" paths from here come in three groups of four, for collections, notes and wrong
     * answers, each with a whole-paper path, a card path, a list path and a delete path.
     */
    public static final String WODESHOUCANG_SHIJUAN = "MyTk/getCollectQueAll";  //我的收藏 试卷模式
    public static final String WODESHOUCANG_DATIKA = "MyTk/getCollectCard";  //我的收藏 答题卡
    public static final String TIKU_SOUCHANG = "MyTk/getCollects";  //题库收藏
    /**
     * Same text "MyTk/delCollects" as COLLECTION_QUESTION_DELETE_QUESTION further down.
     */
    public static final String TIKU_SOUCANG_DELDETSINGLE = "MyTk/delCollects";  //删除收藏题目
    public static final String WODEBIJI_SHIJUAN = "MyTk/getNoteQueAll";  //我的笔记 试卷模式
    public static final String WODEBIJI_DATIKA = "MyTk/getNoteCard";  //我的笔记 答题卡
    public static final String TIKU_BIJI = "MyTk/getNotes";  //题库笔记
    /**
     * Same text "MyTk/delNotes" as NOTE_QUESTION_DELETE_QUESTION further down.
     */
    public static final String TIKU_BIJI_DELDETSINGLE = "MyTk/delNotes";  //题库笔记 删除题目
    public static final String WODE_CUOTI_DET = "MyTk/getWrongQueAll";  //错题集详情
    public static final String WODE_CUOTI_DATIKA = "MyTk/getWrongCard";  //我的错题集答题卡
    public static final String WODE_CUOTI = "MyTk/getWrongs";  //题库错题
    /**
     * WODE_CUOTISINGLE_DELETE, WODE_CUOTISINGLE_DELETEALL and WRONG_QUESTION_DELETE_QUESTION all
     * equal "MyTk/delWrong", so the path alone does not tell deleting one item apart from deleting
     * all.
     */
    public static final String WODE_CUOTISINGLE_DELETE = "MyTk/delWrong";  //题库错题 删除单个
    public static final String WODE_CUOTISINGLE_DELETEALL = "MyTk/delWrong";  //题库错题 删除全部
    public static final String ITIKU_WRONG_TIJIAO = "MyTk/submitWrong";  //题库错题提交
    /**
     * Both correction paths sit under "Subject/"; "getCorrection" and "correction" also differ in
     * the case of the c, which matters because the strings are compared as written.
     */
    public static final String IF_HAVE_JIUCUO = "Subject/getCorrection";  //是否有纠错接口
    public static final String TIKU_JIEXI_JIUCUO = "Subject/correction";  //解析纠错

    public static final String ZHANGJIELIOANXI_ZHANGJIE_TI = "Subject/getQuestion";  //章节联系 获取题目数据接口
    public static final String TESTSITE_LIST = "Question/kdChapterList";  //考点联系-接口
    public static final String TESTSITE_UNIT_LIST = "Question/kdUnitList";  //考点联系-接口
    public static final String CHAPTER_QUESTION_LIST = "Question/getKdQuestion";  //考点章节联系-接口
    /**
     * CHANGE_lEARN_STATUE keeps its lower-case l; references must match that exact spelling.
     */
    public static final String CHANGE_lEARN_STATUE = "Question/quesKdCollect";  //考点章节联系 收藏-接口
    public static final String CHAPTER_QUESTION_CARD_LIST = "Question/getQuestionKdCard";  //考点章节联系-接口

    /**
     * The LEARN_ and REVIEW_ list and card paths use "MyTk/", while the status paths
     * CHANGE_lEARN_STATUE and CHANGE_REVIEW_STATUE use "Question/".
     */
    public static final String LEARN_QUESTION_CARD_LIST = "MyTk/getKdCollectCard";  //考点学习-接口
    public static final String LEARN_QUESTION_LIST = "MyTk/getKdCollects";  //考点学习-接口
    public static final String REVIEW_QUESTION_LIST = "MyTk/getKdReviews";  //考点复习-接口
    public static final String CHANGE_REVIEW_STATUE = "Question/quesKdReview";  //考点复习状态-接口
    public static final String REVIEW_QUESTION_CARD_LIST = "MyTk/getKdReviewCard";  //考点复习-接口
    public static final String NOTE_QUESTION_CHAPTER = "MyTk/getNoteChapter";  //笔记 章节练习-接口
    public static final String NOTE_QUESTION_DELETE_QUESTION = "MyTk/delNotes";  //笔记 章节练习 删除笔记-接口
    public static final String NOTE_QUESTION_CARD = "MyTk/getNoteCard";  //笔记 章节练习 答题卡-接口
    public static final String COLLECTION_QUESTION_CHAPTER = "MyTk/getCollectChapter";  //收藏 章节练习-接口
    public static final String COLLECTION_QUESTION_DELETE_QUESTION = "MyTk/delCollects";  //收藏 章节练习 删除收藏-接口
    public static final String COLLECTION_QUESTION_CARD = "MyTk/getCollectCard";  //收藏 章节练习 答题卡-接口
    public static final String WRONG_QUESTION_CHAPTER = "MyTk/getWrongsChapter";  //错题 章节练习-接口
    public static final String WRONG_QUESTION_DELETE_QUESTION = "MyTk/delWrong";  //错题 章节练习 删除错题-接口
    public static final String WRONG_QUESTION_CARD = "MyTk/getWrongsChapterCard";  //错题 章节练习 答题卡-接口
    /**
     * "MyTk/getQuestion" shares its action with ZHANGJIELIOANXI_ZHANGJIE_TI "Subject/getQuestion",
     * PASS_MUSTDO_ALL_QUESTION_BY_IDS "Drill/getQuestion" and QUESTION_BANK_SKILL_QUESTION_LIST
     * "Skill/getQuestion"; only the prefix separates the four.
     */
    public static final String GET_QUESTION_BY_ID = "MyTk/getQuestion";  //根据ID获取单题详情-接口
    public static final String HIGH_FREQUENCY_PERIOD = "Drill/wrongList";  //高频考点-高频科目-接口
    public static final String HIGH_FREQUENCY_QUESTION = "Drill/wrongAllQuestion";  //高频考点-题目列表模式-接口
    public static final String HIGH_FREQUENCY_QUESTION_CARD = "Drill/wrongAllQuestionCard";  //高频考点-答题卡-接口
    public static final String ITIKU_BUY_VIP = "MyTk/subjectVipOrder";  //购买题库独立VIP-接口
    public static final String ITIKU_BUY_TAOJUAN = "MyTk/yatiOrder";  //购买题库套卷-接口
    public static final String ITIKU_BUY_SHIJUAN = "MyTk/testpaperOrder";  //购买题库独立试卷-接口
    public static final String CHECK_CODE = "LiveCourse/checkCode";  //题库独立激活码-接口
    /**
     * VIP_DATIKA_LIST and VIP_PAGER_RESULT equal TIKU_DATIKA_SHIJUAN_ALLTI and
     * TIKU_DATIKA_SHIJUAN_ALLTIDETAIL further down, but VIP_SHIJUAN_LIST has no twin, since
     * TIKU_DATIKA_SHIJUAN is "home/getVipTestList".
     */
    public static final String VIP_SHIJUAN_LIST = "Examnew/getTestVipList";  //模拟考试试卷列表-接口
    public static final String VIP_DATIKA_LIST = "Examnew/getTestVipItem";  //模拟考试答题卡-接口
    public static final String VIP_PAGER_RESULT = "Examnew/getTestVipEndResult";  //模拟考试接口
    public static final String PASS_MUSTDO_CHAPTER = "Drill/chapterlist";  //现在精做章节练习-接口
    public static final String PASS_MUSTDO_CHAPTER_QUESTION = "Drill/getChapterQuestion";  //现在精做章节题目-接口
    public static final String PASS_MUSTDO_CHAPTER_CARD = "Drill/getChapterCard";  //现在精做章节答题卡-接口
    public static final String ITIKU_MONI_AND_LINIAN = "Examnew/getTestList";  //现在模拟考试-接口
    public static final String ITIKU_MONI_AND_LINIAN_SHJUAN = "Examnew/getItem";  //现在模拟考试题目测试接口
    /**
     * Same text "Examnew/getTestpaper" as TIKU_DATIKA_ONE_SHIJUAN; likewise
     * ITIKU_MONI_AND_LINIAN_TIJIAO equals TIKU_DATIKA_TIJIAO_SHIJUAN.
     */
    public static final String ITIKU_MONI_AND_LINIAN_SHJUAN_INFO = "Examnew/getTestpaper";  //模拟考试试卷信息
    public static final String ITIKU_MONI_AND_LINIAN_TIJIAO = "Examnew/submitAnswerAll";  //模拟考试交卷
    public static final String ITIKU_MONI_YATI_01 = "Examnew/yati";  //押题
    public static final String ITIKU_MONI_YATI_02 = "Examnew/yatiTest";  //押题试卷
    /**
     * "Drill/questionLogNew" shares its action with TIKU_WRONG_TIJIAO's "Subject/questionLogNew",
     * while ITIKU_WRONG_TIJIAO is "MyTk/submitWrong"; all three are distinct paths.
     */
    public static final String PASS_MUSTDO_SUBMIT = "Drill/questionLogNew";  //现在精做章节交卷-接口
    public static final String PASS_MUSTDO_ALL = "Drill/modellist";  //现在精做暗场综合模拟题目-接口
    public static final String PASS_MUSTDO_ALL_CARD = "Drill/modelCard";  //现在精做答题卡-接口
    public static final String PASS_MUSTDO_ALL_REPORT = "Drill/advertList";  //现在精做花名考试-接口
    public static final String PASS_MUSTDO_ALL_QUESTION_TYPE = "Drill/questionType";  //现在精做考试题目类型-接口
    public static final String PASS_MUSTDO_ALL_QUESTION_TYPE_STATUS = "Drill/queryTypeStatus";  //现在精做考试题目类型状态-接口
    public static final String PASS_MUSTDO_ALL_CLEAR_ANSWER_RECORD = "Drill/delModelQuestion";  //现在精做考试题目清空答案-接口
    public static final String PASS_MUSTDO_ALL_QUESTION_BY_IDS = "Drill/getQuestion";  //现在精做按ID获取题目-接口
    /**
     * The "Xiaoqi/" prefix here is a different string from the "Mid/" used by the XIAOQI constants
     * above, so those names do not point at this prefix.
     */
    public static final String SEND_ANSWER = "Xiaoqi/uploadExam";  //小祁表单接口-接口
    public static final String GET_PAGER_HISTORY= "Xiaoqi/examResult";  //小祁历史接口-接口
    public static final String BANJI_SHIJUAN = "Xiaoqi/getItemAll";  //班级试卷-接口
    /**
     * Shares the action "getTestpaper" with TIKU_DATIKA_ONE_SHIJUAN but uses "Xiaoqi/" instead of
     * "Examnew/".
     */
    public static final String BANJI_SHIJUAN_INFO = "Xiaoqi/getTestpaper";  //班级试卷-接口
    public static final String CHANGE_NICHENG = "user/updateName";  //修改昵称-接口
    public static final String CHAXUN_ZHUXIAO_USER = "user/logoffFind";  //查询注销账号相关信息-接口
    public static final String ZHUXIAO_USER = "user/logOff";  //查询注销账号-接口
    /**
     * UNBUOND_QQ and UNBUOND_WX keep their spelling; their paths are "User/unbindQQ" and
     * "User/unbindWechat".
     */
    public static final String UNBUOND_QQ = "User/unbindQQ";  //解绑qq-接口
    public static final String UNBUOND_WX = "User/unbindWechat";  //解绑微信-接口
    /**
     * CHANGE_JIAOYAN and CHANGE_PHONE use "User/"; BANGDING "User/changePhone" and PHONE_BANGDING
     * "User/appBindPhone" further down are separate paths.
     */
    public static final String CHANGE_JIAOYAN = "User/checkOldPhone";  //检验手机号-接口
    public static final String CHANGE_PHONE = "User/sendOldSmsCode";  //更改手机号-接口

    public static final String GERENJINDU = "User/learnCenter";  //个人学习进度接口
    public static final String ZERO_LINGQU = "Wxpay/receive";  //领取零元课程
    public static final String KEYONGYOUHUIQUAN = "Pay/usableCoupon";  //可用优惠券
    public static final String SUSPEN_MSG = "crm/disableMsg";  //产品禁用 弹窗提醒接口
    public static final String CHAT_STATE = "chat/serviceStatus";  //查找客服是否空闲接口
    public static final String CHAT_HISTORY = "TisApi/getHistory";  //查找聊天接口
    /**
     * SEND_MESSAGE and CHANGCHUAN_CHAT_HISTORY both equal "TisApi/sendTis", while CHAT_HISTORY
     * uses "TisApi/getHistory".
     */
    public static final String SEND_MESSAGE = "TisApi/sendTis";  //发送聊天接口
    public static final String CHANGCHUAN_CHAT_HISTORY = "TisApi/sendTis";  //上传聊天记录接口
    public static final String KEFU_RONGID = "chat/startChat";  //获取融云id接口
    public static final String DRADATOR_USERINFO = "chat/qkyUserInfo";  //获取用户信息

    /**
     * The four extend paths use different prefixes, "shop/", lower-case "user/" twice and
     * "Uploads/", even though their names group them together.
     */
    public static final String USER_CENTERSET = "shop/userCenterSet";  //扩展资料接口设置
    public static final String USER_EXTENDS = "user/extendInfo";  //更改扩展资料接口
    public static final String USER_EXTENDS_SHANGCHUANG = "user/userExtend";  //预先获取扩展资料接口
    public static final String USER_UPLOAD_EXTEND = "Uploads/userExtend";  //上传扩展资料接口

    public static final String CHANGYONGYU_LIST = "chat/fastword";  //获取常用语接口

    public static final String TOUSHU_TYPE = "chat/feedType";  //获取常投诉类型接口
    public static final String TOUSHU_KEFU = "chat/feedback";  //获取投诉接口
    /**
     * Lower-case "find/" here, while GET_ZUIXINDONGTAI and FAXIAN_JIANGSHILIST use "Find/";
     * FPOST_TEACHERCOLL's "Tribune/teacherColl" shares the action under another prefix.
     */
    public static final String IF_GUANZHU = "find/teacherColl";  //是否关注老师接口
    public static final String JIANGSHI_SHIPIN= "find/teacherCourse";  //老师主页视频接口
    public static final String JIANGSHI_TUIJIAN= "User/recomTeacher";  //推荐讲师接口
    public static final String GET_DOCTORINFO= "find/teacherDesc";  //讲师信息接口
    /**
     * "find/service_info" keeps its underscore, as do "home/mid_banner", "home/tk_banner" and
     * "MyTk/is_full" elsewhere in the class.
     */
    public static final String GET_KEFUINFO= "find/service_info";  //客服信息接口
    public static final String TEACHER_TYPE = "find/teacherClass";  //讲师分类接口


    public static final String GET_ZUIXINDONGTAI = "Find/actList";  //最新动态
    public static final String GET_ZUIXINDONGTAI_DET = "Find/actDetial";  //最新动态详情
    public static final String GET_ZUIXINDONGTAI_DET_PINGLUN = "Find/actComment";  //最新动态评论
    public static final String REPLY = "Find/comment";  //最新动态回复

    public static final String FAXIAN_JIANGSHILIST = "Find/teacherList";  //讲师列表接口
    public static final String FAXIAN_KEFULIST = "find/serviceList";  //客服列表接口
    public static final String FAXIAN_TUIJIAN_JIANGSHI = "find/teacher";//推荐列表-讲师接口
    public static final String FAXIAN_TUIJIAN_KEFU = "find/service";//推荐列表-客服接口
    public static final String KEFU_TONGJI = "find/serviceHit";//客服分享统计
    /**
     * Comment likes have two paths, ZAN_OR_CANCAL under "Live/" and FAXIAN_DIANZAN under "Find/";
     * they share the action "likeComment" but not the prefix.
     */
    public static final String GET_PINLUNLIST = "Live/commentList";//评论列表
    public static final String ZAN_OR_CANCAL = "Live/likeComment";//评论点赞或取消
    public static final String FAXIAN_DIANZAN = "Find/likeComment";//评论点赞

    public static final String DETILES_ACTIVITYS = "LiveCourse/courseAct";//课程活动
    /**
     * One of several collect paths: KECHENG_SOUCANG "LiveCourse/collect", BANJI_SHOUCANG
     * "Classroom/collect", ZHUANTI_SHOUCANG "LiveSpec/collect" and MEIRIYILIAN_SHOUCANG
     * "Subject/collect" are each distinct from "course/collect".
     */
    public static final String ZHIBOROOM_SOUCANG = "course/collect";//收藏或取消收藏
    public static final String FABU_KECHENGPINGLUN = "LiveCourse/comment";//上传评论
    public static final String IF_CLASS_HAS_PAY = "LiveCourse/consultPay";//是否已经拥有课程

    /**
     * These three "Curriculum/" paths share their prefix with six paths in the ONLINE_SCHOOL group
     * further down.
     */
    public static final String COURSE_STATUS = "Curriculum/courseState";//直播课程目录状态校验
    public static final String LEARN_CENTER_COURSE_PAYSTATUS = "Curriculum/getState";//判断直播或课件是否允许购买
    public static final String LEARN_CENTER_LIVEROOM_DET = "Curriculum/videoDesc";//学习中心视频详情
    /**
     * DASHANG_XIADANCANSHU uses lower-case "live/", while DASHANG_FASONG uses "Wxpay/", the prefix
     * also used by ZERO_LINGQU and APP_PAY.
     */
    public static final String DASHANG_XIADANCANSHU = "live/rewardPayApp";//打赏下单参数
    public static final String DASHANG_FASONG = "Wxpay/query";//打赏发送
    public static final String KAUIDI_COMPANY = "shop/home/shipping";//快递公司

    /**
     * All three paths share the "CourseTest/" prefix.
     */
    public static final String ZUOYE_LIST = "CourseTest/worklist";//作业列表
    public static final String ZUOYE_SHIJUAN_LIST = "CourseTest/testList";//做练列表列表
    public static final String ZUOYE_SHIJUAN_PAIHANGBANG = "CourseTest/rank";//作业排行榜

    public static final String ALL_ORDERLIST = "User/allOrderList";//全部订单列表


    //首页

    public static final String FENLEI_YIJI = "live/getCourseClass";//分类
    /**
     * FENLEI_YIJI and FENLEI_ERJI both use lower-case "live/", unlike the capitalised "Live/"
     * paths elsewhere.
     */
    public static final String FENLEI_ERJI = "live/getChannel";//分类

    public static final String ZHIBO_KECHENGDET = "LiveCourse/courseDetail"; //直播课程详情接口
    public static final String ZHIBO_REMENZHUANTI = "live/hotSpecial";//直播热门专题
    public static final String ZHIBO_KECHENG_LIST = "live/courseList";//直播精品课程
    public static final String ZHIBO_FENGMIAN = "home/companyInfo";//直播封面信息
    public static final String ZHOBOJIAN_KECHENGTUIJIAN = "course/relatGoods";//直播间课程推荐
    /**
     * Uses "Live/" with a capital L, while ZHIBO_REMENZHUANTI and ZHIBO_KECHENG_LIST above use
     * "live/".
     */
    public static final String XIUGAINICHENG = "Live/courseName";//修改课程名称

    public static final String XIAOQI_REMENZHUANTI = "Mid/hotSpecial";//小祁热门专题
    public static final String XIAOQI_KECHENG_LIST = "Mid/courseList";//小祁大分类下的课程列表
    public static final String XIAOQI_TUIJIANKECHENG = "Mid/recomCourse";//小祁推荐课程


    /**
     * "Course/classList" with a capital C is a different path from BANJI_LSIT's
     * "Classroom/classlist".
     */
    public static final String HOME_ZUANLAN_LIST ="Course/classList";//尊享会员专栏列表

    public static final String ZHIBO_TUILIU_LIST ="Live/teacherLive";//自媒体推流列表
    public static final String ZIYUANKULIST ="live/courseWare";//课件资源库列表

    //直播

    public static final String JINDU_JILU = "LiveCourse/uploadLearn";//上传学习记录

    public static final String LIVEROOM_DET_INFO = "Live/courseInfo"; //直播间详情
    public static final String LIVE_PUSH = "Live/appLive"; //直播推流
    public static final String DIYANZHI_LALIU = "https://webrtc.liveplay.myqcloud.com/webrtc/v1/pullstream";//低延时拉流接口域名
    /**
     * LIVE_PUSH, LIVE_PUSH_START and LIVE_PUSH_FINSH are three separate "Live/" paths;
     * LIVE_PUSH_FINSH keeps its spelling.
     */
    public static final String LIVE_PUSH_START = "Live/startLive"; //开启直播
    public static final String LIVE_PUSH_FINSH = "Live/stopLive"; //结束直播
    public static final String LIVE_APPOINTMENT = "Live/appointmentList"; //预约直播列表
    public static final String TO_YUYUE = "Live/appointment"; //课程预约
    public static final String CANCEL_YUYUE = "Live/delAppointment"; //取消预约
    public static final String CANCEL_YOUHUI = "Dis/cancelFav"; //取消优惠
    public static final String QIANDAO = "Live/signed"; //签到
    /**
     * PINGTUAN_ZHIFU and PAY_ZHIFUBAO_PINTUAN both equal "Promotion/recharge".
     */
    public static final String PINGTUAN_ZHIFU = "Promotion/recharge"; //支付宝拼团支付接口
    public static final String PAY_ZHIFUBAO_PINTUAN = "Promotion/recharge"; //支付宝拼团支付
    /**
     * REAY_PAY, PAY_MIX and YU_E_PAY share "Pay/"; PAY_ZHIFUBAO_CHONGZHI has YU_E_PAY's action
     * "accountPay" under "Alipay/" instead.
     */
    public static final String REAY_PAY = "Pay/orderPay"; //现在支付接口
    public static final String PAY_MIX = "Pay/mixedPay"; //现在支付接口混合支付
    public static final String APP_PAY = "Wxpay/App"; //微信支付参数
    public static final String YU_E_PAY = "Pay/accountPay"; //余额支付
    /**
     * JD_ALLPAY alone uses "Jdpay/"; JD_ALLPAY2, JD_ALLPAY_FEILV and HB_ALLPAY_FEILV sit under
     * "Alipay/".
     */
    public static final String JD_ALLPAY = "Jdpay/appPay"; //京东支付
    public static final String JD_ALLPAY2 = "Alipay/jdUniorder"; //阿里支付京东
    public static final String JD_ALLPAY_FEILV = "Alipay/queryBt"; //京东白条费率
    public static final String HB_ALLPAY_FEILV = "Alipay/Hbamount"; //花呗支付费率
    public static final String PAY_ZHIFUBAO = "Alipay/orderPrecreate"; //支付宝支付
    public static final String PAY_ZHIFUBAO_CHONGZHI = "Alipay/accountPay"; //支付宝充值

    /**
     * Lower-case "pay/" here, while the rest of this group uses "Pay/".
     */
    public static final String MAIZHENG_LINGQU = "pay/checkReceive"; //买正课完成后 领取课程
    public static final String JISUAN_JIAGE = "Pay/orderPriceNew"; //计算价格
    public static final String KECHENGYINDAOJIAQUN = "Pay/payLead"; //课程购买付款后购买有礼选择页面
    public static final String LING_YOUHUI = "Pay/receiveGift"; //领取优惠
    public static final String ORDER_USE_SHENGJI_KECHENG = "Pay/upgrade"; //升级课程下单
    public static final String XIANXIABAOMINGXINXI = "Pay/getCourseInfo"; //线下报名信息
    public static final String XIANXIABAOMINGXINXI_TIJIAO = "Pay/addCourseInfo"; //线下报名信息提交
    public static final String SHIKANPLAYURL = "LiveCourse/tryWatch"; //试看播放地址
    public static final String PLAYURL = "LiveCourse/getUrl"; //直播回放地址

    /**
     * "user/cancelOrder" differs from SHOPPINGMALL_CANCEL_ORSER's "shop/ApiOrder/cancelOrder".
     */
    public static final String CANCAL_ORDER = "user/cancelOrder"; //取消订单
    /**
     * ZANXUEFEI_COURSE_GOUEMAI and KANJIA_COURSE_GOUEMAI share "Assemble/" with the FRIEND_HELP
     * group near the end.
     */
    public static final String ZANXUEFEI_COURSE_GOUEMAI = "Assemble/buyCourse"; //暂学费生成订单
    public static final String BANGDING = "User/changePhone"; //手机号绑定
    public static final String BANGDING_THREE = "User/appLoginUpload"; //三方绑定
    public static final String CHANGE_BANGDING_WEIXIN = "User/appChangeUpload"; //三方绑定更换
    public static final String PHONE_BANGDING = "User/appBindPhone"; //绑定手机号
    public static final String COUPON_YOUHUI_JIAGE = "Pay/couponPrice"; //使用优惠券后价格接口
    public static final String KANJIA_COURSE_GOUEMAI = "Assemble/hagglePay"; //砍价成功购买

    //新课程咨询模块
    public static final String JINENGYANXIU_TYPE = "Info/newsClass";//技能演习文案类型
    /**
     * These paths use "Info/" with a capital I, while the ZIXUN paths use lower-case "info/".
     */
    public static final String JINENGYANXIU_LIST = "Info/newsList";//技能演示列表
    public static final String YANXIUDET = "Info/newsDesc";//演修详情

    public static final String AD_CISHU = "home/popupview"; //弹窗广告展示次数
    public static final String AD_CLICK = "home/popupHits"; //弹窗广告点击次数
    public static final String GIVE_COUTSE_SHARE_DRTAIL = "Promotion/giveCourse"; //获取分享课程信息

    /**
     * The ONLINE_SCHOOL group spans three prefixes: two "HomeBuild/" paths, shared with APP_HOME,
     * six "Curriculum/" paths and one "home/" path.
     */
    public static final String ONLINE_SCHOOL_POSTER = "HomeBuild/offline"; //线下获取站点图片
    public static final String ONLINE_SCHOOL_SEARCH = "HomeBuild/search"; //线下搜索获取图片
    public static final String ONLINE_SCHOOL_COURSE_DET = "Curriculum/course"; //线下课程详情
    public static final String ONLINE_SCHOOL_SPECIAL_DET = "Curriculum/special"; //线下课程一级目录
    /**
     * "Curriculum/courseList" is distinct from BANJI_KECHENG_LIST's "Classroom/courseList" and
     * ZHIBO_KECHENG_LIST's "live/courseList".
     */
    public static final String ONLINE_SCHOOL_BIG_SPECIAL_COURSE = "Curriculum/courseList"; //线下课程列表
    /**
     * "Curriculum/courseAct" shares its action with DETILES_ACTIVITYS "LiveCourse/courseAct" under
     * another prefix.
     */
    public static final String ONLINE_SCHOOL_ACTIVITY = "Curriculum/courseAct"; //活动列表
    public static final String ONLINE_SCHOOL_BIG_SPECIAL_DET = "Curriculum/classroom"; //大专题详情
    public static final String ONLINE_SCHOOL_SPECIAL_COURSE = "Curriculum/specialCourse"; //大专题详情课程
    public static final String ONLINE_SCHOOL_COURSE_SELECT = "home/getCategory"; //线下筛选页


    //模拟考试
    public static final String MOCK_EXAM_LIST = "Examnew/modeltestNew";//考试列表
    public static final String MOCK_EXAM_REPORT = "Examnew/testResult";//考试报告
    public static final String MOCK_EXAM_HELP_DETAIL = "Examnew/testPowerDetails";//考试助力详情
    public static final String MOCK_TAOJUAN_EXAM_HELP_DETAIL = "Examnew/taoPowerDetails";//套卷助力详情
    public static final String MOCK_TAOJUAN_EXAM_RANKING = "Examnew/stuRankModel";//套卷排名
    public static final String TIKU_TIXINGLIANXI_PAGEDATA_CARD = "Subject/getQuesTypeListCard";//题型练习答题卡
    public static final String TIKU_JINENGLIANXI_PAGEDATA_CARD = "Question/getQuestionJnCard";//技能练习答题卡
    /**
     * TIKU_CHANGE_FANGXIANG and TIKU_TIKUFANGXIANG both equal "MyTk/updSubject".
     */
    public static final String TIKU_CHANGE_FANGXIANG = "MyTk/updSubject";//切换题库方向
    public static final String TIKU_TIKUFANGXIANG = "MyTk/updSubject";//题库方向
    /**
     * The three FANGXIANG names are numbered 01, 002 and 003 as they stand; all three sit under
     * "Subject/".
     */
    public static final String TIKU_FANGXIANG01 = "Subject/isSubject";//题库方向一级
    public static final String TIKU_FANGXIANG002 = "Subject/getSubjectTwo";//题库方向二级
    public static final String TIKU_FANGXIANG003 = "Subject/getSubjectThree";//题库方向三级
    public static final String TIKU_VIP = "Subject/isVip";//是否题库会员
    public static final String TIKU_ZHANGJIELIANXI = "Subject/chapterList";//章节练习列表
    public static final String TIKU_WRONG_TIJIAO = "Subject/questionLogNew";//题目答题记录提交
    public static final String TIKU_DAYCOUNT = "MyTk/testTimeNew";//做题天数
    /**
     * Same text "home/share" as APP_SHARE.
     */
    public static final String TIKU_FENGXIANG = "home/share";//题库分享
    public static final String TIKU_JINENGLIANXI_PAGEDATA = "Question/getQuestionJn";//技能练习题目数据
    public static final String TIKU_JINENGLIANXI = "Question/jnCate";//技能练习分类
    public static final String JINENG_SHOUCANG = "Question/quesJnCollect";//技能练习收藏
    public static final String TIKU_DTIXINGLIANXI = "Chapter/getCurrentQuestionTxNew";//单题模式题型联系

    /**
     * The four QUESTION_BANK_SKILL_ paths and TIKU_SKILL_STATUS all sit under "Skill/".
     */
    public static final String QUESTION_BANK_SKILL_CAT_LIST = "Skill/catelist";
    public static final String QUESTION_BANK_SKILL_COUNT_LIST = "Skill/getCard";
    public static final String QUESTION_BANK_SKILL_QUESTION_LIST = "Skill/getQuestion";
    public static final String QUESTION_BANK_SKILL_UNIT_LIST = "Skill/checkQues";//技能练习题目数据

    public static final String TIKU_ADDMARKET = "Subject/writeNote";//题目笔记
    /**
     * Equals ITIKU_MONI_AND_LINIAN_TIJIAO; MEIRIYILIAN_SHIJUANTIJIAO has the same action
     * "submitAnswerAll" under "Testpaperday/".
     */
    public static final String TIKU_DATIKA_TIJIAO_SHIJUAN = "Examnew/submitAnswerAll";//提交试卷
    public static final String TIKU_DATIKA_SHIJUAN = "home/getVipTestList";//会员试卷列表
    public static final String TIKU_DATIKA_ONE_SHIJUAN = "Examnew/getTestpaper";//单套试卷信息
    public static final String TIKU_DATIKA_SHIJUAN_ALLTI = "Examnew/getTestVipItem";//会员试卷全部题目
    public static final String TIKU_DATIKA_SHIJUAN_ALLTIDETAIL = "Examnew/getTestVipEndResult";//会员试卷结果详情

    public static final String TIKU_SKILL_STATUS = "Skill/isActVip";

    public static final String HAOYOU_YAOQINGKALIST = "Dis/posterStyle";

    public static final String PINTIAN_RULES = "Promotion/getRule";

    /**
     * Both PINTIAN_ and PINTUAN_ spellings occur; PINTIAN_XIANGQING and PINTUAN_XIANGQING hold the
     * same "Promotion/actDetail", and FRIEND_HELP uses that action under "Assemble/".
     */
    public static final String PINTIAN_FENXIANG = "Promotion/share";
    public static final String PINTIAN_XIANGQING = "Promotion/actDetail";//拼团详情
    public static final String PINTUAN_XIANGQING = "Promotion/actDetail";//拼团详情

    public static final String PINTIAN_LINGQUKECHENG = "Promotion/receive";//拼团领取课程

    public static final String PINTIAN_CANTUAN = "Promotion/joinGroup";
    public static final String TUANGOU_KAITUAN = "Promotion/openingGroup";//团购开团


    public static final String GUWEN_CREATEORDER_YOUHUI_COUNT = "Dis/selectFav";//优惠数量
    public static final String GUWEN_CREATEORDER_YOUHUILIST = "Dis/disFav";//优惠列表
    /**
     * CREATED_YOUHUIORDER and GUWEN_CREATEORDER both equal "Dis/createOrder".
     */
    public static final String CREATED_YOUHUIORDER = "Dis/createOrder";//创建特惠订单
    public static final String GUWEN_CREATEORDER = "Dis/createOrder";//专属顾问下单
    public static final String GUWEN_CREATEORDER__ERWEIMA = "Dis/createQRcode";//专属顾问下单 二维码  支付宝 微信都有
    public static final String HAOYOU_YAOQINGKA = "Dis/createPoster";//邀请卡生成

    public static final String LEARN_CENTER_COURSE = "LearnCenter/learnlist";//学习中心课程列表

    public static final String KECHENGGUWENYOUHUIQUANLIST = "User/couponlist";//优惠券列表

    /**
     * Lines from here through LEARN_CENTER_RECOMMEND share "LearnCenter/", but LEARN_CENTER_RES
     * uses "info/", and two earlier LEARN_CENTER_ paths use "Curriculum/".
     */
    public static final String LEARN_CENTER_SET_TOP_COURSE = "LearnCenter/updateTop";
    public static final String LEARN_CENTER_SELECT_TOP_COURSE = "LearnCenter/topLearn";
    public static final String LEARN_CENTER_WEEK = "LearnCenter/topCourselists";
    public static final String LEARN_CENTER_DAY_LIVE = "LearnCenter/todayLive";
    public static final String LEARN_CENTER_CHECK_MAJOR_COURSE = "LearnCenter/checkTop";
    public static final String LEARN_CENTER_CHECK_LIVE_COURSE = "LearnCenter/checkLive";
    public static final String LEARN_CENTER_OP_COURSE = "LearnCenter/hideCourse";
    public static final String LEARN_CENTER_RECOMMEND = "LearnCenter/recommend";
    public static final String LEARN_CENTER_RES = "info/materialList";//学习资料列表

    public static final String KECHENGGUWENFAFANGYOUHUIQUAN = "User/sendCoupon";//发放优惠券给学员
    public static final String KECHENGGUWEN_YOUHUIQUAN_HISTORY_LIST = "User/sendlist";//往期发送优惠券明细

    /**
     * Sits under "Drill/" with the HIGH_FREQUENCY_ paths, whose actions also begin with "wrong".
     */
    public static final String HIGH_FREQUENCY_SUBMIT_ANSWER = "Drill/wrongQuestionLog";//高频考点-提交答案-接口


    public static final String HISTORY_MOCK_EXAM_LIST = "Examnew/modelTestHis";//往期考试列表


    /**
     * SHOPPINGMALL_HOME and SHOPPINGMALL_HOMEPAGE both equal "shop/home/home".
     */
    public static final String SHOPPINGMALL_HOME = "shop/home/home";//商城首页
    public static final String SHOPPINGMALL_HOMEPAGE = "shop/home/home";//商城首页
    public static final String SHOPPINGMALL_HOMEPAGE_LOOKMORE = "shop/home/lookMore";//商城首页查看更多
    public static final String SHOPPINGMALL_PINPAI_LIST = "shop/home/brand";//品牌列表
    /**
     * Same text "shop/home/config" as SHOPPINGMALL_SHOUHOU_TUIKUANYUANYIN.
     */
    public static final String SHOPPINGMALL_SETTING = "shop/home/config";//商城配置
    /**
     * Mall goods paths use "shop/ApiGoods/", cart and payment paths "shop/ApiPay/", address, order
     * and refund paths "shop/ApiOrder/", and the upload and config paths "shop/home/".
     */
    public static final String SHOPPINGMALL_FENLEI = "shop/ApiGoods/cateList";//商品分类
    public static final String SHOPPINGMALL_FENLEI_PEIZHI = "shop/ApiGoods/cateConfig";//商品分类配置
    public static final String SHOPPINGMALL_SOUSUO_RESULT = "shop/ApiGoods/goodsList";//商品搜索结果
    public static final String SHOPPINGMALL_ZUIXIN_REXIAO = "shop/ApiGoods/recommend";//最新热销
    public static final String SHOPPINGMALL_GOODSDETILES = "shop/ApiGoods/goodsDetial";//商品详情
    public static final String SHOPPINGMALL_GOODSDETILES_JISUANJIAGE = "shop/ApiGoods/goodsPrice";//商品详情计算价格
    public static final String SHOPPINGMALL_GOODSDETILES_SHOUCANG = "shop/ApiGoods/goodsCollection";//商品收藏
    public static final String SHOPPINGMALL_GOODSDETILES_XIANGGUANSHANGPIN = "shop/ApiGoods/relevantGoods";//相关商品
    public static final String SHOPPINGMALL_GOODS_GUIGE = "shop/ApiGoods/goodsAttr";//商品规格
    /**
     * "shop/ApiPay/orderPrice" is a different path from SHOPPINGMALL_GOODSDETILES_JISUANJIAGE's
     * "shop/ApiGoods/goodsPrice".
     */
    public static final String SHOPPINGMALL_GOODSDETILES_XIUGAISHULIANG = "shop/ApiPay/orderPrice";//修改数量后价格
    public static final String SHOPPINGMALL_GOODSDETILES_YUZHIFUDINGDANXIANGQ = "shop/ApiPay/goodsBuy";//预支付订单详情
    public static final String SHOPPINGMALL_GOODSDETILES_ADDADDRESS = "shop/ApiOrder/addressAdd";//新增收货地址
    public static final String SHOPPINGMALL_ADDRESSLIST = "shop/ApiOrder/address";//收货地址列表
    public static final String SHOPPINGMALL_ADDRESSLIST_DETILES = "shop/ApiOrder/addressInfo";//收货地址详情
    public static final String SHOPPINGMALL_ADDRESSLIST_DETILES_DELETE = "shop/ApiOrder/addressDel";//删除收货地址
    public static final String SHOPPINGMALL_ADDRESSLIST_DETILES_EDIT = "shop/ApiOrder/addressEdit";//编辑收货地址
    public static final String SHOPPINGMALL_CART = "shop/ApiPay/cart";//购物车列表接口
    public static final String SHOPPINGMALL_PAYPARMS = "shop/ApiPay/addToCart";//加入购物车
    public static final String SHOPPINGMALL_GOODS_ATRR = "shop/ApiPay/cartAttr";//购物车商品规格
    public static final String SHOPPINGMALL_CHANGCOUNT = "shop/ApiPay/cartNumber";//修改购物车数量
    public static final String SHOPPINGMALL_DELETE = "shop/ApiPay/cartDel";//删除购物车商品
    /**
     * SHOPPINGMALL_CARPAY and SHOPPINGMALL_CART_PAY both equal "shop/ApiPay/cartPay".
     */
    public static final String SHOPPINGMALL_CARPAY = "shop/ApiPay/cartPay";//购物车结算
    public static final String SHOPPINGMALL_CART_PAY = "shop/ApiPay/cartPay";//购物车结算
    public static final String SHOPPINGMALL_CARPAY_INFO = "shop/ApiPay/orderInfo";//结算订单信息
    public static final String SHOPPINGMALL_WEIXINPAY = "shop/ApiPay/payOrder";//订单支付
    public static final String SHOPPINGMALL_ORSER_LIST = "shop/ApiOrder/orderList";//订单列表
    public static final String SHOPPINGMALL_ORDERLIST_DETILESINFO = "shop/ApiOrder/orderDesc";//订单详情
    public static final String SHOPPINGMALL_ORDERLIST_QUERENSHOUHUO = "shop/ApiOrder/Receipt";//确认收货
    public static final String SHOPPINGMALL_CANCEL_ORSER = "shop/ApiOrder/cancelOrder";//取消订单
    public static final String SHOPPINGMALL_ONECEMORE_ORDER = "shop/ApiOrder/copyOrder";//再来一单
    public static final String SHOPPINGMALL_SINGLE_GOODSINFO = "shop/ApiOrder/orderGoods";//订单单个商品信息
    public static final String SHOPPINGMALL_WODE_COUNT = "shop/ApiOrder/orderCount";//我的订单数量
    public static final String SHOPPINGMALL_XIAOXI = "shop/ApiOrder/userMsg";//商城消息
    public static final String SHOPPINGMALL_SHOUCANG = "shop/ApiOrder/collection";//商城收藏
    public static final String SHOPPINGMALL_SHENGQINGSHOUHOU = "shop/ApiOrder/refund";//申请售后
    public static final String SHOPPINGMALL_SHENGQINGSHOUHOU_AGAIN = "shop/ApiOrder/editRefund";//再次申请售后
    public static final String SHOPPINGMALL_JISUANJIAGE = "shop/ApiOrder/refundPrice";//售后计算价格
    public static final String SHOPPINGMALL_SHOUHOULIST = "shop/ApiOrder/refundList";//售后列表
    public static final String SHOPPINGMALL_SHOUHOU_CHEXIAOSHOUHOU = "shop/ApiOrder/cancelRefund";//撤销售后
    /**
     * A relative path like the others, while the separate SHOPPINGMALL_SEND_PIC field holds a full
     * host.
     */
    public static final String SHOPPINGMALL_SHOUHOU_SENDPICTURE = "shop/home/upload";//售后上传图片
    public static final String SHOPPINGMALL_SHOUHOU_TUIKUANXIANGQING = "shop/ApiOrder/refundDetial";//退款详情
    public static final String SHOPPINGMALL_SHOUHOU_TUIKUANYUANYIN = "shop/home/config";//退款原因


    public static final String MOCK_EXAM_SHARE = "Examnew/moldShare";//试卷分享

    public static final String MOCK_HOME_SHARE = "home/miniShare";//校方分享

    public static final String MINE_EDIT_INFO = "User/completeInfo";//个人中心修改资料
    public static final String MINE_MEDAL_LIST = "LearnCenter/medal";//个人中心 我的成就 标签勋章接口
    public static final String MINE_TITLE = "LearnCenter/titleMedal";//个人中心 我的成就 称号接口
    public static final String MINE_TITLE_DETAIL = "LearnCenter/designation";//个人中心 我的成就 称号详情接口

    public static final String MINE_FIND_NEWTITLE = "LearnCenter/findTitle";//个人中心 我的成就 查找新称号接口
    public static final String MINE_TITLE_WEAR = "LearnCenter/wearTitle";//个人中心 我的成就 称号佩戴接口

    public static final String MINE_MEDAL_DETAIL = "LearnCenter/medalInfo";//个人中心 我的成就 标签勋章详情

    /**
     * The action "verifyA" is kept as typed, under "LearnCenter/" with the other medal paths.
     */
    public static final String MINE_APPLY_MEDAL = "LearnCenter/verifyA";//标签勋章申请接口
    public static final String MINE_USER_COUPON = "LearnCenter/userCoupon";//个人中心 我的优惠券


    public static final String MINE_LIGHTING_MEDAL = "LearnCenter/Lighting";

    public static final String MINE_LIGHTING_CHAPTER_MEDAL = "LearnCenter/getTitle";


    public static final String MOCK_ENROLL_QCODE = "Examnew/qcode";

    public static final String MOCK_ENROLL_QWARD = "Examnew/award";

    /**
     * "Examnew/stuRank" differs from MOCK_TAOJUAN_EXAM_RANKING's "Examnew/stuRankModel" only by
     * the trailing "Model".
     */
    public static final String MOCK_EXAM_RANKING = "Examnew/stuRank";



    public static final String MY_MOCK_EXAM = "Examnew/myModelTest";

    public static final String MOCK_TISHI = "Examnew/modelTestAtt";

    /**
     * The "yati" actions stay distinct: "yatiModel" here, "yati", "yatiTest" and "yatiTestNew"
     * under "Examnew/", and "yatiOrder" under "MyTk/".
     */
    public static final String MOCK_TAOJUAN_PAPER_LIST = "Examnew/yatiModel";
    public static final String MOCK_TAOJUAN_DETAIL = "Examnew/taoModelDis";



    /**
     * Four MEIRIYILIAN paths use "Testpaperday/", while MEIRIYILIAN_SHOUCANG uses "Subject/".
     */
    public static final String MEIRIYILIAN_TESTCONTENT = "Testpaperday/getTestItemAllDay";


    public static final String MEIRIYILIAN_SHIJUANTIJIAO = "Testpaperday/submitAnswerAll";
    public static final String MEIRIYILIAN_TIJIAOSIJIANCONTENT = "Testpaperday/getItemMy";//每日一练已提交试卷内容
    public static final String MEIRIYILIAN_SHOUCANG = "Subject/collect";

    public static final String MEIRIYILIAN_HISTORY_REPORT = "Testpaperday/history";

    public static final String TIKU_CATENAVIGATION_JINENGLIANXI_PAGEDATA = "Question/getQuestionJnType";

    public static final String TIKU_CATENAVIGATION_JINENGLIANXI_PAGEDATA_CARD = "Question/getQuestionTypeJnCard";

    /**
     * "home/getTestList" shares its action with ITIKU_MONI_AND_LINIAN's "Examnew/getTestList".
     */
    public static final String TIKU_TESTPAGE = "home/getTestList";
    public static final String TIKU_TESTPAGE_INFO = "Examnew/testDetails";//试卷详情

    public static final String TIKU_TESTPAGE_TAOJUAN = "Examnew/yatiTestNew";

    /**
     * One of several upload paths, alongside FPOST_SENDIMG, FPOST_SENDPIC,
     * SHOPPINGMALL_SHOUHOU_SENDPICTURE and USER_UPLOAD_EXTEND, each with its own prefix.
     */
    public static final String POST_H5IMG = "cowry/upload";

    public static final String SHOP_COFIG = "home/dianpuConfig";//获取店铺信息接口


    public static final String FRIEND_HELP_SHARE = "Assemble/share";//助力分享
    public static final String FRIEND_HELP = "Assemble/actDetail";//助力详情
    public static final String FRIEND_HELP_RULE = "Assemble/assemblExplain";//助力规则
    public static final String ZHULI_LINGQU = "Assemble/receive";//助力领取
    public static final String LINGQU_XIANXIAKECHENGXINXI = "Assemble/addExtend";//领取线下课程信息
    /**
     * Uses "home/" while the FRIEND_HELP paths before it use "Assemble/".
     */
    public static final String TK_LINK = "home/tklinkApp";//题库链接


    public static final String ORDER_LIVE_COURSE = "Course/liveAppoint";//直播预约
    public static final String ORDER_MOCK_EXAM = "Examnew/moldPre";//模考订阅

    public static final String DONGTAI = "course/notice";
    /**
     * "course/createPoster" differs from KECHENG_HAIBAO's "course/coursePoster" and
     * HAOYOU_YAOQINGKA's "Dis/createPoster".
     */
    public static final String HAIBAOURL = "course/createPoster";//海报分享
    public static final String SHARE_CONFIG = "home/shareConfig";//分享配置


    public static final String SHOPPINGMALL_CITYCHOSE = "shop/home/region";
    public static final String KECHENG_YOUHUIQUAN = "Live/getCoupon"; //领取优惠券接口
    public static final String TK_ZHULI = "Subject/zhulilink"; //题库助力链接


    public static final String KECHENG_HAIBAO = "course/coursePoster"; //课程海报

    /**
     * Lower-case "subject/" here, while the other question-type paths use "Subject/".
     */
    public static final String TIKU_TIXINGLIANXI = "subject/questypeList"; //题型练习列表
    /**
     * Uses "Chapter/getTxCard", while TIKU_TIXINGLIANXI_PAGEDATA_CARD uses
     * "Subject/getQuesTypeListCard".
     */
    public static final String TIKU_TIXINGLIANXI_DATIKA = "Chapter/getTxCard"; //题型练习答题卡

    public static final String TIKU_TIXINGLIANXI_PAGEDATA = "Subject/getQuesTypeList"; //题型练习题目
    public static final String KECHENG_SOUCANG = "LiveCourse/collect"; //课程收藏

    public static final String IF_Twenty = "MyTk/is_full"; //是否已满

    public static final String ITIKU_MONI_ZHUANFA_FENXIANG = "Examnew/testShare"; //分享参数
    public static final String TIKU_ZHUANYETIAO = "home/subjectTip"; //专业提示


    public static final String ZHIYESOUSUO = "course/search";  //职业规划-搜索-第一页数据查询
    public static final String TIKU_BANNER = "home/tk_banner";  //题库首页banner
    /**
     * "Examnew/getItemMy" shares its action with MEIRIYILIAN_TIJIAOSIJIANCONTENT's
     * "Testpaperday/getItemMy".
     */
    public static final String ITIKU_MONI_PAGER_RESULT = "Examnew/getItemMy"; //我的提交


    /**
     * The three FIND_CHANEL_DRUG_INQUIRY paths share the "Medicinal/" prefix and differ in the
     * action: category, list and detail.
     */
    public static final String FIND_CHANEL_DRUG_INQUIRY = "Medicinal/drugsCate"; //药品问询
    public static final String FIND_CHANEL_DRUG_INQUIRY_SECOND = "Medicinal/drugsList"; //药品问询
    public static final String FIND_CHANEL_DRUG_INQUIRY_DETILE = "Medicinal/drugsDetail"; //药品问询
    /**
     * "Subject/getCard" shares its action with QUESTION_BANK_SKILL_COUNT_LIST's "Skill/getCard".
     */
    public static final String GET_ZHANGJIE_TICOUNT = "Subject/getCard"; //章节题目数量


    public static final String ITIKU_HUIYUAN_URL = "MyTk/returnUrl"; //获取积分及跳转

    /**
     * "Home/" with a capital H is a different prefix string from the lower-case "home/" used
     * elsewhere.
     */
    public static final String TIKU_HOMEPAGE_NEW = "Home/indexHome"; //首页框架

    /**
     * "MyTk/myTest" is distinct from MY_MOCK_EXAM's "Examnew/myModelTest".
     */
    public static final String TIKU_WODEKAOSHI = "MyTk/myTest";//中心的 我的考试

}
