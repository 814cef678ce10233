/*
 * Static front end over the StorageManager singleton: path lookups, free-space and mount checks,
 * and setting the storage root all go through it, so setRootPath, which runs StorageManager.init,
 * must be called before the rest give usable results.
 */
package app.iap;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.misalia.wanxiangapp.util.StorageType;

import java.io.File;

/**
 * 存储路径辅助类
 */

public class StorageHelper {

	public static final long BYTES_PER_KB = 1024L;
    /**
     * 1,048,576 bytes, which makes MIN_FREE_BYTES below 20,971,520 bytes.
     */
    public static final long BYTES_PER_MB = BYTES_PER_KB * BYTES_PER_KB;
    private static final long MAX_CACHE_BYTES = 100L * BYTES_PER_MB;
    public static final long MIN_FREE_BYTES = 20L * BYTES_PER_MB;


    /**
     * getFileOrCreate does not read its context, so null is passed here.
     */
    public static String getFilePathNoContext(String fileName, StorageType fileType){
    	return getFileOrCreate(null, fileName, fileType, false);
    }

    /**
     * Returns false when storage is not available, or when the root's free bytes are below
     * fileType.getRequiredSpace(). A free-space probe that fails reports 0 bytes, so in that case
     * any positive requirement gives false.
     */
    public static boolean hasSpace(Context context, StorageType fileType, boolean showToastTips){
    	if(!StorageManager.getInstance().isStorageAvailable()) {
            return false;
        }
    	long availableBytes = StorageManager.getInstance().getAvailableBytes();
    	if(availableBytes < fileType.getRequiredSpace()) {
            return false;
        }
    	return true;
    }
    
    public static void setRootPath(Context context, String rootPath) {
        StorageManager.getInstance().init(context, rootPath);
    }
    
    public static String getFile(String fileName, StorageType fileType){
    	
    	return StorageManager.getInstance().getExistingFile(fileName, fileType); 
    }
    
    public static boolean isStorageAvailable() {
    	
    	return StorageManager.getInstance().isStorageAvailable();
    }

    public static String getFilePath(Context context, String fileName, StorageType fileType){

        String resPath = getFileOrCreate(context, fileName, fileType, true);
        return resPath;
    }
    
    /**
     * Gets the path for fileName without requiring the file to exist, and creates any missing
     * parent directories so the caller can write there. The file itself is not created. Returns
     * null when StorageManager gives an empty path.
     */
    private static String getFileOrCreate(Context context, String fileName, StorageType fileType, boolean showToast){
    	
    	String filePath = StorageManager.getInstance().getFile(fileName, fileType);
    	
    	if(TextUtils.isEmpty(filePath)){
			return null;
		}
    	
    	File file = new File(filePath);
    	File parentFile = file.getParentFile();
    	if(null != parentFile && !parentFile.exists()){
    		parentFile.mkdirs();
    	}
    	return filePath;
    }
    public static String getImageDirectory(){
    	// SDK versions above ECLAIR_MR1 use the public Pictures folder and older ones use DCIM,
    	// each with an "im" subfolder that ends in a slash.
    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
    		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/im/";
    	}else{
    		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/im/";
    	}
    }

}
