/*
 * Loads the current user's profile in an AsyncTask. A loading dialog is shown on the UI thread. On
 * the background thread the task requests the profile URL and parses the JSON into five lists on
 * the fragment, returning 1 for success and 2 for failure. Back on the UI thread, success starts a
 * SendDataRunnable thread that posts the lists to the fragment's handler; failure shows a toast.
 */
package com.ralvevel.newfind.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoLoadTask extends AsyncTask {
	final PersonalFragment fragment;
	private Context context;
	UserInfoLoadTask(PersonalFragment personalFragment,Context context) {
		fragment = personalFragment;
		this.context = context;
	}
	/**
	 * Returns 1 only when every field below parses. Any exception yields 2, and the lists may then
	 * be partly filled.
	 */
	protected Integer loadUserInfo( Void... params ) 
	{
		try
    	{
			// Declared outside the loops and used as the index of the likedUser loop.
			int i = 0;
			// fragment.userId receives the full request URL. The same id is passed as both user_id
			// and target_user_id, so the request fetches the user's own profile.
			fragment.userId = AppConfig.baseUrl+"MainPageAction_getUser_infoByUserId.action?user_id="+AppConfig.userId+"&target_user_id="+AppConfig.userId;
			Log.i("123", "Constant.user_id-------"+AppConfig.userId);
    		// cookieText holds the raw response body.
    		fragment.cookieText=HttpUtils.fetchResponse(fragment.userId,fragment.cookie);
    		// The lists are recreated before parsing, so a reload starts from empty lists instead
    		// of appending to old data.
    		fragment.photoListOne = new ArrayList();
    		fragment.photoListFive = new ArrayList();
    		fragment.photoListFour = new ArrayList();
    		fragment.photoListThree = new ArrayList();
    		fragment.photoListTwo = new ArrayList();
			Map mapUserInfo = new HashMap();
			Log.e("123","result------------"+fragment.cookieText);
			// A null body or the literal "0" counts as failure.
			if(fragment.cookieText!=null&&!fragment.cookieText.equals("0"))
			{
				try {
					JSONObject userJsonObject = new JSONObject(fragment.cookieText);
					// Each "beipai" entry becomes a map with "picture" and "picture_id" in
					// photoListFive.
					JSONArray arrayBeipai = userJsonObject.getJSONArray("beipai");
					for(int j=0;j<arrayBeipai.length();j++){
						Map mapBeipai = new HashMap();
						JSONObject jsonObject = arrayBeipai.getJSONObject(j);
						String picture = jsonObject.getString("picture");
						mapBeipai.put("picture", picture);
						String picture_id = jsonObject.getString("picture_id");
						mapBeipai.put("picture_id", picture_id);
						fragment.photoListFive.add(mapBeipai);
					}
					
					// getBoolean and getString throw JSONException when a key is missing, which
					// aborts the whole parse with result 2.
					boolean isSuoyao = userJsonObject.getBoolean("isSuoyao");
					mapUserInfo.put("isSuoyao", isSuoyao);
					// "zipai" entries go to photoListFour, which GridItemClickListener reads.
					JSONArray arrayZipai = userJsonObject.getJSONArray("zipai");
					for(int j1=0;j1<arrayZipai.length();j1++){
						Map mapZipai = new HashMap();
						JSONObject jsonObject = arrayZipai.getJSONObject(j1);
						String picture = jsonObject.getString("picture");
						mapZipai.put("picture", picture);
						Log.i("123", "picture------------"+picture);
						String picture_id = jsonObject.getString("picture_id");
						mapZipai.put("picture_id", picture_id);
						Log.i("123", "zipai....picture_id---------"+picture_id);
						fragment.photoListFour.add(mapZipai);
					}
					
					String user_icon = userJsonObject.getString("user_icon");
					mapUserInfo.put("user_icon", user_icon);
					
					String back_image = userJsonObject.getString("back_image");
					// Stored under "backImage", not under the JSON key name.
					mapUserInfo.put("backImage", back_image);
					
					String name = userJsonObject.getString("nickname");
					// The nickname is stored under "name1", the key SimilarUserClickListener
					// reads.
					mapUserInfo.put("name1", name);
					
					// "pairen" entries go to photoListThree, which PhotoItemClickListener reads.
					JSONArray arrayPairen = userJsonObject.getJSONArray("pairen");
					for(int j2=0;j2<arrayPairen.length();j2++){
						Map mapPairen = new HashMap();
						JSONObject jsonObject = arrayPairen.getJSONObject(j2);
						String picture = jsonObject.getString("picture");
						mapPairen.put("picture", picture);
						Log.i("123", "pairen---------picture------------"+picture);
						String picture_id = jsonObject.getString("picture_id");
						mapPairen.put("picture_id", picture_id);
						Log.i("123", "pairen-------picture_id------------"+picture_id);
						fragment.photoListThree.add(mapPairen);
						Log.i("123", "listPairen----pairen-------picture_id------------"+picture_id);
					}
							
					// Each "likedUser" entry becomes a map with "user_icon" and "user_id" in
					// photoListTwo.
					JSONArray arrayUserLike = userJsonObject.getJSONArray("likedUser");
					for(;i<arrayUserLike.length();i++){
						Map mapUserLike = new HashMap();
						JSONObject jsonObject = arrayUserLike.getJSONObject(i);
						String user_icon_s = jsonObject.getString("user_icon");
						mapUserLike.put("user_icon", user_icon_s);
						String user_id = jsonObject.getString("user_id");
						mapUserLike.put("user_id", user_id);	
						fragment.photoListTwo.add(mapUserLike);
					}
					String return_code = userJsonObject.getString("return_code");
					mapUserInfo.put("return_code", return_code);
					boolean isKnown = userJsonObject.getBoolean("isKnown");
					mapUserInfo.put("isKnown", isKnown);
					String signature = userJsonObject.getString("signature");
					mapUserInfo.put("signature", signature);
					// The user map is added last, so photoListOne stays empty if any earlier step
					// threw.
					fragment.photoListOne.add(mapUserInfo);
					Log.i("123", "listAll---------"+fragment.photoListOne);
					return 1;
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached only after one of the catch blocks above.
				return 2;
			}
			else
			{
				return 2;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 2;

	}
	@Override
	protected void onPreExecute()
	{			
		// Runs on the UI thread before doInBackground starts.
		fragment.loadingDialog.show();
	}
	@Override
	protected Object doInBackground(Object... params)
	{
		// The raw Object varargs are cast for loadUserInfo, which does not read them.
		return loadUserInfo((Void[])params);
	}
	@Override
	protected void onProgressUpdate( Object... progress )
	{
		// Only called if publishProgress is used; updateProgress has an empty body.
		updateProgress((Integer[])progress);
	}
	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((Integer)result);
	}
	protected void updateProgress(Integer... progress){
		
	}
	@SuppressLint("NewApi")
	protected void handleResult(Integer result){
		// Dismissed before the branch, so the dialog closes on success and on failure.
		fragment.loadingDialog.dismiss();
		if(result.equals(1)){
			// Posting runs on a new thread; the messages are delivered on the handler's own
			// looper.
			new Thread(new SendDataRunnable(this)).start();
		}else{
			// The toast says that loading failed and asks the user to check the network
			// connection.
			Toast.makeText(fragment.getActivity(), "数据加载失败，请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
}
