package com.tencent.qqgame.module.install;

/**
 * 包名过滤器
 * 
 */
public class PackageNameFilter implements PackageFilter {

	/** 过滤模板 */
	private String pattern;

	/**
	 * 包名过滤器
	 * @param pattern 过滤模板
	 */
	public PackageNameFilter(String pattern) {
		this.pattern = pattern;
	}
	
	/* (non-Javadoc)
	 * @see com.tencent.qqgame.module.install.PackageFilter#accept(java.lang.String)
	 */
	@Override
	public boolean accept(String packageName) {
		// Prefix match. packageName must be non-null, which getInstalledApps ensures before
		// calling.
		return packageName.startsWith(pattern);
	}
}
