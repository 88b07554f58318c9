/*
 * Shows two lists: nine top-level categories, and sub-entries loaded from string-array resources
 * for whichever category is selected. Tapping a category moves the single choice flag to it and
 * refills the shared industryItems list, which the second adapter displays. Tapping a sub-entry
 * sends its name back to the caller with result code 4 and finishes. onCreate must fill the
 * categories and call loadIndustries(0) before building the adapters, because each adapter is
 * handed the same list object that later taps change in place.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.ProfessionAdapter;
import com.ralvevel.secondphase.adapter.ProfessionSubAdapter;
import com.ralvevel.secondphase.bean.ChoiceProfessionResponse;
import com.ralvevel.secondphase.bean.ChoiceProfessionZiItemResponse;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择行业界面
 */
public class ChooseIndustryActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	
	private ListView industryList, professionList;
	private ProfessionSubAdapter industryAdapter;
	private ProfessionAdapter professionAdapter;
	private Button confirmButton;
	/**
	 * Stays null until a category row is tapped; the industry branch falls back to the first
	 * category's name in that case.
	 */
	private String selectedProfession;
	
	/**
	 * Backing list of industryAdapter; it is cleared and refilled in place rather than replaced,
	 * so the adapter keeps the same reference and only needs notifyDataSetChanged.
	 */
	private List<ChoiceProfessionZiItemResponse> industryItems=new ArrayList<ChoiceProfessionZiItemResponse>();
	private List<ChoiceProfessionResponse> professions = new ArrayList<ChoiceProfessionResponse>();
	private String selectedResult;
	
	@Override
	public void onClick(View v) {
		
	}

	/**
	 * Both lists share this listener and are told apart by the parent view's id.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent.getId()==R.id.profession_list){
			
			// Clears every flag before setting one, so exactly one category carries choice=true
			// after a tap.
			for(ChoiceProfessionResponse profession:professions){
				profession.setChoice(false);
			}
			professions.get(position).setChoice(true);
			professionAdapter.notifyDataSetChanged();
			
			// loadIndustries only appends, so the old entries must be cleared first or the two
			// categories' entries would pile up.
			industryItems.clear();
			loadIndustries(position);
			industryAdapter.notifyDataSetChanged();
			
			selectedProfession = professions.get(position).getName();
			
		}else if(parent.getId()==R.id.industry_list){
			String industry = industryItems.get(position).getName();
			
			// With no category tapped yet, selectedProfession is null and this test is true, so
			// the default first-category name is used.
			if(selectedProfession==null&&!"".equals(selectedProfession)){
				selectedProfession = "信息技术";
			}
			selectedResult = selectedProfession+industry;
			Intent it = new Intent(this,DataModifyActivity.class);
			// Only the sub-entry's name is sent back, under "work"; DataModifyActivity reads it
			// when both request and result codes are 4.
			it.putExtra("work", industry);
			setResult(4, it);
			finish();
		}
		
		
	}
	
	/**
	 * Appends the entries of the string array for category index position; indexes 0 to 7 map in
	 * the order of the categories built in onCreate. Index 8 or above adds nothing, so after the
	 * caller's clear the sub-list is empty. Example: position 1 appends every R.array.finance
	 * entry, each unchecked.
	 */
	public void loadIndustries(int position) {
		if(position==0){
			String[] industrys = getResources().getStringArray(R.array.it);
			for(int i=0;i<industrys.length;i++){
				// Only the first category's list pre-marks its first entry, matching category 0
				// being chosen when the screen opens.
				if(i==0){
					industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],true));
				}else{
					industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
				}
			}
		}else if(position==1){
			String[] industrys = getResources().getStringArray(R.array.finance);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}else if(position==2){
			String[] industrys = getResources().getStringArray(R.array.business);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}else if(position==3){
			String[] industrys = getResources().getStringArray(R.array.manufacture);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}else if(position==4){
			String[] industrys = getResources().getStringArray(R.array.traffic);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}else if(position==5){
			String[] industrys = getResources().getStringArray(R.array.ent);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}else if(position==6){
			String[] industrys = getResources().getStringArray(R.array.government);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}else if(position==7){
			String[] industrys = getResources().getStringArray(R.array.unprofession);
			for(int i=0;i<industrys.length;i++){
				industryItems.add(new ChoiceProfessionZiItemResponse(industrys[i],false));
			}
		}

	}

	/**
	 * Uses the same listener for both lists; onItemClick separates them by id.
	 */
	private void bindViews() {
		industryList = (ListView) findViewById(R.id.industry_list);
		professionList = (ListView) findViewById(R.id.profession_list);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		professionList.setOnItemClickListener(this);
		industryList.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_industry_activity);
		
		// The order of these entries must stay in step with the index branches in loadIndustries.
		professions.add(new ChoiceProfessionResponse("信息技术",true));
		professions.add(new ChoiceProfessionResponse("金融保险",false));
		professions.add(new ChoiceProfessionResponse("商业服务",false));
		professions.add(new ChoiceProfessionResponse("工程制造",false));
		professions.add(new ChoiceProfessionResponse("交通运输",false));
		professions.add(new ChoiceProfessionResponse("娱乐体育",false));
		professions.add(new ChoiceProfessionResponse("公共事业",false));
		professions.add(new ChoiceProfessionResponse("学生",false));
		professions.add(new ChoiceProfessionResponse("无",false));
		
		bindViews();
		
		// Fills the sub-list with category 0's entries before its adapter is created, so the
		// screen opens showing them.
		loadIndustries(0);
		professionAdapter = new ProfessionAdapter(this,
				professions,
				R.layout.profession_item);
		professionList.setAdapter(professionAdapter);
		
		
		industryAdapter = new ProfessionSubAdapter(this,
				industryItems,
				R.layout.industry_item);
		industryList.setAdapter(industryAdapter);
		
		// Sets the ListView's own checked state for row 0, which is separate from the choice flags
		// kept in the category objects.
		professionList.setItemChecked(0, true);
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


}
