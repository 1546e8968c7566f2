/*
 * Queries the Android PackageManager, reached through the SystemManager context, to build launch
 * intents, look up package info and list installed apps as PInfo records. The static helpers stand
 * alone and return null or false when a lookup throws. The singleton's instance methods share one
 * list, which getInstalledApps clears and refills on each call, so hasPackage and any earlier
 * caller see the same, newest contents. The optional PackageFilter decides which package names
 * enter that list.
 */
package com.tencent.qqgame.module.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.ui.item.SystemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取游戏列表数据
 * 
 */
public class PackageList {
	
	/**
	 * Eagerly created singleton; its list is the only shared state of this class.
	 */
	private static PackageList instance = new PackageList();

	private List<PInfo> list;

	private PackageList() {
		list = new ArrayList<PInfo>();
	}
	
	public static PackageList getInstance(){
		return instance;
	}
	
	/**
	 * 获取本地游戏启动Intent
	 */
	public static Intent getLauncher(Game game) {
		PackageManager pm = SystemManager.getInstance().getContext()
				.getPackageManager();
		Intent intent = null;
		try {
			// Tries the platform launcher intent first. If there is none but the package is found
			// (flag 1 is GET_ACTIVITIES), it falls back to an Intent whose action is the package
			// name.
			intent = pm.getLaunchIntentForPackage(game.getPackageName());
			if (intent == null && pm.getPackageInfo(game.getPackageName(), 1) != null) {
				intent = new Intent(game.getPackageName());
			}
		} catch (Exception e) {
			// Any failure, including a package that is not installed, yields null.
			intent = null;
		}
		return intent;
	}

	public static String getPackage(Context context) {
		if (context == null) {
			return null;
		}
		return context.getApplicationInfo().packageName;
	}
	
	public static PackageInfo getPackageInfo(String pkg) {
		// Null or empty names return null without asking the PackageManager; unknown packages also
		// end as null through the catch.
		if (pkg  == null || pkg .length() == 0) {
			return null;
		}

		PackageManager pm = SystemManager.getInstance().getContext()
				.getPackageManager();
		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(pkg ,
					PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			info = null;
		}
		return info;
	}
	
	/**
	 * 检测应用程序是否已安装
	 * 
	 * @param context
	 *            Context
	 * @param pkgName
	 *            包名
	 * @return true/false
	 */
	public static boolean isPkgInstalled(Context context, String pkgName) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			// getPackageInfo throws NameNotFoundException for an absent package, which is how a
			// false result arises; other exceptions propagate to the caller.
			pm.getPackageInfo(pkgName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	
	/**
	 * 获取安装应用程序列表
	 * @param enumerateGame 是否包含没有版本名的应用
	 * @param filter 包名过滤器
	 * @return 安装应用程序列表
	 */
	public List<PInfo> getInstalledApps(boolean enumerateGame, PackageFilter filter) { 
		// Returns null when no SystemManager exists yet; otherwise the returned value is the
		// shared list field itself, not a copy.
		if (SystemManager.getInstance() == null) {
			return null;
		}

		PackageManager pm = SystemManager.getInstance().getContext()
				.getPackageManager();
		// Cleared first so that each call reflects only the current scan.
		list.clear();
		List<PackageInfo> packs = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			// With enumerateGame false, packages lacking a versionName are skipped; a null filter
			// or a null package name lets the package through unfiltered.
			if (enumerateGame || p.versionName != null) {
				if (filter != null && p.packageName != null) {
					if (!filter.accept(p.packageName)) {
						continue;
					}
				}
					PInfo newInfo = new PInfo();
					newInfo.setAppName(p.applicationInfo.loadLabel(pm)
							.toString());
					newInfo.setPackageName(p.packageName);
					if (p.activities != null && p.activities.length > 0) {
						// The first declared activity becomes the class name; apps without
						// activities keep a null className.
						newInfo.setClassName(p.activities[0].name);
					}
					newInfo.setVersionName(p.versionName);
					newInfo.setVersionCode(p.versionCode);
					list.add(newInfo);
			}
		}

		return list; 
	}
	
	/**
	 * 判断是否安装指定的游戏
	 * @param packageName 包名
	 * @param filter 过滤器
	 * @return 是否已安装
	 */
	public boolean hasPackage(String packageName, PackageFilter filter) {
		if (packageName == null) {
			return false;
		}

		// getInstalledApps clears the list itself, so this only repeats that reset.
		list.clear();
		// Passes false, so only packages with a versionName are searched; apps and list are the
		// same object, which is why indexing list below matches apps.
		List<PInfo> apps = getInstalledApps(false, filter);
		if (apps == null) {
			return false;
		}
		int size = apps.size();
		for (int i = 0; i < size; i++) {
			if (packageName.equals(list.get(i).getPackageName())) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * 应用程序信息
	 * 
	 */
	public static class PInfo {
		/** 应用程序名称 */
		private String appName;
		/** 应用程序对应的包名 */
		private String packageName;
		/** 应用程序对应的类名 */
		private String className;
		/** 应用程序版本 */
		private String versionName;
		/** 应用程序版本 */
		private int versionCode;
		/** 应用程序图标 */
		private Drawable icon;

		public String getAppName() {
			return appName;
		}

		public String getClassName() {
			return className;
		}

		public Drawable getIcon() {
			return icon;
		}

		public String getPackageName() {
			return packageName;
		}

		public int getVersionCode() {
			return versionCode;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setAppName(String appname) {
			this.appName = appname;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public void setIcon(Drawable icon) {
			this.icon = icon;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public void setVersionCode(int versionCode) {
			this.versionCode = versionCode;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		/**
		 * Prints the object to string
		 */
		@Override
		public String toString() {
			// Builds tab-separated fields in the order app name, package, class, version name,
			// version code, with a trailing tab; null fields print as "null".
			StringBuffer sb = new StringBuffer();
			sb.append(this.getAppName());
			sb.append("\t");
			sb.append(this.getPackageName());
			sb.append("\t");
			sb.append(this.getClassName());
			sb.append("\t");
			sb.append(this.getVersionName());
			sb.append("\t");
			sb.append(this.getVersionCode());
			sb.append("\t");
			return sb.toString();
		}

	}
}
