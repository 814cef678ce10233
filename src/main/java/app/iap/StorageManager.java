/*
 * Singleton that owns the app's storage root directory and derives every typed path from it. init
 * picks the root, either the given path or external storage plus the package name, then creates a
 * subdirectory for each StorageType and a .nomedia file in the root. The other methods read
 * rootDir, which is null until init runs, so init must be called first. Lookups join rootDir, the
 * type's storage path and a file name, and can check that the file exists.
 */
package app.iap;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.misalia.wanxiangapp.util.StorageType;

import java.io.File;
import java.io.IOException;

public class StorageManager {

	public static String NOMEDIA_FILE = ".nomedia";

	private static StorageManager instance;
	private String rootDir = null;

	private StorageManager(){
	}

	public static synchronized StorageManager getInstance(){
		if(instance == null){
			instance = new StorageManager();
		}
		return instance;
	}

	/**
	 * A usable rootPath gets a trailing slash, so "/sdcard/app" becomes "/sdcard/app/" and type
	 * paths can be appended directly. If rootPath is empty or names an existing plain file,
	 * rootDir keeps any earlier value, and the default root is used only if that value is empty.
	 */
	public void init(Context context, String rootPath){
		if(!TextUtils.isEmpty(rootPath)){
			File rootFile = new File(rootPath);
			if(!rootFile.exists()){
				//尝试创建目录
				rootFile.mkdirs();
			}

			if(rootFile.exists() && !rootFile.isFile()){
				rootDir = rootPath;
				if(!rootPath.endsWith("/")){
					rootDir += "/";
				}
			}
		}

		if(TextUtils.isEmpty(rootDir)){
			initDefaultRoot(context);
		}

		// Runs on every init, so calling init again recreates any type directories that were
		// deleted.
		prepareDirectories();
	}

	/**
	 * 初始化默认的存储 ROOT dir
	 *
	 * 在 sdcard 路径下
	 *
	 * @param context
	 */
	private void initDefaultRoot(Context context){
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append(Environment.getExternalStorageDirectory().getPath());
		String packageDir = context.getPackageName();
		pathBuilder.append("/").append(packageDir).append("/");
		rootDir = pathBuilder.toString();
	}

	/**
	 * A plain file sitting where the root should be is deleted, so the type directories can be
	 * made under that path.
	 */
	private void prepareDirectories(){
		File file = new File(rootDir);
		if(file.exists() && !file.isDirectory()){
			//清理掉存在的同名普通文件
			file.delete();
		}

		boolean created = true;

		for(StorageType type : StorageType.values()){
			// &= does not short-circuit, so every type directory is tried even after one fails,
			// and .nomedia is written only if all of them exist.
			created &= ensureDirectory(rootDir + type.getStoragePath());
		}

		if(created){
			createNoMediaFile(rootDir);
		}
	}

	/**
	 * Only a root under the external storage directory depends on the mount state; any other root
	 * counts as available.
	 */
	public boolean isStorageAvailable(){
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		if(rootDir.startsWith(sdcardPath)){
			String state = Environment.getExternalStorageState();
			return state.equals(Environment.MEDIA_MOUNTED);
		}else{
			return true;
		}
	}

	public long getAvailableBytes(){
		return getFreeSpace(rootDir);
	}

	/**
	 * Free bytes are available blocks times block size, computed in long; for example, 5,000
	 * blocks of 4,096 bytes give 20,480,000. Any exception, such as a missing path, yields 0.
	 */
	private long getFreeSpace(String path){
		long free = 0;
		try {
			StatFs stat = new StatFs(path);
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			free = availableBlocks * blockSize;
		}catch (Exception e){
			e.printStackTrace();
		}
		return free;
	}

	public String getTypeDirectory(StorageType fileType){
		return rootDir + fileType.getStoragePath();
	}

	/**
	 * 获取指定类型的文件路径，若返回路径不为空，则指定路径的文件一定存在；否则返回 ""
	 *
	 * @param fileName 文件名
	 * @param fileType 文件类型
	 * @return 若返回路径不为空，则指定路径的文件一定存在；否则返回 ""
	 */
	public String getExistingFile(String fileName, StorageType fileType){
		// An empty name is refused before lookup, since it would resolve to the type directory
		// itself.
		if(TextUtils.isEmpty(fileName)) return "";

		return resolveFile(fileName, fileType, false, true);
	}

	/**
	 * 获取指定类型的文件存储路径，不保证文件存在
	 *
	 * @param fileName  文件名 这里是需要存放的文件名带后缀
	 * @param fileType  文件类型
	 * @return 文件路径的String
	 */
	public String getFile(String fileName, StorageType fileType){
		return resolveFile(fileName, fileType, false, false);
	}

	/**
	 * 确保给定的目录存在
	 *
	 * @param path   目录路径
	 * @return boolean
	 */
	private boolean ensureDirectory(String path){
		File file = new File(path);
		boolean existed = file.exists();

		if(!existed) {
			existed = file.mkdirs();
		}

		return existed;
	}

	/**
	 * Joins the type directory and fileName; with isDir true the type directory itself is used.
	 * With shouldExist, the path must exist and be of the kind asked for (a directory when isDir,
	 * otherwise a non-directory), or "" is returned instead.
	 */
	private String resolveFile(String fileName, StorageType fileType, boolean isDir, boolean shouldExist){
		String directory = getTypeDirectory(fileType);
		StringBuilder pathBuilder = new StringBuilder(directory);
		if(!isDir){
			pathBuilder.append(fileName);
		}
		String path = pathBuilder.toString();
		File file = new File(path);
		if(shouldExist){
			boolean match = file.exists() && ((isDir && file.isDirectory()) || (!isDir && !file.isDirectory()));
			if(!match){
				//不存在，则直接返回 "" , 不支持返回类型不存在或文件夹不存在
				path = "";
			}
		}
		return path;
	}

	private void createNoMediaFile(String path){
		File nomedia = new File(path + "/" + NOMEDIA_FILE);
		try {
			if(!nomedia.exists()){
				nomedia.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
