/*
 * Maps a server file path to a local file in the chat image directory by keeping only the text
 * after the last slash. Thumbnails get the same name with a th prefix, so both can sit in one
 * folder.
 */
package com.ralvevel.newfind.huanxin;

import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

public class ImagePathUtils {
	/**
	 * 根据服务器路径获取本地图片路径
	 */
	public static String getImagePath2(String severPath){
		// With no slash, lastIndexOf gives -1 and adding 1 gives 0, so the whole string becomes
		// the name. For chat/abc.jpg the result is the image directory plus /abc.jpg.
		String imageName = severPath.substring(severPath.lastIndexOf("/") + 1, severPath.length());
		String path = PathUtil.getInstance().getImagePath()+"/"+imageName;
	    EMLog.d("msg", "image path:"+path);
	    return path;
		
	}

	/**
	 * 下载缩略图路径
	 */
	public static String getThumbImagePath(String thumbernailPath){
		String thumbImageName = thumbernailPath.substring(thumbernailPath.lastIndexOf("/") + 1, thumbernailPath.length());
		// The same chat/abc.jpg input becomes the image directory plus /thabc.jpg here.
		String path = PathUtil.getInstance().getImagePath()+"/"+"th"+thumbImageName;
		EMLog.d("msg", "thum image path:"+path);
	    return path;
		
	}
	
}
