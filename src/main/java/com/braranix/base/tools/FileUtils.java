/*
 * Copies a raw resource byte for byte, in 8 KB chunks, over the database file named by
 * BaseContancts.DAO_TABLENAME, which must be set before the call.
 */
package com.braranix.base.tools;

import android.content.Context;

import com.braranix.base.BaseContancts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	/**
	 * 把 raw 中的数据库拷贝到 DaoMaster 打开的位置
	 */
	public static void copyDbFile(Context context, int rawId) {
		File dbFile = context.getDatabasePath(BaseContancts.DAO_TABLENAME);
		// Creates the databases directory first, because FileOutputStream fails when the parent
		// directory is missing.
		dbFile.getParentFile().mkdirs();
		// Opening the output truncates any existing file, so an earlier partial copy is
		// overwritten.
		try (InputStream in = context.getResources().openRawResource(rawId);
			 OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			// 拷贝失败时启动失败，XieApp 不清除首次标志，下次启动重新拷贝
			throw new RuntimeException(e);
		}
	}
}
