/*
 * Static helpers shared across the SDK. GET and POST requests return the response body as a
 * string, or an empty string on any failure, and write error and log messages into lists the
 * caller may pass in. Video metadata is looked up in a local database cache first; on a miss it is
 * fetched as JSON from two URLs with retries. The first 1024 bytes of a local video file can be
 * XOR-scrambled and restored, optionally behind a fixed header, and there are also hashing,
 * time-formatting, validation, network-state and file-reading helpers. Every GET overload ends in
 * the five-argument getUrl2String, which defaults missing timeouts to 10 seconds and missing lists
 * to null.
 */
package com.easefun.polyvsdk;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.database.video.VideoDatabaseService;
import com.easefun.polyvsdk.vo.PolyvRestVO;
import com.easefun.polyvsdk.vo.PolyvVideoJSONVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 类描述:该类提供了SDK所使用的工具。</br>
 */
public class PolyvSDKUtil {

	private static final String TAG = PolyvSDKUtil.class.getSimpleName();

	/**
	 * 缓存加密头
	 */
	@Deprecated
	public static final String encode_head = "polyv"; //加密头为polyv

	/**
	 * Charset name used for POST bodies, for SHA-1 input and as the encoding argument passed down
	 * by the short getFile2String overloads.
	 */
	public static final String UTF8 = "UTF-8";
	/**
	 * Default timeouts in milliseconds (10 seconds each), used by getUrl2String(url,
	 * connectTimeout) and by every request in getVideoJSONVO.
	 */
	public static final int CONNECT_TIMEOUT = 10 * 1000;
	public static final int READ_TIMEOUT = 10 * 1000;

	/**
	 * 视频播放时，格式化时分秒所使用的StringBuilder及Formatter
	 */
	private static StringBuilder mFormatBuilder =  new StringBuilder();
	/**
	 * The Formatter appends into mFormatBuilder. Both are static and shared by every call to
	 * getVideoDisplayTime, so that method must empty the builder before each format.
	 */
	private static Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

	/**
	 * 生成pid
	 */
	public static String getPid(){
		// Builds the current time in milliseconds, a literal "X", then 1000000 plus a value from 0
		// to 999999, so the suffix always has seven digits. For example, nextInt returning 42
		// gives "...X1000042".
		Random random = new Random();
		return System.currentTimeMillis() + "X" + (1000000 + random.nextInt(1000000));
	}

	/**
	 * 从ts地址中截取vpid
	 * @param file ts地址
	 * @return vpid
	 */
	@Deprecated
	public static String getVpidFromTsUrl(String file){
		// Keeps the text after the last '/' up to and including one character past the first '_'
		// after it. For "a/b/xyz_2_0.ts", index is 3 and the first '_' is at 7, so substring(4, 9)
		// gives "xyz_2". With no '_', the end index becomes 1 and substring throws.
		int index = file.lastIndexOf("/");
		String vpid = file.substring(index+1,file.indexOf("_",index)+2);
		return vpid;
	}
	
	
	/**
	  * 视频加密：在视频前添加加密头polyv，并将其后的1024字节异或加密
	  * @param filePath 视频路径
	  * @param code_tem 加密字符
	  */
	@Deprecated
	public static void encodeVideo(String filePath,char code_tem){
		// On success the file becomes the header bytes, then the first 1024 original bytes XORed
		// with code_tem, then the rest unchanged. A 2000-byte file therefore grows to header
		// length plus 2000 bytes.
		RandomAccessFile videoFile = null;
		InputStream in = null;
		FileOutputStream out = null;
		File tmpFile = null;
		try {
			videoFile = new RandomAccessFile(filePath, "rw");
			byte[] head_test = encode_head.getBytes();
			byte[] head_video = new byte[head_test.length];
			// Reads as many bytes as the header has; if they already equal the header, the file is
			// left as is so it is never scrambled twice.
			videoFile.read(head_video, 0, head_test.length);
			//查看前五个字节是否为polyv,是则该文件已加密
			if (encode_head.equals(new String(head_video))) {
				videoFile.close();
				return ;
			}
			videoFile.seek(0);
			// Files shorter than 1024 bytes are left untouched; the finally block still closes the
			// file.
			if (videoFile.length()<1024) {
				return ;
			}
			
			byte[] bytes = new byte[1024];
			videoFile.read(bytes, 0, 1024);
			Log.i("SDKUtil b4 encode",bytes[0]+" "+bytes[1]);
			for (int i=0 ; i<1024 ;i++) {
				Log.i("SDKUtil into encode","异或");
				// The compound ^= narrows the result back to a byte, so only the low 8 bits of
				// code_tem take effect; a char 0x1F5 acts like 0xF5.
				bytes[i] ^= code_tem;
			}
			Log.i("SDKUtil after encode",bytes[0]+" "+bytes[1]);
			//创建临时文件
			tmpFile = File.createTempFile("tmp",null);
			tmpFile.deleteOnExit();
			in = new FileInputStream(tmpFile);
			out = new FileOutputStream(tmpFile);
			videoFile.seek(0);
			byte[] temp = new byte[1024];
			int tmp = 0;
			//将原视频内容拷贝至临时文件
			while ((tmp = videoFile.read(temp)) > 0) {
				out.write(temp, 0, tmp);
			}
			//添加加密头
			videoFile.seek(0);
			videoFile.write(encode_head.getBytes());
			//添加原内容
			while ((tmp = in.read(temp)) > 0) {
				videoFile.write(temp, 0, tmp);
			}
			//加密
			videoFile.seek(encode_head.getBytes().length);
			videoFile.write(bytes, 0, 1024);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (videoFile!=null) {
				try {
					videoFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (in!=null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (out!=null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The temp copy is removed in the finally block whether or not the copy succeeded;
			// deleteOnExit above also registers it for removal.
			if (tmpFile!=null) {
				tmpFile.delete();
			}
		}
	}

	/**
	 * 拷贝文件
	 * @param src
	 * @param dst
	 */
	@Deprecated
    public static void fileCopy(File src,File dst){
      FileInputStream fis = null;
      FileOutputStream fos = null;
      FileChannel input = null;
      FileChannel output = null;
      try{

        // Opening the output stream truncates dst, and transferTo then copies input.size() bytes
        // from position 0. IO errors are printed, not thrown, so callers cannot tell a failed copy
        // from a successful one.
        fis = new FileInputStream(src);
        fos = new FileOutputStream(dst);
        input = fis.getChannel();
        output = fos.getChannel();
        long size = input.size();
        input.transferTo(0, size, output);
        
      }
      catch (IOException e) {
		e.printStackTrace();
	}finally{
        try {
            if (fis != null) fis.close();
            if (input != null) input.close();
            if (fos != null) fos.close();
            if (output != null) output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
      }
    }

	/**
	 * 视频解密：将视频前1024字节还原至加密前并移除前5个字节
	 * @param url 视频路径
	 * @param decode_tem 解密字符
	 */
	@Deprecated
	public static void decodeVideo(String url,char decode_tem){
		RandomAccessFile randomAccess = null;
		FileOutputStream fos = null;
		try {
			// A fixed temp.mp4 in the client's download directory holds the restored content
			// before it is copied back over the original.
			File targetFile = new File(PolyvSDKClient.getInstance().getDownloadDir(), "temp.mp4");
			File originfile = new File(url);
			if (targetFile.exists()) {
				targetFile.createNewFile();
			}
			
			randomAccess = new RandomAccessFile(url, "rw");
			byte[] head_test = encode_head.getBytes();
			byte[] head_video = new byte[head_test.length];
			randomAccess.read(head_video, 0, head_test.length);
			//检测加密头是否存在，不存在则返回
			if (!encode_head.equals(new String(head_video))) {
				randomAccess.close();
				return ;
			}
			//文件不足1024字节，返回
			if (randomAccess.length()<1024) {
				return ;
			}
			randomAccess.seek(head_test.length);
			byte[] bytes = new byte[1024];
			randomAccess.read(bytes, 0, 1024);
			//解密
			for (int i=0 ; i<1024 ;i++) {
				// XOR with the same char a second time undoes encodeVideo, because (b ^ c) ^ c ==
				// b for the low 8 bits used.
				bytes[i] ^= decode_tem;
			}
			
			//还原
			randomAccess.seek(head_test.length);
			randomAccess.write(bytes, 0, 1024);
			randomAccess.seek(head_test.length);
			fos = new FileOutputStream(targetFile);
	        //拷贝加密头之后的内容
	        byte[] buffer = new byte[1024];
	        int length;
	        while((length = randomAccess.read(buffer))>0){
	        	fos.write(buffer, 0, length);
	        }
			
			//用还原文件覆盖原文件
			fileCopy(targetFile, originfile);
			targetFile.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (fos!=null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (randomAccess!=null) {
				try {
					randomAccess.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}


	/**
	 * 将文件前1024个字节按给定字符异或
	 * @param path 视频路径
	 * @param code 异或字符
	 */
	@Deprecated
	public static void saveVideo(String path,char code) {
		RandomAccessFile videoFile = null;

		try {
			// XORs the first 1024 bytes in place without adding a header. Calling it twice with
			// the same char restores the file, and files under 1024 bytes are not touched.
			videoFile = new RandomAccessFile(path, "rw");

		    if(videoFile.length()<1024){
		    	return ;
		    }
		    
			byte[] bytes = new byte[1024];
			videoFile.read(bytes, 0, 1024);

			for (int i=0 ; i<1024 ;i++) {
				bytes[i] ^= code;//解密
			}

			videoFile.seek(0);
			videoFile.write(bytes, 0, 1024);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (videoFile!=null) {
				try {
					videoFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	
	/**
	  * 判断是否为一个视频URL
	  * @param url
	  */
	public static boolean isVideoUrl(String url){

		// This is an exact suffix test, all-lowercase or all-uppercase only. "a.Mp4" or a URL with
		// a query string after the extension returns false, and a null url throws
		// NullPointerException.
		if (url.endsWith(".flv")
				|| url.endsWith(".mp4") || url.endsWith(".FLV")
				|| url.endsWith(".MP4")) {
			return true;
		}else{
			return false;
		}

	}
	
	/**
	  * 判断是否为一个图片URL
	  * @param url
	  */
	public static boolean isImageUrl(String url){
		
		// Same suffix-only rule as isVideoUrl, for three image extensions in lowercase or
		// uppercase.
		if (url.endsWith(".jpg")
				|| url.endsWith(".png") || url.endsWith(".gif")
				|| url.endsWith(".JPG") || url.endsWith(".PNG")
				|| url.endsWith(".GIF")) {
			return true;
		}else{
			return false;
		}

	}

	/**
	 * POST提交信息
	 * @param myurl URL
	 * @param pararms 参数
	 */
	@Deprecated
	@NonNull
	public static String postUrl2String(@NonNull String myurl,@Nullable String pararms,
										String encode, int connectTimeout, int readTimeout,
										@Nullable ArrayList<String> errorMessageList){
		// The encode argument is not passed on; the main overload always writes the body as UTF-8
		// and collects no log messages.
		return postUrl2String(myurl, pararms, connectTimeout, readTimeout, errorMessageList, null);
	}

	/**
	 * post请求
	 * @param myurl
	 * @param pararms
	 * @param connectTimeout
	 * @param readTimeout
	 * @param errorMessageList
	 * @return 返回有效数据
	 */
	@SuppressWarnings("deprecation")
	@NonNull
	public static String postUrl2String(@NonNull String myurl,@Nullable String pararms,
										int connectTimeout, int readTimeout,
										@Nullable ArrayList<String> errorMessageList,
										@Nullable ArrayList<String> logMessageList) {
		// Returns the body of a 200 response and otherwise an empty string. Every failure is
		// logged and, when errorMessageList is given, appended to it. A caller therefore cannot
		// tell a failure from a 200 response with an empty body.
		OutputStreamWriter os = null;
		ReadableByteChannel ichannel = null;
		WritableByteChannel ochannel = null;
		ByteArrayOutputStream baos = null;
		InputStream inputStream = null;
		try {
			URL url = new URL(myurl);
			HttpURLConnection conn;
			// HTTPS connections get a fresh TLS context. Its null arguments select the default key
			// and trust managers, and it is seeded with a new SecureRandom.
			if ("https".equals(url.getProtocol())) {
				conn = (HttpsURLConnection) url.openConnection();
				SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, null, new SecureRandom());
				((HttpsURLConnection) conn).setSSLSocketFactory(sc.getSocketFactory());
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}
			conn.setConnectTimeout(connectTimeout);// （单位：毫秒）连接超时
			conn.setReadTimeout(readTimeout);// （单位：毫秒）读操作超时
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.addRequestProperty("User-Agent", "polyv-android-sdk2.2.2-20180124");

			// The form-encoded parameters are written after connect; an empty or null pararms
			// still sends a POST with no body.
			conn.connect();

			os = new OutputStreamWriter(conn.getOutputStream(),UTF8);
			if(!TextUtils.isEmpty(pararms)) {
                os.write(pararms);// 非utf-8编码提交会乱码.
            }
			os.flush();

			// Only status 200 counts as success; any other code, including other 2xx values, is
			// recorded as an error.
			int statuscode = conn.getResponseCode();
			if(statuscode==200){
				inputStream = conn.getInputStream();
				ichannel = Channels.newChannel(inputStream);
				baos = new ByteArrayOutputStream();
				ochannel = Channels.newChannel(baos);
				// Each loop step drains the channel into the 1024-byte buffer, flips it for
				// writing, copies it to the in-memory stream and clears it for the next read.
				ByteBuffer buffer = ByteBuffer.allocate(1024);
				while (ichannel.read(buffer) != -1) {
					buffer.flip();
					ochannel.write(buffer);
					buffer.clear();
				}
				buffer.clear();
				if (logMessageList != null) {
                    logMessageList.add("请求"+myurl+"读取数据完成,length="+baos.toString().length()+",body["+baos.toString()+"]");
                }
				// ByteArrayOutputStream.toString decodes with the platform default charset, not
				// the UTF8 constant.
				return baos.toString();//返回有效数据
			} else{
	            String code = "response code error "+statuscode;
				Log.e(TAG, code);
				if (errorMessageList != null) {
                    errorMessageList.add(code);
                }
			}
			// Reached only for a non-200 status; control then falls through to the empty-string
			// return.
			Log.d(TAG, String.valueOf(statuscode));
		} catch (final Exception e) {
			final String code = getExceptionFullMessage(e, -1);
			Log.e(TAG, code);
			if(errorMessageList != null) {
                errorMessageList.add(code);
            }
		}finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (ochannel != null) {
				try {
					ochannel.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (ichannel != null) {
				try {
					ichannel.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
		}
		return "";
	}

	public static String sha1(String str) {

		try {
			// Hashes the UTF-8 bytes of str, giving 40 lowercase hex characters. It returns an
			// empty string if SHA-1 or UTF-8 is unavailable, and throws if str is null.
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.reset();
			digest.update(str.getBytes(UTF8));
			return byteToHex(digest.digest());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Log.e(TAG, getExceptionFullMessage(e, -1));
		}

		return "";
	}

	/**
	 * 字节数组转为小写十六进制字符串
	 * @param hash
	 */
	private static String byteToHex(final byte[] hash) {
		// %02x on a Byte formats the unsigned value, so -1 becomes "ff" and 10 becomes "0a", two
		// characters per byte.
		Formatter formatter = new Formatter();
		for (byte b : hash) {
			formatter.format("%02x", b);
		}
		String result = formatter.toString();
		formatter.close();
		return result;
	}

	public static String MD5(String s) {

		try {
			// Hashes s with the platform default charset, unlike sha1, which uses UTF-8.
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(s.getBytes());
			StringBuilder result = new StringBuilder();
			for (byte b : bytes) {
				// OR-ing with 0x100 forces a three-digit hex string whose last two digits are the
				// byte. 0x0a becomes "10a", giving "0a"; -1 masks to 0xff, becomes "1ff", giving
				// "ff".
				String temp = Integer.toHexString(b & 0xff | 0x100)
						.substring(1, 3);
				result.append(temp);
			}
			return result.toString();

		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}

	/**
	 * 将json串转换成RestVO对象列表
	 * @param jsonString
	 * @throws JSONException
	 */
	public static List<RestVO> convertJsonToRestVOList(String jsonString) throws JSONException{
		// An empty string or a missing "data" array yields an empty list, and array entries that
		// are not objects are skipped. Malformed top-level JSON throws JSONException.
		List<RestVO> listRestVO = new ArrayList<RestVO>();
		if (TextUtils.isEmpty(jsonString)) {
            return listRestVO;
        }
		JSONObject json = new JSONObject(jsonString);
		JSONArray array = json.optJSONArray("data");
		if(array == null) {
            return listRestVO;
        }
		int size = array.length();
		JSONObject obj;
		for(int i=0;i<size;i++){
			obj = array.optJSONObject(i);
			if(obj != null) {
                listRestVO.add(PolyvRestVO.formatJSONObject(obj));
            }
		}
		return listRestVO;
	}

	/**
	 * 从json串中取错误码，json串为空时返回-9999
	 * @param jsonString
	 * @throws JSONException
	 */
	public static int getErrorCodeFromJson(String jsonString) throws JSONException {
		// -9999 marks an empty input. getInt throws JSONException when "error" is missing or not
		// numeric, as does malformed JSON.
		if (TextUtils.isEmpty(jsonString)) {
			return -9999;
		}
		return new JSONObject(jsonString).getInt("error");
	}

	/**
	 * 判断有无写文件的权限
	 * @param context
	 */
	public static boolean checkOpWriteExternalStorage(Context context){
		// Above API 19 the app-ops checkOp method is called by reflection with op code 60, the
		// calling uid and this package name. At API 19 and below the method always returns true.
		if (Build.VERSION.SDK_INT > 19) {
			Object object = context.getSystemService(Context.APP_OPS_SERVICE);
			Class appOpsClass = object.getClass();
			try {
				Class[] parameterTypes = new Class[3];
				parameterTypes[0] = Integer.TYPE;
				parameterTypes[1] = Integer.TYPE;
				parameterTypes[2] = String.class;
				Method method = appOpsClass.getDeclaredMethod("checkOp", parameterTypes);
				Object[] arguments = new Object[3];
				arguments[0] = Integer.valueOf(60);
				arguments[1] = Integer.valueOf(Binder.getCallingUid());
				arguments[2] = context.getPackageName();
				int result = (Integer)method.invoke(object, arguments);
				// Only MODE_IGNORED is treated as denied; every other mode returned by checkOp
				// counts as allowed.
				if (result == AppOpsManager.MODE_IGNORED) {
					return false;
				}
			} catch (Exception e) {
				// Any reflection or invocation failure is treated as permission granted.
				return true;
			}
			return true;
		}
		return true;
	}

	/**
	 * 读取url数据返回字符串
	 * 注意:编码默认utf-8
	 * @param url
     */
	public static String getUrl2String(String url) {
		// The no-timeout GET overloads chain to the six-argument deprecated variant, adding
		// "UTF-8", 10-second timeouts and null lists. That variant drops isStat and the encoding
		// and calls the main five-argument GET.
		return getUrl2String(url, true);
	}

	@Deprecated
	public static String getUrl2String(String url, boolean isStat) {
		return getUrl2String(url, isStat, "UTF-8");
	}

	@Deprecated
	public static String getUrl2String(final String url, final boolean isStat, String enCoding) {
		return getUrl2String(url, isStat, enCoding, 10 * 1000);
	}

	@Deprecated
	public static String getUrl2String(final String url, final boolean isStat, final String enCoding, final int timeout) {
		return getUrl2String(url, isStat, enCoding, timeout, 10 * 1000);
	}

	/**
	 * 抓网页
	 * @param url 网址
	 * @param encoding 编码
	 * @return 返回网页源码,无特殊情况为json字符串
     */
	@Deprecated
	public static String getUrl2String(String url, boolean isStat, String encoding, int connectTimeout, int readTimeout) {
		return getUrl2String(url, isStat, encoding, connectTimeout, readTimeout, null);
	}

	@SuppressWarnings("deprecation")
	@Deprecated
	public static String getUrl2String(String url, boolean isStat, String encoding, int connectTimeout, int readTimeout, List<String> errorMessageList){
		return getUrl2String(url, isStat, encoding, connectTimeout, readTimeout, errorMessageList, null);
	}

	/**
	 * 读取url数据返回字符串，读取超时为10秒
	 * @param url
	 * @param connectTimeout 链接超时
	 */
	@NonNull
	public static String getUrl2String(@NonNull String url, int connectTimeout){
		// Uses the caller's connect timeout and READ_TIMEOUT for reading; the lists passed down
		// are null.
		return getUrl2String(url, connectTimeout, READ_TIMEOUT);
	}

	/**
	 * 读取url数据返回字符串
	 * 注意:编码默认utf-8
	 * @param url
	 * @param connectTimeout 链接超时
	 * @param readTimeout 读取超时
	 */
	@NonNull
	public static String getUrl2String(@NonNull String url, int connectTimeout, int readTimeout){
		return getUrl2String(url, connectTimeout, readTimeout, null);
	}

	@NonNull
	public static String getUrl2String(@NonNull String url, int connectTimeout, int readTimeout,
                                       @Nullable List<String> errorMessageList){
		return getUrl2String(url, connectTimeout, readTimeout, errorMessageList, null);
	}

	/**
	 * get请求
	 * @param url
	 * @param connectTimeout
	 * @param readTimeout
	 * @param errorMessageList
	 * @param logMessageList
	 * @return 返回网页源码,无特殊情况为json字符串
	 */
	@SuppressWarnings("deprecation")
	@NonNull
	public static String getUrl2String(@NonNull String url, int connectTimeout, int readTimeout,
									   @Nullable List<String> errorMessageList,
									   @Nullable List<String> logMessageList){
		// Mirrors postUrl2String without a request body. It returns the 200 body decoded with the
		// platform default charset, or an empty string on any failure, and records errors and logs
		// in the optional lists.
		WritableByteChannel wchannel = null;
		ByteArrayOutputStream baos = null;
		InputStream inputStream = null;
		ReadableByteChannel ichannel = null;

		try {
			URL myurl = new URL(url);
			HttpURLConnection conn;
			if ("https".equals(myurl.getProtocol())) {
				conn = (HttpsURLConnection) myurl.openConnection();
				SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, null, new SecureRandom());
				((HttpsURLConnection) conn).setSSLSocketFactory(sc
						.getSocketFactory());
			} else {
				conn = (HttpURLConnection) myurl.openConnection();
			}

			conn.setConnectTimeout(connectTimeout);// （单位：毫秒）连接超时
			conn.setReadTimeout(readTimeout);// （单位：毫秒）读操作超时
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.addRequestProperty("User-Agent", "polyv-android-sdk2.2.2-20180124");

			conn.connect();
			int statuscode = conn.getResponseCode();
			if(statuscode==200){
				inputStream = conn.getInputStream();
				ichannel = Channels.newChannel(inputStream);
				baos = new ByteArrayOutputStream();
				wchannel = Channels.newChannel(baos);
				// The response is copied through a single reusable buffer: read, flip, write,
				// clear, until the channel reports -1.
				ByteBuffer buffer = ByteBuffer.allocate(20244);
				while (ichannel.read(buffer) != -1) {
					buffer.flip();
					wchannel.write(buffer);
					buffer.clear();
				}
				buffer.clear();

				if (logMessageList != null) {
					logMessageList.add("请求"+url+"读取数据完成,length="+baos.toString().length()+",body["+baos.toString()+"]");
				}
				return baos.toString();
			} else{
				// Unlike the POST variant, the error text includes the URL alongside the status
				// code.
				String code = String.format(Locale.getDefault(), "%s response code %d", url, statuscode);
				Log.e(TAG, code);
				if(errorMessageList != null) {
                    errorMessageList.add(code);
                }
			}
		} catch (final Exception err) {
			final String code = getExceptionFullMessage(err, -1);
			Log.e(TAG, code);
			if(errorMessageList != null) {
				errorMessageList.add(code);
			}
		}finally {
			if (wchannel !=null) {
				try {
					wchannel.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (baos !=null) {
				try {
					baos.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (ichannel !=null) {
				try {
					ichannel.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
			if (inputStream !=null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
		}
		return "";
	}

	/**
	 * 格式化视频展示时间
	 * 00:00:00
	 * @param positionInMiliseconds
	 */
	public static String getVideoDisplayTime(long positionInMiliseconds){
        // Whole seconds are split into h:m:s. 3725000 ms gives 3725 s, then hour 1, minute 2,
        // second 5, giving "01:02:05". Hours above 99 print with more digits.
        int sum = (int) positionInMiliseconds / 1000;
        int second = sum % 60;
        int minute = sum / 60 % 60;
        int hour = sum / 3600;
        // Without clearing, each call would append to the previous result, because the static
        // formatter writes into this shared builder.
        mFormatBuilder.setLength(0);
        String hms = hour > 0 ? mFormatter.format("%02d:%02d:%02d", hour, minute, second).toString() :
        	mFormatter.format("%02d:%02d:%02d", hour, minute, second).toString();
        return hms;
	}

	/**
	 * 是否开启网络(2G/3G/4G/WIFI)
	 * @param context
     */

	@SuppressWarnings("deprecation")
	public static boolean isOpenNetwork(Context context) {
		// A null context skips the check and reports the network as open.
		if(context == null){// 无Context，不判断
            return true;
        }
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when there is an active network that is both connected and in the CONNECTED
		// state; a missing ConnectivityManager yields false.
		if(connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if(networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED){
				return true;
			}
		}
	    return false;
	}
	
	/**
	 * 匹配IP
	 * @param ip
	 */
	public static boolean isIpAddr(String ip){
		if(TextUtils.isEmpty(ip))
			return false;
		// find() accepts any substring of three dot-separated groups of one to three digits, so
		// "10.0.1" and "x1.2.3y" both return true.
		Pattern p = Pattern.compile("[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}");
		Matcher m = p.matcher(ip);
		return m.find();
	}	

	/**
	 * 获取vod对象
	 * @param vid vod视频id
	 * @param errorMessageList
	 * @param logMessageList
	 * @return 常用于获取m3u8地址和视频基本信息
     */

	@Nullable
	static PolyvVideoJSONVO getVideoJSONVO(String vid, List<String> errorMessageList, List<String> logMessageList) {
		//获取vod的url需要冗错，所以存放多个地址
		String[] urlPattern = new String[] {
				"https://player.polyv.net/videojson/%s.json" , "http://v3.polyv.net/videojson/%s.json"
		};
		// Each URL pattern is filled with vid, giving an HTTPS address followed by an HTTP one,
		// tried in that order.
		ArrayList<String> urlArray = new ArrayList<>(urlPattern.length);
		for (String anUrlPattern : urlPattern) {
            urlArray.add(String.format(anUrlPattern, vid));
        }
		//获取vod失败重试
		int failRetryCount = 3;
		for (String url : urlArray) {
			// Up to three attempts per URL, so at most six requests in total. Every failure,
			// whether an empty body, unparsable JSON, a code other than 200 or an empty "body",
			// moves on to the next attempt.
			for(int i = 0; i < failRetryCount; i++){//for fail retry no break
				final String body = PolyvSDKUtil.getUrl2String(url, CONNECT_TIMEOUT, READ_TIMEOUT, errorMessageList, logMessageList);
				if(!TextUtils.isEmpty(body)){
					JSONObject json = null;
					try {
						json = new JSONObject(body);
					} catch (JSONException e) {
						Log.e(TAG, getExceptionFullMessage(e, -1));
						if(errorMessageList != null) {
                            errorMessageList.add(getExceptionFullMessage(e, -1));
                        }
						continue;
					}
					// A missing "code" reads as 0, so it is treated as a failure like any code
					// other than 200.
					final int code = json.optInt("code", 0);//200 | Int | 错误码 | Y
					if(code != 200){
						if(logMessageList != null) {
                            logMessageList.add("code["+ code + "] is error");
                        }
						continue;
					}
					final String jsonString = json.optString("body", "");
					if(TextUtils.isEmpty(jsonString)){
						if(logMessageList != null) {
                            logMessageList.add("body["+ code + "] is empty in json");
                        }
						continue;
					}

					//VOD对应的秘钥解密
					final String string = PolyvSDKClient.getInstance().getDataToString(vid, jsonString);
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(string);
					} catch (JSONException e) {
						Log.e(TAG, getExceptionFullMessage(e, -1));
						if(errorMessageList != null) {
                            errorMessageList.add(getExceptionFullMessage(e, -1));
                        }
						continue;
					}
					//vod对象
					final PolyvVideoVO videoVO = PolyvVideoVO.fromJSONObject(vid, jsonObject);
					if(logMessageList != null) {
                        logMessageList.add("body["+ body + "],json[" + json.toString()+"]");
                    }
					// The result holds the parsed video object together with the raw response
					// text, not the transformed body.
					return new PolyvVideoJSONVO(videoVO, body);
				} else{
					if(logMessageList != null) {
                        logMessageList.add("body["+ body + "] is empty");
                    }
				}
			}
		}
		// Null means every attempt on both URLs failed; the reasons are in the lists when they
		// were supplied.
		return null;
	}

	/**
	 * 读取用户json
	 * @param userId 用户id
	 * @return 解析失败返回null
	 */
	@Deprecated
	public static JSONObject loadUserJson(String userId) {
		// getUrl2String returns an empty string on failure, which JSONObject rejects, so a failed
		// request also ends in null.
		String body = getUrl2String("http://v.polyv.net/userjson/" + userId + ".js");
		try {
			return new JSONObject(body);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 加载vod对象，视频状态不成功则不缓存。
	 * @param vid vod视频id
     */
	@Nullable
	public static Video loadVideoJSON2Video(@NonNull String vid){
		return loadVideoJSON2Video(vid, null);
	}

	@Nullable
	public static Video loadVideoJSON2Video(@NonNull String vid, List<String> errorMessageList){
		return loadVideoJSON2Video(vid, errorMessageList, null);
	}

	/**
	 * 获取vod对象,vodonline和vodoffline
	 * @param vid vod视频id
	 * @param errorMessageList 错误日志列表
	 * @param logMessageList 日志列表
	 * @return vod对象
	 */
	@Nullable
	public static Video loadVideoJSON2Video(@NonNull String vid,
											List<String> errorMessageList,
                                            List<String> logMessageList){
		// An empty or null vid throws IllegalArgumentException instead of returning null.
		if(TextUtils.isEmpty(vid))throw new IllegalArgumentException("vid不能为空");
		VideoDatabaseService videoDBService = PolyvSDKClient.getInstance().getVideoDBService();
		//删除过期的vod缓存
		videoDBService.deleteOverdueVideo(0, 0, 30);
		PolyvVideoVO videoVO = videoDBService.getVideo(vid);
		// On a cache hit no network request is made. On a miss the video is fetched, and null is
		// returned if every fetch fails.
		if (videoVO == null) {
			//获取vod对象
			final PolyvVideoJSONVO videoJSONVO = getVideoJSONVO(vid, errorMessageList, logMessageList);
			if(videoJSONVO == null) {
				if(logMessageList != null) {
					logMessageList.add("loadVideoJSON2Video中videoJSONVO is null");
				}
				return null;
			}
			videoVO = videoJSONVO.getVideoVO();
			final int status = videoVO.getStatus();
			final boolean isOutflow = videoVO.isOutflow();
			final boolean isTimeoutFlow = videoVO.isTimeoutFlow();
			//状态成功才保存
			if (status >= 60 && !isOutflow && !isTimeoutFlow) {
				if(logMessageList != null) {
                    logMessageList.add("保存到数据库");
                }
				//保存到数据库
				videoDBService.insertVideo(videoVO);
			}
		}
		//转换视频
		return PolyvVideoVO.copyToVideo(videoVO);
	}
	
	/**
	  * 判断视频ID是否符合标准  符合为true 不符合为false
	  * @param vid
	  */
	public static boolean validateVideoId(String vid){
		if(TextUtils.isEmpty(vid))
			return false;
		
		// The whole string must match: 32 characters from the bracketed class, an underscore, then
		// one more character from that class.
		Pattern p = Pattern.compile("^[[a-z]|[0-9]]{32}_[[a-z]|[0-9]]$");
		Matcher m = p.matcher(vid);
		return m.matches();
	}
	
	/**
	 * 判断视频ID加码率是否符合标准，码率须在最小码率与最大码率之间
	 * @param vidBitrateId
	 */
	public static boolean validateVideoPoolBitrateId(String vidBitrateId){
		if(TextUtils.isEmpty(vidBitrateId))
			return false;
		
		// The last character class is built from the minimum and maximum bitrate numbers. For
		// example, numbers 1 and 3 would give "_[1-3]$", so one trailing character in that range
		// is accepted.
		Pattern p = Pattern.compile("^[[a-z]|[0-9]]{32}_["+PolyvBitRate.getMinBitRate().getNum()+"-"+PolyvBitRate.getMaxBitRate().getNum()+"]$");
		Matcher m = p.matcher(vidBitrateId);
		return m.matches();
	}
	
	/**
	 * 得到HTTP响应Header
	 * 不建议调用
	 * @param connection
	 */
	@SuppressWarnings("deprecation")
    public static Map<String, String> getHttpResponseHeader(HttpURLConnection connection) {  
        // Reads header fields by index until getHeaderField returns null. Entries with a null or
        // empty key, such as the status line some implementations return at index 0, are skipped.
        // The linked map keeps server order, and a repeated key keeps its last value.
        Map<String, String> headerMap = new LinkedHashMap<String, String>();
        int i = 0;  
        String value;
        while ((value = connection.getHeaderField(i)) != null) {
        	String key = connection.getHeaderFieldKey(i++);
			if(!TextUtils.isEmpty(key)) {
				headerMap.put(key, value);
			}
        }
		return headerMap;
	}

	/**
	 * <p>
	 * 工具方法:将时分秒转化为秒</br>
	 * 时分秒
	 * <p>
	 */
	public static int formatToSecond(int hour,int minute,int second){
		// For example, 1, 2 and 5 give 3600 + 120 + 5 = 3725 seconds; there is no range check on
		// the parts.
		return hour*3600+minute*60+second;
	}

	/**
	 * 得到IP
	 * @return String
	 */
	public static String getIpAddressString() {
		// Returns the first IPv4 address that is not loopback, in interface enumeration order. It
		// returns an empty string if there is none or if enumeration throws.
		try {
			for (Enumeration<NetworkInterface> enLocalNetworkInterface = NetworkInterface
					.getNetworkInterfaces();enLocalNetworkInterface
					 .hasMoreElements();) {
				NetworkInterface mLocalNetworkInterface = enLocalNetworkInterface
						.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = mLocalNetworkInterface
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress mInetAddress = enumIpAddr.nextElement();
					if ((mInetAddress instanceof Inet4Address)
							&& !(mInetAddress.isLoopbackAddress())) {
						return mInetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception error) {
			Log.e(TAG, getExceptionFullMessage(error, -1));
		}
		return "";
	}

    /**
     * 写文件
     * @param file
     * @param string
	 * @return 成功为true
     */
	public static boolean writeFile(@NonNull File file, String string){
		// The file must already exist; this method never creates one. Opening the stream truncates
		// the file, so a null string leaves it empty. The bytes use the platform default charset.
		if(!file.exists()){
            return false;
        }
		if(string == null){
			string = "";
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(string.getBytes());
			return true;
		} catch (IOException e) {
			Log.e(TAG, getExceptionFullMessage(e, -1));
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
		}
		return false;
	}

	/**
	 * 取异常的完整堆栈信息，最多500个字符
	 * @param e
	 */
	public static String getExceptionFullMessage(Throwable e) {
		// Caps the text at 500 characters, where the two-argument form accepts -1 for no cap.
		return getExceptionFullMessage(e, 500);
	}

	/**
	 * 取异常的完整堆栈信息，去除换行
	 * @param e
	 * @param maxLength 最大长度，-1为不限制
	 */
	public static String getExceptionFullMessage(Throwable e, int maxLength) {
		// A null Throwable yields an empty string rather than an exception.
		if (e == null) {
			return "";
		}
		PrintWriter printWriter = null;
		StringWriter stringWriter = null;
		try {
			stringWriter = new StringWriter();
			printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			String message = stringWriter.toString();
			if (TextUtils.isEmpty(message)) {
				return "";
			}
			// Only "\n" is removed, so the stack trace becomes one line for logging.
			message = message.replaceAll("\n", "");
			// 800 characters with maxLength 500 keep the first 500, and 300 characters are kept
			// whole. Any negative maxLength other than -1 makes substring throw, which the catch
			// turns into an empty string.
			return message.substring(0, maxLength == -1 || message.length() < maxLength ? message.length() : maxLength);
		} catch (Exception error) {
			return "";
		} finally {
			if (printWriter != null) {
				printWriter.close();
			}
			if (stringWriter != null) {
				try {
					stringWriter.close();
				} catch (IOException closeError) {
					Log.e(TAG, getExceptionFullMessage(closeError, -1));
				}
			}
		}
	}

	/**
	 *
	 * @param inputStream
	 * @param encoding "UTF-8"
     */
	public static String getFile2String(File inputStream, String encoding) {
		// Returns an empty string for a missing file or a read error. The encoding argument is not
		// used; toString below decodes with the platform default charset.
		if(!inputStream.exists()){
			return "";
		}
		FileInputStream fileInputStream = null;
		FileChannel fileChannel = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		WritableByteChannel writableByteChannel = null;
		try {
			fileInputStream = new FileInputStream(inputStream);
			fileChannel = fileInputStream.getChannel();

			byteArrayOutputStream = new ByteArrayOutputStream();
			writableByteChannel = Channels.newChannel(byteArrayOutputStream);
			ByteBuffer buffer = ByteBuffer.allocate(1024);
			while (fileChannel.read(buffer) != -1) {
				buffer.flip();
				writableByteChannel.write(buffer);
				buffer.clear();
			}
			buffer.clear();
			return byteArrayOutputStream.toString();
		}catch (Exception e) {
			Log.e(TAG, getExceptionFullMessage(e, -1));
		} finally {
			if (writableByteChannel != null) {
				try {
					writableByteChannel.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}

			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}

			if (fileChannel != null) {
				try {
					fileChannel.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}

			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					Log.e(TAG, getExceptionFullMessage(e, -1));
				}
			}
		}
		return "";
	}

	public static String getFile2String(File inputStream) {
		return getFile2String(inputStream, UTF8);
	}

	/**
	 * 文件转字符串
	 * @param path
	 * @param encoding
	 */
	public static String getFile2String(String path, String encoding) {
		return getFile2String(new File(path), encoding);
	}

	/**
	 * 文件转字符串
	 * @param path
     */
	public static String getFile2String(String path) {
		return getFile2String(path, UTF8);
	}

	/**
	 * get请求
	 * @param url
	 * @param isStat
	 * @param connectTimeout
	 * @param readTimeout
	 * @param errMsgList
	 * @param logList
	 */
	@Deprecated
	public static String getUrl2String(final String url, final boolean isStat,
			String charsetName, int connectTimeout, int readTimeout, List<String> errMsgList,
			List<String> logList) {
		// isStat and charsetName are dropped; only the timeouts and lists reach the main GET
		// request.
		return getUrl2String(url, connectTimeout, readTimeout, errMsgList, logList);
	}
}
