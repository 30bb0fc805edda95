/*
 * Deletes a file, or the contents of a directory tree, from a path. delete() sends files to
 * deleteSingleFile and directories to the recursive deleteDirectory. deleteSingleFile also removes
 * a course name taken from the file name out of the string kept by UserData. The static context
 * set by the constructor is what those UserData calls use.
 */
package com.dorlalio.kfpt.download_manager;

import android.content.Context;
import android.util.Log;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;

public class DeleteUtil {

	public static Context context;
	public DeleteUtil(Context cotext){
		context=cotext;
	}

	public static boolean delete(String filePath) {
		boolean flag = false;
		File file = new File(filePath);
		// A missing path is logged and reported as false.
		if (!file.exists()) {
			Log.e("删除文件失败", filePath + "不存在！");
			return flag;
		} else {
			if (file.isFile()) {
				return deleteSingleFile(filePath);
			} else {
				return deleteDirectory(filePath);
			}
		}
	}

	public static boolean deleteSingleFile(String filePath) {
		File file = new File(filePath);
		if (file.exists() && file.isFile()) {
			if (!Utils.isEmpty(UserData.get_down_classname(context))){
				// For a file named a.lesson1.mp4, the text after the first dot is lesson1.mp4,
				// which becomes lesson1.
				String classname=file.getName().substring(file.getName().indexOf(".")+1).replace(".mp4","");
				if (UserData.get_down_classname(context).contains(classname)){
					// String.replace removes every occurrence of that name inside the stored
					// string.
					String s=UserData.get_down_classname(context).replace(classname,"");
					UserData.set_down_classname(context,s);
				}

			}
			if (file.delete()) {
				return true;
			} 
		} 
		return false;
	} 

	public static boolean deleteDirectory(String filePath) {
		boolean flag = true;
		// Appends the separator so the path always names the directory itself.
		if (!filePath.endsWith(File.separator)) {
			filePath = filePath + File.separator;
		}
		File dirFile = new File(filePath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			Log.e("删除目录失败", filePath + "不存在！");
			return false;
		}
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				flag = deleteSingleFile(files[i].getAbsolutePath());
				// Stops at the first failure and leaves later entries in place. The directory
				// itself is not deleted, only its contents.
				if (!flag) break;
			} else if (files[i].isDirectory()) {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag) break;
			}
		}
		if (!flag) {
			Log.e("删除目录失败","删除目录失败！");
			return false;
		}
		
		return true;
	}
	
}
