package com.alnotro;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {
	
	public static boolean isExistFile(String _path) {
		return new File(_path).exists();
	}
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static void makeDir(String _path) {
		new File(_path).mkdirs();
	}
	
	public static String getPackageDataDir(Context _context) {
		return _context.getExternalFilesDir(null).getAbsolutePath();
	}
	
	public static void writeFile(String _path, String _str) {
		try (FileWriter writer = new FileWriter(_path)) {
			writer.write(_str);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
