/*
 * A question page like Fragment_DaTi_DB that stores answers through TiKuDaTiJiLuHFControll as
 * TiKuDaTiJiLuModelHF records. It submits an answer to the host activity only when the answer is
 * wrong or tijiao_wrong_flag is 1. It has no auto-advance after a right answer. initData fills
 * source, chapterID and unitID from the arguments, and saves and lookups share a makeupId key over
 * subject, source, chapter, unit and question id.
 */
package com.dorlalio.kfpt.questionbank.ui.dati;

import android.os.Bundle;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_DaTi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuHFControll;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModelHF;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class Fragment_DaTi_DBHF extends Fragment_DaTi {

	private int source; // 试题来源
	private String chapterID; // 章节ID，为空时为 0
	private String unitID; // 单元ID，为空时为 0

	/**
	 * Empty until initData copies a non-empty mode from the activity; all three model getters
	 * return it.
	 */
	private String model = "";
	private int tijiao_wrong_flag = 0;//标志位  为 1 时答对也提交答题信息至服务器

	public int getTijiao_wrong_flag() {
		return tijiao_wrong_flag;
	}
	/**
	 * Nothing in this class resets the flag, so a value set here lasts for the fragment's
	 * lifetime.
	 */
	public void setTijiao_wrong_flag(int tijiao_wrong_flag) {
		this.tijiao_wrong_flag = tijiao_wrong_flag;
	}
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
		Activity_TiKu_DaTi_ShiJuan mContext = (Activity_TiKu_DaTi_ShiJuan) getActivity();
		if (answer_current.equals(rightAnswer)) {
			if (!type.equals("3")) {
				mContext.setContinuousAnswerRightNum(true);
			} 
			BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
			// Flag "1" means right and "2" means wrong; e.g. posin "5" on page "1" is stored under
			// 25.
			BaseApplication.IF_RIGHT.put(Integer.parseInt(posin)+ Integer.parseInt(page) * 20, "1");
			if(tijiao_wrong_flag == 1){
				if (!Utils.isEmpty("" + type)&&!type.equals("3")) {
					tijiao_wrong();
				}
			}
		} else {
			if (!type.equals("3")) {
				mContext.setContinuousAnswerRightNum(false);
			} 
			BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
			BaseApplication.IF_RIGHT.put(Integer.parseInt(posin)+ Integer.parseInt(page) * 20, "2");
			if (!Utils.isEmpty("" + type)&&!type.equals("3")) {
				tijiao_wrong();
			}
			// Here the wrong count rises after the submission map is built, so the submitted data
			// does not see the new count.
			entity_keMuLianXi.getData().get(Integer.parseInt(posin)).setAnswered_wrong_num(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswered_wrong_num()+1);
			showHideAnswerErrorNum();
		}
		change_mode();
		mContext.dati_action();
	}
	/**
	 * 提交错题
	 */
	private void tijiao_wrong() {
		try {
			Map<String, String> mMap = new HashMap<String, String>();
			mMap.put("question_id", question_id);
			mMap.put("test_id", chapterID);
			mMap.put("item_id", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getItem_id());
			mMap.put("answer", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
			mMap.put("user_answer", tv_false.getText().toString());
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

		TiKuDaTiJiLuModelHF mDaTiJiLuModel = new TiKuDaTiJiLuModelHF();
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
		// The same five-part id that getUser_Daan rebuilds, so a later lookup finds this record;
		// addJiLu gets the flat index posin + page * 20.
		mDaTiJiLuModel.setId(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getContext()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()}));
		TiKuDaTiJiLuHFControll.getInstance(mContext).addJiLu(mDaTiJiLuModel, Integer.valueOf(posin) + Integer.valueOf(page) * 20);

	}

	@Override
	protected void save_Answer(String type, String rightAnswer) {
		// 存储答案
		BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20,type);

		TiKuDaTiJiLuModelHF mDaTiJiLuModel = new TiKuDaTiJiLuModelHF();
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
		TiKuDaTiJiLuHFControll.getInstance(mContext).addJiLu(mDaTiJiLuModel,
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
		// Requires a non-null arguments Bundle, or reading source throws.
		Bundle b = getArguments();
		source = b.getInt("source");
		chapterID = b.getString("chapterID");
		// An empty chapter or unit id becomes "0", so composite ids stay aligned between saving
		// and lookup.
		if(Utils.isEmpty(chapterID)){
			chapterID = "0";
		}
		unitID =b.getString("unitID");
		if(Utils.isEmpty(unitID)){
			unitID = "0";
		}
		super.initData();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public String getUser_Daan(String posin) {
		String user_answer = "";
		// Rebuilds the record id from the same parts the save methods use; the local question_id
		// hides the inherited field.
		String question_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()});
		user_answer = TiKuDaTiJiLuHFControll.getInstance(mContext).findAnswerById(question_id);
		
		// Only a non-empty stored answer is written into ChoseMap, so a position with no record
		// keeps its previous entry.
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
