/*
 * Defines four bit rate levels numbered 0 to 3, each with a display name and a position in a
 * video's URL list. A static block runs once at class load and builds lookup tables from the three
 * levels other than ziDong. For each range 1 to 3 it stores the ascending prefix of levels and
 * their names, and it also keeps the lowest level, the highest level and a descending list. The
 * static query methods read these tables or scan values(), and nothing is added to the tables
 * after class load.
 */
package com.easefun.polyvsdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 获取所有码率{@link #values()}。获取最高码率{@link #getMaxBitRate()}或{@link #getMaxBitRate(int)}。获取最小码率{@link #getMinBitRate()}或{@link #getMinBitRateFromAll()}
 */
public enum PolyvBitRate {
	ziDong(0) {
		public final String getName() {
			return ziDongName;
		}
		
		// ziDong and liuChang both map to index 0; the other levels map to num minus 1, e.g.
		// chaoQing 3 maps to index 2.
		@Override
		public final int getIndexByVideoUrlList() {
			return 0;
		}
	},
	liuChang(1) {
		public final String getName() {
			return liuChangName;
		}

		@Override
		public final int getIndexByVideoUrlList() {
			return 0;
		}
	}, 
	gaoQing(2) {
		public final String getName() {
			return gaoQingName;
		}

		@Override
		public final int getIndexByVideoUrlList() {
			return 1;
		}
	}, 
	chaoQing(3) {
		public final String getName() {
			return chaoQingName;
		}

		@Override
		public final int getIndexByVideoUrlList() {
			return 2;
		}
	};
	
	// 可以根据需求自行修改
	public static String ziDongName = "自动";
	public static String liuChangName = "流畅";
	public static String gaoQingName = "高清";
	public static String chaoQingName = "超清";
	
	private final int num;
	PolyvBitRate(final int num){
		this.num = num;
	}
	
	public abstract String getName();
	
	public int getNum() {
		return num;
	}
	
	private static final SparseArray<String[]> nameArray;
	private static final SparseArray<List<PolyvBitRate>> bitRateArray;
	private static final PolyvBitRate minBitRate;
	private static final PolyvBitRate maxBitRate;
	private static final List<PolyvBitRate> descBitRateList;
	static {
		nameArray = new SparseArray<>();
		bitRateArray = new SparseArray<>();
		// Skipping index 0 leaves ziDong out of every table; the copy yields [liuChang, gaoQing,
		// chaoQing].
		List<PolyvBitRate> ascBitRateList = Arrays.asList(Arrays.copyOfRange(PolyvBitRate.values(), 1, PolyvBitRate.values().length));
		
		int rangeCount = ascBitRateList.size();
		// Each pass stores the first range levels under key range, so key 1 holds [liuChang], key
		// 2 [liuChang, gaoQing] and key 3 all three; the key thus equals the number of the highest
		// level in its list.
		for (int endIndex = 1; endIndex <= rangeCount; ++endIndex) {
			int range = endIndex;
			String[] bitRateName = new String[range];
			List<PolyvBitRate> bitRateList = new ArrayList<>(range);
			for (int index = 0; index < range; ++index) {
				PolyvBitRate polyvBitRate = ascBitRateList.get(index);
				// Names are captured here once, so later reassigning a public name field changes
				// getName() but not getBitRateNameArray(); this also relies on the name fields
				// being declared above this block.
				bitRateName[index] = polyvBitRate.getName();
				bitRateList.add(polyvBitRate);
			}
			
			nameArray.append(range, bitRateName);
			bitRateArray.append(range, bitRateList);
		}
		
		minBitRate = ascBitRateList.get(0);
		maxBitRate = ascBitRateList.get(rangeCount - 1);
		// Reverses in place, leaving [chaoQing, gaoQing, liuChang]; the list is fixed-size and is
		// handed out uncopied by getDescBitRateList(true).
		Collections.reverse(ascBitRateList);
		descBitRateList = ascBitRateList;
	}

	/**
	 * 根据number匹配枚举转换成枚举
	 * 
	 * @param bitRateNumber
	 * @return
	 */
	@Nullable
	public static PolyvBitRate getBitRate(int bitRateNumber) {
		return getBitRate(bitRateNumber, null);
	}

	/**
	 * 根据number匹配枚举转换成枚举
	 * @param number - 码率number
	 * @param defValue - 默认码率
	 * @return
	 */
	public static PolyvBitRate getBitRate(int number, PolyvBitRate defValue) {
		// Linear scan of all four levels, e.g. 2 gives gaoQing and 5 gives defValue.
		for (PolyvBitRate polyvBitRate : PolyvBitRate.values()) {
			if (polyvBitRate.getNum() == number)
				return polyvBitRate;
		}

		return defValue;
	}
	
	public static List<PolyvBitRate> getBitRateList(final int range) {
		// 排除自动范围码率档，range是码率number
		return bitRateArray.get(range);
	}
	
	/**
	 * 根据number得到码率名
	 * @param bitrateNumber
	 * @return
	 */
	@Nullable
	public static String getBitRateName(int bitrateNumber){
		PolyvBitRate bitrate = getBitRate(bitrateNumber);
		if(bitrate != null){
			return bitrate.getName();
		}
		// An unknown number, such as 7, yields an empty string, not null.
		return "";
	}
	/**
	 * 返回码率档名字符串数组，比如"流畅|高清"
	 * @param range
	 * @return
	 */
	public static String[] getBitRateNameArray(final int range){
		// 排除自动范围码率档，range是码率number
		return nameArray.get(range);
	}
	
	/**
	 * 获取降序的不含默认的码率（因为默认是一种特殊的码率）
	 * @return
	 */
	@NonNull
	public static List<PolyvBitRate> getDescBitRateList() {
		// 排除自动范围码率档，从最大码率到最小码率返回
		return getDescBitRateList(true);
	}
	
	/**
	 * 获取降序的码率集合
	 * @param enable - 为true时直接返回降序集合，为false时返回过滤掉自动码率档的新集合
	 * @return
	 */
	@NonNull
	public static List<PolyvBitRate> getDescBitRateList(boolean enable) {
		if (enable)
			return descBitRateList;
		
		// descBitRateList already excludes ziDong, so this builds a new, resizable list with the
		// same three levels in the same order.
		List<PolyvBitRate> _descBitRateList = new ArrayList<>();
		for (PolyvBitRate polyvBitRate : descBitRateList) {
			if (polyvBitRate != PolyvBitRate.ziDong)
				_descBitRateList.add(polyvBitRate);
		}
		
		return _descBitRateList;
	}
	
	/**
	 * 获取可用（不包含自动）的最高码率。（ziDong是视频网络优化功能的视频码率，其值为0，不会作为最高码率返回）
	 * @return
	 */
	public static PolyvBitRate getMaxBitRate() {
		return maxBitRate;
	}
	
	/**
	 * 获取可用（不包含自动）的范围内的最高码率。（ziDong是视频网络优化功能的视频码率，其值为0，不会作为最高码率返回）
	 * @param range
	 * @return
	 */
	public static PolyvBitRate getMaxBitRate(final int range) {
		// The last entry of the ascending prefix is the level whose number equals range, e.g.
		// range 2 gives gaoQing; range must be 1 to 3, since other keys have no list.
		List<PolyvBitRate> _descBitRateList = bitRateArray.get(range);
		return _descBitRateList.get(_descBitRateList.size() - 1);
	}	
	
	/**
	 * 获取所有范围内的最小码率（相对码率集合PolyvBitRate）。（ziDong是视频网络优化功能的视频码率，其值为0，已被排除，不会作为最小码率返回）
	 * @return
	 */
	public static PolyvBitRate getMinBitRate() {
		return minBitRate;
	}
	
	/**
	 * 在所有码率集合中取得最小的码率，包括自动码率（返回自动）
	 * @return
	 */
	public static PolyvBitRate getMinBitRateFromAll() {
		return ziDong;
	}
	
	// 视频url对应的序号 (原始为1流畅，2高清，3超清，本地存储为0、1、2）---0、1、2为数组下标
	public abstract int getIndexByVideoUrlList();
}
