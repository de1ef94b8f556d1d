/*
 * Singleton for file access. It builds paths under <filesDir>/alritra and reads text files,
 * preferring a copy under the resources directory there and falling back to the bundled assets. It
 * also offers storage, existence, create, delete and MD5 helpers. Methods without a Context
 * parameter use the context stored by setContext, so that call must come first.
 */
package com.alritra.framework.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 文件系统工具类
 */
public class FileManager {

	static final String TAG = FileManager.class.getSimpleName();

	static FileManager instance_ = new FileManager();

	/**
	 * Null until setContext runs; readFileFromAssets, getWritablePath and getAvailableCapacity
	 * depend on it.
	 */
	private Context context_ = null;

	private FileManager() {
	}

	public static FileManager getInstance() {
		return instance_;
	}

	public void setContext(Context context) {
		context_ = context;
	}

	public String getGameFilesPath(Context context) {
		// <filesDir>/alritra is the root for the lib path and the resources path below.
		return context.getFilesDir().getPath() + "/alritra";
	}

	public String getGameLibPath(Context context) {

		// The library sits directly under the files root, not under resources.
		return getGameFilesPath(context) + "/libtuyoogame.so";
	}

	public String getGameResourcesPath(Context context) {
		// The trailing slash lets names be appended directly, e.g. "a.json" gives
		// "<filesDir>/alritra/resources/a.json".
		return getGameFilesPath(context) + "/resources/";
	}

	/**
	 * 读取游戏资源目录下的文件，不存在时返回null
	 * */
	public String readGameFile(Context context, String fileName) throws IOException {
		// Any failure, including a missing file, is caught and turned into null, so the declared
		// IOException does not reach callers.
		try (FileInputStream inputStream = new FileInputStream(getGameResourcesPath(context) + fileName)) {
			// The buffer is sized from available() and filled by one read. The bytes are decoded
			// with the platform default charset.
			byte[] buf = new byte[inputStream.available()];
			inputStream.read(buf);
			return new String(buf);
		}
		catch(Exception e)
		{
			// Log here resolves to the package's own Log wrapper, not android.util.Log.
			Log.d(TAG, getGameResourcesPath(context) + fileName + " not exist");
			return null;
		}
	}
	
	/**
	 * 读取游戏资源目录下的文件。如果不存在，读取内置的assets目录文件
	 */
	public String readFileFromAssets(String fileName) {
		try {
			String text = readGameFile(this.context_, fileName);
			// Null means the resources directory has no copy, so the same relative name is opened
			// from assets.
			if (text != null) {
				return text;
			}
			else{
				try (InputStream inputStream = this.context_.getAssets().open(fileName)) {
					byte[] buf = new byte[inputStream.available()];
					inputStream.read(buf);
					text = new String(buf);
					return text;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Returns "" when neither source can be read, so callers cannot tell a missing file from
		// an empty one.
		return "";
	}

	/**
	 * Same lookup order as readFileFromAssets, but it uses the given context instead of context_
	 * and logs the text it returns.
	 */
	public String readFileFromAssetsWithContext(Context context, String fileName) {
		try {
			String text = readGameFile(context, fileName);
			Log.d(TAG, "系统,readFileFromAssetsWithContext fileName is" + fileName + ",content is:" + text);
			if (text != null) {
				return text;
			}
			else{
				try (InputStream inputStream = context.getAssets().open(fileName)) {
					byte[] buf = new byte[inputStream.available()];
					inputStream.read(buf);
					text = new String(buf);
					Log.d(TAG, "系统,readFileFromAssetsWithContext text is:" + text);
					return text;
				}
			}
		} catch (Exception ex) {
			Log.d(TAG, "系统,readFileFromAssetsWithContext error!");
			ex.printStackTrace();
		}

		return "";
	}

	/**
	 * 获取可写目录路径
	 * 
	 * @param isSdcard
	 *            是否为SDCard目录
	 */
	public String getWritablePath(boolean isSdcard) {
		try {
			// Falls through to the cache directory when the flag is false, when storage is not
			// mounted, or when the check throws.
			if (isSdcard) {
				// 在有SDCard时返回SDCard路径
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					return Environment.getExternalStorageDirectory().getAbsolutePath();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// 默认缓存目录
		return this.context_.getCacheDir().getAbsolutePath();
	}

	/**
	 * 获取可用容量
	 * 
	 * @param isSdcard
	 *            是否为SD卡目录
	 */
	public double getAvailableCapacity(boolean isSdcard) {
		// SDCard目录
		if (isSdcard) {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// MiB with the fraction kept, because the product is cast to double before the
			// division. 1000 blocks × 4096 bytes = 4,096,000 bytes gives 3.90625. The long cast
			// keeps the product from overflowing int.
			return (double) ((long) stat.getAvailableBlocks() * stat.getBlockSize()) / (1024 * 1024);
		}

		// 默认缓存目录
		StatFs stat = new StatFs(this.context_.getCacheDir().getPath());
		// Same MiB computation as above, applied to the app cache directory.
		return (double) ((long) stat.getAvailableBlocks() * stat.getBlockSize()) / (1024 * 1024);
	}

	/**
	 * 检查文件是否存在
	 * 
	 * @param fileName
	 *            文件名
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(fileName);

		return file.exists();
	}

	/**
	 * 检测assets目录文件是否存在
	 */
	public boolean isAssetsFileExist(Context c, String fileName) {
		AssetManager am = c.getAssets();
		try {
			// Only the top level of assets is listed, so a name with a directory part such as
			// "src/frame.json" never matches. The argument is trimmed; the listed names are not.
			String[] s = am.list("");
			for (int i = 0; i < s.length; i++) {
				if (s[i].equals(fileName.trim())) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 创建目录
	 * 
	 * @param dirName
	 *            目录路径
	 */
	public boolean createDir(String dirName) {
		File file = new File(dirName);

		boolean success = false;

		// Returns false when the directory already exists, so false does not mean the directory is
		// absent.
		if (!file.exists()) {
			success = file.mkdirs();
		}

		return success;
	}

	/**
	 * 创建文件
	 * 
	 * @param fileName
	 *            文件路径
	 */
	public boolean createFile(String fileName) {
		File file = new File(fileName);

		boolean success = false;
		try {
			// createNewFile returns false for an existing file. The following isFile check also
			// requires the path to be a regular file.
			success = file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		success = success && file.isFile();

		return success;
	}

	/**
	 * 获取子目录文件
	 */
	public String[] listSubFiles(String dirName) {
		File file = new File(dirName);

		// File.list returns null when the path is not a directory or cannot be read.
		return file.list();
	}

	/**
	 * 删除文件
	 */
	public boolean deleteFile(String fileName) {
		File file = new File(fileName);
		// A missing path returns false without touching anything.
		if (file.exists()) {
			return deleteAllFile(file);
		}
		return false;
	}

	public boolean deleteAllFile(File file) {
		// Deletes depth-first: a file or an empty directory is deleted directly, and anything else
		// has its children removed first.
		if (file.isFile() || file.list().length == 0) {
			return file.delete();
		} else {
			boolean flag = true;
			File[] files = file.listFiles();
			for (File f : files) {
				// The non-short-circuit & makes every child deletion run even after one fails.
				flag = flag & deleteAllFile(f);
			}

			// The directory is deleted after its children; the result is true only if every
			// deletion succeeded.
			return file.delete() & flag;
		}
	}

	/**
	 * 获取文件的MD5值
	 */
	public String getFileMD5(File file) {
		// Returns "" for a non-file and null on a read or digest error. The hex is padded to all
		// 32 digits.
		if (!file.isFile()) {
			return "";
		}
		MessageDigest digest = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			// The file is streamed through the digest in 1024-byte chunks, so it is never loaded
			// whole.
			digest = MessageDigest.getInstance("MD5");
			try (FileInputStream in = new FileInputStream(file)) {
				while ((len = in.read(buffer, 0, 1024)) != -1) {
					digest.update(buffer, 0, len);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Signum 1 makes the digest read as a positive number, so a set high bit produces no minus
		// sign.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		return String.format("%032x", bigInt);
	}
}
