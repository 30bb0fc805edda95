/*
 * A practice-question page that grades each answer, keeps it in Realm through
 * TiKuDaTiJiLuControll, and passes it to the host activity's tijiao_wrong. initData reads source,
 * chapterID and unitID from the arguments before the base setup runs. Records are keyed by
 * makeupId over subject, source, chapter, unit and question id, so getUser_Daan finds what
 * save_Answer and save_DuoXuan_Answer wrote. BaseApplication maps share chosen answers and
 * right/wrong flags, keyed by posin + page * 20.
 */
package com.dorlalio.kfpt.questionbank.ui.dati;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_DaTi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModel;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class Fragment_DaTi_DB extends Fragment_DaTi {

	/**
	 * Written into every record and part of its id; a value of 1 also enables auto-advance after a
	 * right answer.
	 */
	private int source; // 试题来源
	private String chapterID; // 章节ID，为空时为 0
	private String unitID; // 单元ID，为空时为 0

	/**
	 * Starts empty and is replaced in initData by the activity's mode when that is non-empty.
	 */
	private String model = "";

	@Override
	protected String get_DanXuan_DaTi_Style() {
		return "1";
	}

	@Override
	public String getDanXuan_DaTi_Model() {
		return model;
	}

	@Override
	protected void setDaTi_Action(String answer_current, String rightAnswer) {
		Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
		if (answer_current.equals(rightAnswer)) {
			if (!type.equals("3")) {
				activity.setContinuousAnswerRightNum(true);
			} 
			BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
			// IF_RIGHT uses a flat index: posin "3" on page "2" gives 3 + 40 = 43, whereas IF_Show
			// above is keyed by posin alone.
			BaseApplication.IF_RIGHT.put(Integer.parseInt(posin)+ Integer.parseInt(page) * 20, "1");
			if (UserData.getNextPageSwitch(mContext).equals("1")&&source==1) {
				class MyThread implements Runnable {
					@Override
					public void run() {
						// Passes the 1-based overall index: page 2, num 20, posin 3 gives "44".
						activity.if_lord_or_refresh(""
								+ (Integer.valueOf(page)
										* num
										+ Integer.valueOf(posin)
										+ 1));
					}
				}
				// Runs on the main thread after 500 ms, so the right-answer feedback shows before
				// the page moves on.
				new Handler(Looper.getMainLooper()).postDelayed(new MyThread(), 500);
			}
		} else {
			if (!type.equals("3")) {
				activity.setContinuousAnswerRightNum(false);
			} 
			BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
			BaseApplication.IF_RIGHT.put(Integer.parseInt(posin)+ Integer.parseInt(page) * 20, "2");
			entity_keMuLianXi.getData().get(Integer.parseInt(posin)).setAnswered_wrong_num(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswered_wrong_num()+1);
			showHideAnswerErrorNum();
		}
		// Sits outside the right/wrong branches, so right answers are submitted too, not only
		// wrong ones.
		if (!Utils.isEmpty("" + type)&&!type.equals("3")) {
			tijiao_wrong();
		}
		change_mode();
		activity.dati_action();
	}
	/**
	 * 提交错题
	 */
	private void tijiao_wrong() {
		try {
			Map<String, String> mMap = new HashMap<String, String>();
			mMap.put("question_type", question_type);
			mMap.put("question_id", question_id);
			mMap.put("answer", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
			mMap.put("user_answer", tv_false.getText().toString());
			mMap.put("from", "1");
			mMap.put("subject", TiKuUtils.getSubjectId(mContext));
			mMap.put("timestamp", ""
					+ (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
			((Activity_TiKu_DaTi_ShiJuan) getActivity()).tijiao_wrong(mMap);
		} catch (Exception e) {
		}
	}
	@Override
	protected String getDuoXuan_DaTi_Model() {
		return model;
	}

	@Override
	protected boolean getDuoXuan_QueDing_Click_State() {
		return true;
	}

	@Override
	protected String get_DuoXuan_DaTi_Style() {
		return "1";
	}

	@Override
	protected boolean getDanXuan_Selected_Click_State() {
		return false;
	}

	@Override
	protected void save_DuoXuan_Answer(String type, String answer_Right, String daan_correct) {
		// 存储答案
		BaseApplication.ChoseMap.put(Integer.parseInt(posin)+ Integer.parseInt(page) * 20, type);

		TiKuDaTiJiLuModel mDaTiJiLuModel = new TiKuDaTiJiLuModel();
		mDaTiJiLuModel.setKemu_id(TiKuUtils.getSubjectId(getContext()));
		mDaTiJiLuModel.setChapter_id(chapterID);
		mDaTiJiLuModel.setSections_id(unitID);
		mDaTiJiLuModel.setSources(source);
		mDaTiJiLuModel.setQuestion_id(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
		mDaTiJiLuModel.setAnswer(answer_Right);
		if (type.equals(daan_correct)) {
			mDaTiJiLuModel.setStatus(1);
		} else {
			mDaTiJiLuModel.setStatus(0);
		}
		// Uses the same five-part id that getUser_Daan rebuilds; the record is handed to addJiLu
		// with the flat index posin + page * 20.
		mDaTiJiLuModel.setId(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getContext()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()}));
		TiKuDaTiJiLuControll.getInstance(mContext).addJiLu(mDaTiJiLuModel,
																			Integer.valueOf(posin)
																					+ Integer.valueOf(page) * 20);

	}

	@Override
	protected void save_Answer(String type, String rightAnswer) {
		// 存储答案
		BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20,
				type);

		TiKuDaTiJiLuModel mDaTiJiLuModel = new TiKuDaTiJiLuModel();
		mDaTiJiLuModel.setKemu_id(TiKuUtils.getSubjectId(getContext()));
		mDaTiJiLuModel.setChapter_id(chapterID);
		mDaTiJiLuModel.setSections_id(unitID);
		mDaTiJiLuModel.setSources(source);
		mDaTiJiLuModel.setQuestion_id(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
		mDaTiJiLuModel.setAnswer(type);
		if (type.equals(rightAnswer)) {
			mDaTiJiLuModel.setStatus(1);
		} else {
			mDaTiJiLuModel.setStatus(0);
		}
		mDaTiJiLuModel.setId(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getContext()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()}));
		TiKuDaTiJiLuControll.getInstance(mContext).addJiLu(mDaTiJiLuModel,
				Integer.valueOf(posin) + Integer.valueOf(page) * 20);
	}

	@Override
	protected String get_B1_DaTi_Style() {
		return "";
	}

	@Override
	public String getB1_DaTi_Model() {
		return model;
	}

	@Override
	protected void initData() {
		Activity_TiKu_DaTi_ShiJuan mContext = (Activity_TiKu_DaTi_ShiJuan)getActivity();
		if(!Utils.isEmpty(""+mContext)){
			if(!Utils.isEmpty(""+mContext.get_model())){
				model = mContext.get_model();
			}
		}
		// getArguments() must not be null, or reading source throws; the fragment has to be
		// created with a Bundle.
		Bundle b = getArguments();
		source = b.getInt("source");
		chapterID = b.getString("chapterID");
		// Empty ids become "0", so every composite id keeps a chapter and a unit part and saves
		// match lookups.
		if(Utils.isEmpty(chapterID)){
			chapterID = "0";
		}
		unitID =b.getString("unitID");
		if(Utils.isEmpty(unitID)){
			unitID = "0";
		}
		// The fields are set before the base setup, which may call getUser_Daan and the save
		// methods that depend on them.
		super.initData();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public String getUser_Daan(String posin) {
		String user_answer = "";
		// This local question_id shadows the inherited field and holds the full composite record
		// id, not the bare question id.
		String question_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()});
		user_answer = TiKuDaTiJiLuControll.getInstance(mContext).findAnswerById(question_id);
		
		// Only a found, non-empty answer is copied into ChoseMap, so an unanswered question leaves
		// any existing entry for that index as it was.
		if (!Utils.isEmpty(user_answer)) {
			BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20,
					user_answer);
		}
		return user_answer;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
