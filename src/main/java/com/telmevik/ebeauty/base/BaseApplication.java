/*
 * Keeps the application Context in a static field once onCreate runs, so other code can reach it
 * without holding its own Context.
 */
package com.telmevik.ebeauty.base;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication{
	public static Context appContext;

	static {
		int sdkInt = Build.VERSION.SDK_INT;
	}
	
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		appContext.getResources();
	}
}
