/*
 * Finds the device's mounted storage volumes and reports free and total space. The singleton's
 * init stores the application context and queues loadStoragePaths on a single-thread executor.
 * That task reads the volume list through reflection, sorts mounted paths into removable
 * (external) and non-removable (internal) queues, picks sdCardPath from them and then invokes the
 * callback on the executor thread. getSDCardPath, isSDCardAvaiable and the SD card space methods
 * depend on that task having finished. The static size methods ignore this state and query StatFs
 * directly, returning bytes or -1.
 */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 保存/data/外， 其他的路径
 */
public class PolyvDevMountInfo {
	private static final String TAG = "PolyvDevMountInfo";

	// 定义storageManager类里的方法常量
	private static final String STORAGE_VOLUME_CLASS_NAME = "android.os.storage.StorageVolume";
	private static final String GET_VOLUME_LIST_METHOD = "getVolumeList";
	private static final String GET_VOLUME_STATE_METHOD = "getVolumeState";
	private static final String IS_REMOVABLE_METHOD = "isRemovable";
	private static final String GET_PATH_METHOD = "getPath";

	private static final String MOUNTED_STATE = "mounted";
	/**
	 * Returned in place of a size when StatFs cannot be built or, for the external methods, when
	 * storage isn't mounted, so callers can tell it from 0 free bytes.
	 */
	private static final int UNAVAILABLE_SIZE = -1;

	/**
	 * Created lazily under the class lock in getInstance; finalize takes the same lock to reset
	 * it.
	 */
	private static PolyvDevMountInfo instance;
	/**
	 * Stays null until loadStoragePaths has run initSdCardPath, so it is null before init's task
	 * completes.
	 */
	private String sdCardPath = null;

	/**
	 * Concurrent queues because the executor thread fills them while callers read them; the head
	 * of each queue is the path that the getters and initSdCardPath pick.
	 */
	private ConcurrentLinkedQueue<String> internalPaths;
	private ConcurrentLinkedQueue<String> externalPaths;

	/**
	 * One worker thread, so successive init calls scan one after another rather than in parallel.
	 */
	private ExecutorService executor;

	public interface OnLoadCallback{
		void callback();
	}

	public static PolyvDevMountInfo getInstance() {
		synchronized (PolyvDevMountInfo.class) {
			if (null == instance) {
				instance = new PolyvDevMountInfo();
			}
			return instance;
		}
	}

	// -----------------------------------------------------------------对外API

	/**
	 * 获取当前软件SD卡目录可用大小
	 * @return
	 */
	public static long getAvailableExternalMemorySize() {
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat =null;
			try{
				stat = new StatFs(path.getPath());
			}
			catch (Exception e) {
				Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				return UNAVAILABLE_SIZE;
			}
			// getBlockSize and getAvailableBlocks return int; storing them in long locals first
			// makes the product a long, e.g. 4096 × 1,000,000 = 4,096,000,000 bytes, which would
			// overflow an int.
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			return availableBlocks * blockSize;
		} else {
			return UNAVAILABLE_SIZE;
		}
	}

	/**
	 * 获取手机内部存储目录可用大小（即data/data可用大小）
	 * @return
	 */
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat =null;
		try{
			stat = new StatFs(path.getPath());
		}
		catch (Exception e) {
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return UNAVAILABLE_SIZE;
		}
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}
	
	/**
	 * 获取手机内部rom存储目录可用大小
	 * @return
	 */
	public static long getAvailableInternalSystemMemorySize() {
		File path = Environment.getRootDirectory();
		StatFs stat =null;
		try{
			stat = new StatFs(path.getPath());
		}
		catch (Exception e) {
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return UNAVAILABLE_SIZE;
		}
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	/**
	 * 获取路径可用大小
	 * @return
	 */
	public static long getAvailableMemorySize(String path) {
		// A null path gives 0, whereas a path StatFs rejects gives -1.
		if(path == null){
			return 0;
		}
		StatFs stat =null;
		try{
			stat = new StatFs(path);
		}
		catch (Exception e) {
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return UNAVAILABLE_SIZE;
		}
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	/**
	 * 获取当前软件SD卡目录总大小
	 */
	public static long getTotalExternalMemorySize() {
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat =null;
			try{
				stat = new StatFs(path.getPath());
			}
			catch (Exception e) {
				Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				return UNAVAILABLE_SIZE;
			}
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			return totalBlocks * blockSize;
		} else {
			return UNAVAILABLE_SIZE;
		}
	}

	/**
	 * 获取手机内部存储目录总大小
	 */
	public static long getTotalInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat =null;
		try{
			stat = new StatFs(path.getPath());
		}
		catch (Exception e) {
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return UNAVAILABLE_SIZE;
		}
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}
	
	/**
	 * 获取手机内部rom存储目录总大小
	 */
	public static long getTotalInternalSystemMemorySize() {
		File path = Environment.getRootDirectory();
		StatFs stat =null;
		try{
			stat = new StatFs(path.getPath());
		}
		catch (Exception e) {
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return UNAVAILABLE_SIZE;
		}
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}
	
	/**
	 * 判断外部SdCard是否可用
	 * @return
	 */
	public static boolean externalMemoryAvailable() {
		// Only the exact mounted state counts; a read-only mount or any other state returns false.
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		// Clears both queues, stops the executor and drops the singleton so the next getInstance
		// builds a fresh one.
		synchronized (PolyvDevMountInfo.class) {
			internalPaths.clear();
			externalPaths.clear();
			executor.shutdown();
			instance = null;
		}
	}

	public int getExternalPathListSize() {
		return externalPaths.size();
	}

	@Nullable
	public String getExternalSDCardPath() {//获取外置sd卡路径
		// Peeks without removing, so repeated calls return the same first removable path; null
		// when none was found.
		return externalPaths.peek();
	}

	@Nullable
	public String getInternalSDCardPath() {//获取内置sd卡路径，可能为null
		return internalPaths.peek();
	}

	/**
	 * 返回SDCARD剩余空间
	 * 
	 * @return
	 */
	public long getSDCardAvailSpace() {
		long availSDCard = 0;
		// With no path yet (before init finishes) the result is 0; otherwise it is in kilobytes,
		// unlike the static methods, e.g. 4096-byte blocks × 1000 available = 4,096,000 / 1024 =
		// 4000.
		if (!TextUtils.isEmpty(sdCardPath)) {
			StatFs sf = null;
			try {
				sf = new StatFs(sdCardPath);
			} catch (Exception e) {
				Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				return UNAVAILABLE_SIZE;
			}
			long blockSize = sf.getBlockSize();
			long availCount = sf.getAvailableBlocks();
			availSDCard = blockSize * availCount / 1024;
		}
		return availSDCard;
	}

	@Nullable
	public String getSDCardPath() {
		return sdCardPath;
	}

	/**
	 * 返回SDCARD总共空间
	 * 
	 * @return
	 */
	public long getSDCardTotalSpace() {
		long totalSDCard = 0;
		if (!TextUtils.isEmpty(sdCardPath)) {
			StatFs sf = null;
			try {
				sf = new StatFs(sdCardPath);
			} catch (Exception e) {
				Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				return UNAVAILABLE_SIZE;
			}
			long blockSize = sf.getBlockSize();
			long totalCount = sf.getBlockCount();

			totalSDCard = blockSize * totalCount / 1024;
		}
		return totalSDCard;
	}

	/**
	 * 使用方法： PolyvDevMountInfo.getInstance().init(context, callback)
	 */
	public void init(Context context, final OnLoadCallback callback){
		// The application context is stored rather than the caller's, and the field is set before
		// queuing because the task and ensureDirectory read it.
		this.context = context.getApplicationContext();
		// Returns at once; the scan runs on the executor thread and the callback is invoked on
		// that thread, not the caller's.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				loadStoragePaths(PolyvDevMountInfo.this.context, callback);
			}
		});
	}

	/**
	 * 是否有内置或外置SD卡，它有可能为true，但sd卡空间为0（比如sd卡被占满）。
	 * （内置SD卡，比如手机本身存储的空间，它固定在机器内部，不能拆下）
	 * （外置SD卡，比如外置的榴莲卡，可以把sd卡拔下来，让电脑读取）
	 * @return
	 */
	public boolean isSDCardAvaiable() {
		// True if either queue holds a path; after a failed reflection scan the default internal
		// path makes this true.
		return !(externalPaths.isEmpty() && internalPaths.isEmpty());
	}

	/**
	 * 检测文件夹是否创建，但是没有无权限时的处理
	 * @param path
	 * @return
	 */
	public boolean mkdirs(@NonNull File path){
		// Up to three attempts with a 300 ms sleep after each failure, so a path that can never be
		// created blocks the caller about 900 ms before returning false; an interrupt is only
		// logged and the retries continue.
		if(!path.exists()) {
			int tryCreateTime = 3;
			while (tryCreateTime > 0) {//创建下载文件夹3次，如果一次没创建成功，最好3次了
				if (ensureDirectory(path)) {
					return true;
				}
				try {
					java.util.concurrent.TimeUnit.MILLISECONDS.sleep(300);
				} catch (InterruptedException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
				--tryCreateTime;
			}
			return false;
		}
		return true;
	}

	// ----------------------------------------------------------------------------------------纯私有

	/**
	 * 检查文件夹，如果文件夹不存在就创建，有无权限时，就获取倒沙盒文件夹下
	 * @param path
	 * @return
	 */
	private boolean ensureDirectory(File path) {
		// Success is judged solely by whether the path exists afterwards; the retry needs context,
		// which is null until init has been called.
		if(!path.exists()){//创建文件夹
			path.mkdirs();
		}

		if(!path.exists()){//如果创建文件夹失败，获取私有文件夹目录后重试
			if(context != null){
				// The returned directory is discarded; the call is made for its effect of creating
				// the app's external files directory before mkdirs is retried.
				context.getExternalFilesDir(null);
				path.mkdirs();
			}
		}

		return path.exists();
	}

	private void addDefaultInternalPath() {
		// Used when the volume list can't be read; it appends without clearing, so the queue may
		// already hold earlier paths.
		internalPaths.add(Environment.getExternalStorageDirectory().getPath());//获取根目录路径
	}

	Context context;
	private PolyvDevMountInfo() {
		sdCardPath = null;
		internalPaths = new ConcurrentLinkedQueue<>();
		externalPaths = new ConcurrentLinkedQueue<>();
		executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * 获取路径文件
	 */
	private void initSdCardPath(){
		// Removable volumes win, then the first non-removable one, then the primary external
		// storage directory; e.g. with one mounted removable volume and one internal volume, the
		// removable path is chosen.
		if (!externalPaths.isEmpty()) {
			sdCardPath = externalPaths.peek();//默认使用外置
		}
		else if (internalPaths.isEmpty()) {//当内置列表为空，添加默认根目录路径
			sdCardPath = Environment.getExternalStorageDirectory().getPath();
		}
		else {
			sdCardPath = internalPaths.peek();//如果双sd卡，没有外置的能使用，就只能使用内置的
		}

		Log.i(TAG, "initSDCardPath() === > SDCARD PATH = (" + sdCardPath + ")");
	}

	/**
	 * StorageVolume data is read through reflection, with getVolumeList, getVolumeState and the
	 * StorageVolume getters looked up and invoked by name; init runs this on the executor thread.
	 */
	final void loadStoragePaths(Context context, OnLoadCallback callback) {
		// 1.获取StorageManager 的对象
		StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		if (null != storageManager) {
			try {
				// 2.通过反射StorageVolume得到class对象
				Class<?> volumeClass = Class.forName(STORAGE_VOLUME_CLASS_NAME);
				// 3.通过StorageManager 反射出getVolumeList()方法
				Method getVolumeList = storageManager.getClass().getMethod(GET_VOLUME_LIST_METHOD);
				// 4.反射 出方法getVolumeState
				Method getVolumeState = storageManager.getClass().getMethod(GET_VOLUME_STATE_METHOD, new Class[] { String.class });
				// 5.反射isRemovable()方法
				Method isRemovable = volumeClass.getMethod(IS_REMOVABLE_METHOD);
				// 6.反射getPath()获取路径
				Method getPath = volumeClass.getMethod(GET_PATH_METHOD);
				// 7.通过getVolumeList()方法返回值是一个StorageVolume[]数组，反射 并强转
				Object[] getVolumeListResult = (Object[]) getVolumeList.invoke(storageManager);
				// A null or empty volume list leaves both queues as they were, so an earlier
				// scan's paths survive.
				if (null != getVolumeListResult && getVolumeListResult.length > 0) {
					int storageCount = getVolumeListResult.length;
					Log.i(TAG, "init() === > StorageVolume Count = " + storageCount);
					// Clearing before refilling keeps a repeated scan from duplicating paths.
					internalPaths.clear();//先清空之前扫描到的；不然会有多个路径外置或多个路径内置
					externalPaths.clear();
					for (Object object : getVolumeListResult) {
						String path = (String) getPath.invoke(object);
						boolean removable = (Boolean) isRemovable.invoke(object);
						// Volumes with an empty path are skipped, and only those whose state is
						// exactly mounted are stored, split by removability.
						if (!TextUtils.isEmpty(path)) {
							//手机sd卡可能有些内容，也有可能不在mounte状态
							String state = (String) getVolumeState.invoke(storageManager, path);
							if (null != state && state.equals(MOUNTED_STATE)) {
								// 开始把每个的路径保存到内容里面
								if (removable) {
									Log.i(TAG, "init() === > external storage path = (" + path + ")");
									this.externalPaths.add(path);
								} else {
									Log.i(TAG, "init() === > internal storage path = (" + path + ")");
									this.internalPaths.add(path);
								}
							}
						}
					}
				}
			} catch (ClassNotFoundException e) {
				// Each of these five reflection failures falls back to the primary external
				// storage directory as an internal path and still continues to initSdCardPath and
				// the callback.
				addDefaultInternalPath();
				Log.e(TAG, "init() === > Exception:ClassNotFoundException");
			} catch (NoSuchMethodException e) {
				addDefaultInternalPath();
				Log.e(TAG, "init() === > Exception:NoSuchMethodException");
			} catch (IllegalArgumentException e) {
				addDefaultInternalPath();
				Log.e(TAG, "init() === > Exception:IllegalArgumentException");
			} catch (IllegalAccessException e) {
				addDefaultInternalPath();
				Log.e(TAG, "init() === > Exception:IllegalAccessException");
			} catch (InvocationTargetException e) {
				addDefaultInternalPath();
				Log.e(TAG, "init() === > Exception:InvocationTargetException");
			}
		} else {
			addDefaultInternalPath();
			Log.e(TAG, "init() === > can't get storage manager");
		}

		// Runs after each handled outcome, so sdCardPath is set before the callback fires.
		initSdCardPath();

		if(callback != null){
			callback.callback();
		}
	}
}
