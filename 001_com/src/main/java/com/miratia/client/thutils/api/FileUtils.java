/*
 * Static helpers for the app's file work: checking and locating external storage, reading files
 * into strings, copying a stream into a file, making directories and temporary image files, and
 * turning media Uris into file paths. Several methods call isExternalStorageWritable first and
 * pick an external or internal location from its answer. Uri lookups query MediaStore for the
 * _data column. Several methods print or log errors and return null or false instead. copyFile and
 * readFile throw on failure, and createTmpFile declares IOException.
 */
package com.miratia.client.thutils.api;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

/**
 * 文件工具类
 * 
 */
public class FileUtils {
	private static final String TAG = "FileUtils";

	/**
	 * 判断外部存储是否已挂载可写
	 * 
	 * @return
	 */
	public static boolean isExternalStorageWritable() {
		try {
			// MEDIA_MOUNTED means mounted read-write, so a read-only mount gives false; any
			// exception from the state lookup also gives false.
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 获取SD卡的路径
	 * 
	 * @return
	 */
	public static String getSDPath() {
		boolean sdCardExist = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED); // 判断sd是否存在
		// Returns null instead of a path whenever storage is not mounted read-write, so callers
		// must check for null.
		if (sdCardExist) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}

	/**
	 * 检查SD卡可用空间是否大于所需大小
	 * 
	 * @param allocate 所需字节数
	 * @return
	 */
	public static boolean isSDcardAvailableSpace(long allocate) {
		// 如果存在SD卡
		if (FileUtils.isExternalStorageWritable()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			// 得到一个路径，内容是sdcard的文件夹路径和名字
			String path = sdcardDir.getPath();
			File file = new File(path);
			// 取得sdcard文件路径
			StatFs statFs = new StatFs(file.getPath());
			// 获取block的size
			long blocSize = statFs.getBlockSize();
			// 空闲的Block的数量
			long availaBlock = statFs.getAvailableBlocks() - 4;

			// 可用存储空间
			if (allocate < blocSize * availaBlock) {
				return true;
			}
		}

		// Reached when storage is not writable or the free space is too small.
		return false;
	}

	/**
	 * 根据文件路径删除文件
	 * 
	 * @param filePath
	 */
	public static void deleteFileByPath(String filePath) {
		if(TextUtils.isEmpty(filePath)){
			return;
		}
		File file = new File(filePath);
		// Only regular files are removed; a directory or a missing path is left alone, and the
		// result of delete is not reported.
		if(file.exists() && file.isFile()){
			file.delete();
		}
	}

	/**
	 * 读取文件内容
	 * 
	 * @param file
	 * @return
	 */
	public static String readFile2String(File file) {
		String string = null;
		FileInputStream fis;
		try {
			fis = new FileInputStream(file);
			// The buffer is sized by available() and the bytes are decoded as UTF-8; on any
			// IOException the method returns null instead of text.
			byte[] bytes = new byte[fis.available()];
			fis.read(bytes);
			fis.close();
			string = new String(bytes, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return string;
	}

	/**
	 * 获取ANR trace文件路径，取不到时返回默认路径
	 */
	public static String getTraceFile() {
		Object file = null;
		try {
			Class<?> systemProperties;
			systemProperties = Class.forName("android.os.SystemProperties");
			Method getter = systemProperties.getMethod("get", String.class);
			Object[] params = new Object[1];
			params[0] = "dalvik.vm.stack-trace-file";
			// SystemProperties is a hidden class, so its get(String) is reached by reflection; the
			// default path is used only when this lookup throws.
			file = getter.invoke(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file != null ? file.toString() : "/data/anr/traces.txt";
	}

	public static void copyFile(BufferedInputStream in, File mExistingLogFile) throws IOException {
		
		FileOutputStream fileOutputStream = null;
		try {
			if (!mExistingLogFile.exists()) {
				mExistingLogFile.createNewFile();
			}
			
			// Opened with append set to false, so an existing file is truncated and ends up
			// holding only the copied bytes; the input stream is left open for the caller.
			fileOutputStream = new FileOutputStream(mExistingLogFile, false);
			
			byte[] buffer = new byte[8192];
			int length = 0;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// number of bytes actually read.
			while((length = in.read(buffer)) > 0){
				fileOutputStream.write(buffer, 0, length);
			}
			fileOutputStream.flush();
			
		} catch (Exception e) {
			// Copy errors are logged with the target path and passed to the caller as
			// IOException, and a partly written file can remain.
			LoggerFactory.getTraceLogger().error(TAG, mExistingLogFile.getAbsolutePath());
			throw new IOException(e);
		} finally {
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
		}
	}

	/**
	 * 读取指定文件返回String
	 * @param fileName
	 * @param charset
	 * @return
	 */
	public static StringBuilder readFile(String fileName, Charset charset) {
		File configFile = new File(fileName);
		StringBuilder configContent = new StringBuilder("");

		// Only an existing regular file is read; a missing path or a directory returns null
		// instead of an empty builder.
		if (configFile.isFile()) {
			BufferedReader bufferedReader = null;

			try {
				InputStreamReader in = new InputStreamReader(
						new FileInputStream(configFile), charset);
				bufferedReader = new BufferedReader(in);

				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					// readLine strips line endings and none are added back, so a file holding "a",
					// a newline and "b" yields "ab".
					configContent.append(line);
				}
			} catch (IOException e) {
				// I/O failures are rethrown unchecked, so callers do not see IOException in the
				// signature.
				throw new RuntimeException("IOException occurred. ", e);
			} finally {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException e) {
						throw new RuntimeException("IOException occurred. ", e);
					}
				}
			}
		} else {
			return null;
		}

		return configContent;
	}
	
	public static boolean createFile(File file){
		// Returns true for any existing path, even a directory. Otherwise it reports whether
		// createNewFile made the file, and returns false on IOException.
		if(file.exists()){
			return true;
		}
		try {
			boolean result = file.createNewFile();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static File createExternalStorageFile(String targetDir){
		File file = null;
		if(!TextUtils.isEmpty(targetDir) && isExternalStorageWritable()){
			File storageDir = Environment.getExternalStorageDirectory();
			if(null != storageDir){
				// The result is <external root>/com.miratia.client/<targetDir>, created as a
				// directory. It is null when targetDir is empty, storage is not writable or mkdirs
				// fails. An existing path is returned without checking that it is a directory.
				File thDir = new File(storageDir,"com.miratia.client");
				thDir.mkdirs();
				if(thDir.exists()){
					file  = new File(thDir,targetDir);
					if (!file.exists() && !file.mkdirs()) {
						file = null;
					}
				}

			}
		}
		return file;
	}

	/**
	 * 获取上传图片临时路径目录
	 * 如果外置存储器存在则返回外置存储器路径，不存在时返回内置存储器路径
	 * @return
	 */
	public static File getUploadTempFilePath() {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		File mediaStorageDir = null;
		if (isExternalStorageWritable()) {
			// getExternalFilesDir can return null, which is passed back as is; the internal branch
			// always yields cacheDir/images.
			mediaStorageDir = context.getExternalFilesDir("images/temp");
			if (mediaStorageDir != null && !mediaStorageDir.exists()){
				mediaStorageDir.mkdirs();
			}
		} else {
			mediaStorageDir = new File(context.getCacheDir() + "/images");
			if (!mediaStorageDir.exists()) {
				mediaStorageDir.mkdirs();
			}
		}
		return mediaStorageDir;
	}

	
	/**
	 * 获取图片真实路径名
	 * @param contenxt
	 * @param contentUri
	 * @return String
	 */
	public static String getRealFilePath(final Context contenxt,
			final Uri contentUri) {
		if (null == contentUri)
			return null;
		final String scheme = contentUri.getScheme();
		String data = null;
		// A Uri with no scheme or with the file scheme yields its path directly. Content Uris are
		// looked up in the _data column of the first row, and any other scheme returns null.
		if (scheme == null)
			data = contentUri.getPath();
		else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = contentUri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = contenxt.getContentResolver().query(contentUri,
					new String[] { MediaStore.Images.ImageColumns.DATA }, null,
					null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor
							.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}

		return data;
	}
	
	/**
	 * 取应用外部文件目录路径，外部存储不可用时返回空字符串
	 * 
	 * @param context
	 * @return
	 */
	public static String getExternalFilesPath(Context context) {
		String datapath = "";
		if (isExternalStorageWritable()) {
			File temppath = context.getExternalFilesDir(null);
			if (null != temppath) {
				datapath = temppath.getAbsolutePath();
			}
		}
		return datapath;
	}

	/**
	 * 获取Uri的对应文件
	 * 
	 * @method getFileByUri
	 * @return FIle
	 * @param context
	 */
	public static File getFileByUri(Uri uri, Context context) {
		String path = null;
		if (context == null || uri == null) {
			return null;
		}

		// For file Uris the encoded path is decoded, so /sdcard/a%20b.jpg becomes /sdcard/a b.jpg.
		// That path is then matched against MediaStore's _data column with the selection
		// "(_data=?)".
		if ("file".equals(uri.getScheme())) {
			path = uri.getEncodedPath();
			if (null == path)
				return null;

			path = Uri.decode(path);
			ContentResolver cr = context.getContentResolver();
			StringBuffer buff = new StringBuffer();
			buff.append("(")
					.append("_data")
					.append("=")
					.append("?").append(")");

			if (null == cr) {
				return null;
			}
			Cursor cur = cr
					.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							new String[] { MediaStore.Images.ImageColumns._ID,
									MediaStore.Images.ImageColumns.DATA }, buff.toString(),
							new String[] { path }, null);
			int index = 0;
			int dataIdx = 0;
			cur.moveToFirst();

			// When several rows match, the loop keeps the last row's path. With no rows, path
			// keeps the decoded value, so a File is still returned for a file MediaStore does not
			// list.
			while (!cur.isAfterLast()) {
				index = cur.getInt(index = cur
						.getColumnIndex(MediaStore.Images.ImageColumns._ID));// 图像的ID值
				dataIdx = cur
						.getColumnIndex(MediaStore.Images.ImageColumns.DATA);// 图像的data
				path = cur.getString(dataIdx);
				cur.moveToNext();
			}

			cur.close();

			// The _ID of the last matching row only builds a content Uri that is printed; it does
			// not affect the returned File.
			if (index != 0) {
				Uri u = Uri.parse("content://media/external/images/media/" + index);
				System.out.println("temp uri is :" + u);
			}

			if (path != null) {
				return new File(path);
			}
		} else if ("content".equals(uri.getScheme())) {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null,
					null);
			// Only the first row is read; a query with no rows gives null.
			path = cursor.moveToFirst()
					? cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]))
					: null;
			cursor.close();
			return path != null ? new File(path) : null;
		}
		return null;
	}
	
	/**
	 * 创建临时图片保存路径
	 *
	 * @param context app上下文
	 * @param currentPhotoPath 临时图片文件名中的标识
	 * @return 返回路径文件
	 * @throws IOException
	 */
	public static File createTmpFile(Context context, String currentPhotoPath) throws IOException {
		// Create an image file name
		String imageFileName = "JPEG_" + currentPhotoPath + "_";
		File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// createTempFile puts random digits between the prefix and the suffix, so an identifier of
		// 123 gives a name like JPEG_123_<digits>.jpg. If getExternalFilesDir returns null, the
		// system temporary directory is used.
		return File.createTempFile(imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);
	}

	/**
	 * Assets文件是否存在
	 * @param context
	 * @param filePath
	 * @param fileName
	 * @return
	 */
	public static boolean isAssetsFileExits(Context context, String filePath, String fileName){
		AssetManager assetManager = context.getAssets();
		try {
			// list returns only the direct children of filePath and names are compared exactly, so
			// fileName must not include a subfolder; any exception is printed and gives false.
			String[] files = assetManager.list(filePath);
			for(int i=0;i < files.length;i++){
				if(files[i].equals(fileName)){
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
}
