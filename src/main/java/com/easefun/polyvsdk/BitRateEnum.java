/*
 * Deprecated mirror of PolyvBitRate: each constant carries the same number as its PolyvBitRate
 * counterpart and returns that counterpart's display name. getPolyvBitRate converts a constant to
 * the newer enum. Every static method below just delegates to the PolyvBitRate method of the same
 * name, so its results, ranges and null cases are exactly those of PolyvBitRate.
 */
package com.easefun.polyvsdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * 此类敬请关注{@link PolyvBitRate}
 *
 */
@Deprecated
public enum BitRateEnum {
	/**
	 * The number is copied from PolyvBitRate, giving 0 to 3; the name is read from PolyvBitRate's
	 * public static name field on each call, so reassigning that field changes this name too.
	 */
	ziDong(PolyvBitRate.ziDong.getNum()) {
		public final String getName() {
			return PolyvBitRate.ziDongName;
		}
	},
	liuChang(PolyvBitRate.liuChang.getNum()) {
		public final String getName() {
			return PolyvBitRate.liuChangName;
		}
	}, 
	gaoQing(PolyvBitRate.gaoQing.getNum()) {
		public final String getName() {
			return PolyvBitRate.gaoQingName;
		}
	}, 
	chaoQing(PolyvBitRate.chaoQing.getNum()) {
		public final String getName() {
			return PolyvBitRate.chaoQingName;
		}
	};
	
	private final int num;
	BitRateEnum(final int num){
		this.num = num;
	}
	
	public abstract String getName();
	
	public int getNum() {
		return num;
	}
	
	@Nullable
	public static PolyvBitRate getPolyvBitRate(@NonNull BitRateEnum bitRateEnum) {
		// Maps each constant to the PolyvBitRate of the same name; a constant added without its
		// own case falls to default and yields null.
		switch (bitRateEnum) {
			case ziDong:
				return PolyvBitRate.ziDong;
			case liuChang:
				return PolyvBitRate.liuChang;
			case gaoQing:
				return PolyvBitRate.gaoQing;
			case chaoQing:
				return PolyvBitRate.chaoQing;
			default:
				return null;
		}
	}
	
	// ---------------------API

	/**
	 * 根据number匹配枚举转换成枚举
	 * 
	 * @param bitRateNumber
	 * @return
	 */
	@Nullable
	public static PolyvBitRate getBitRate(int bitRateNumber) {
		return PolyvBitRate.getBitRate(bitRateNumber);
	}
	
	/**
	 * The range is a bit rate number from 1 to 3; the list holds the rates from liuChang up to
	 * that number, and any other value gives null.
	 */
	public static List<PolyvBitRate> getBitRateList(final int range) {
		return PolyvBitRate.getBitRateList(range);
	}
	/**
	 * 根据码率值得到码率名
	 * @param bitrate
	 * @return
	 */
	@Nullable
	public static String getBitRateName(int bitrate){
		return PolyvBitRate.getBitRateName(bitrate);
	}
	/**
	 * 返回码率档名字符串数组，比如"流畅|高清"
	 * @param range
	 * @return
	 */
	public static String[] getBitRateNameArray(final int range){
		return PolyvBitRate.getBitRateNameArray(range);
	}
	
	/**
	 * 获取降序的不含默认的码率（因为默认是一种特殊的码率）
	 * @return
	 */
	@NonNull
	public static List<PolyvBitRate> getDescBitRateList() {
		return PolyvBitRate.getDescBitRateList();
	}
	
	/**
	 * 获取可用（不包含自动）的最高码率。（比如，ziDong是视频网络优化功能的视频码率，其值为0，不会作为最高码率返回）
	 * @return
	 */
	public static PolyvBitRate getMaxBitRate() {
		return PolyvBitRate.getMaxBitRate();
	}
	
	/**
	 * 获取可用（不包含自动）的范围内的最高码率。（比如，ziDong是视频网络优化功能的视频码率，其值为0，不会作为最高码率返回）
	 * @param range
	 * @return
	 */
	public static PolyvBitRate getMaxBitRate(final int range) {
		return PolyvBitRate.getMaxBitRate(range);
	}	
	
	/**
	 * 获取可用的范围内最小码率（比如，ziDong是视频网络优化功能的视频码率，其值为0，因此ziDong码率，不会作为最小码率返回）
	 * @return
	 */
	public static PolyvBitRate getMinBitRate() {
		return PolyvBitRate.getMinBitRate();
	}
	
	/**
	 * 在所有码率集合中取得最小的码率，包括自动码率（返回自动）
	 * @return
	 */
	public static PolyvBitRate getMinBitRateFromAll() {
		return PolyvBitRate.getMinBitRateFromAll();
	}
}
