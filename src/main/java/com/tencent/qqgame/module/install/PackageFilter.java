package com.tencent.qqgame.module.install;

/**
 * 包名过滤器
 * 
 */
public interface PackageFilter {

	/**
	 * 返回包名是否可接受
	 * @param packageName 包名
	 * @return 是否可接受
	 */
	boolean accept(String packageName);
}
