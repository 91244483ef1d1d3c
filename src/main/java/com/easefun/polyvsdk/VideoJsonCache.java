/*
 * Single cached entry for getVideoJson. A timestamp of 0 marks the entry as not yet filled.
 */
package com.easefun.polyvsdk;

class VideoJsonCache {
	String vid = "";
	String body = "";
	long timestamp = 0;
}
