package com.tencent.qqgame.core.jbrowser.net;

/**
 * 地址工具: 判断重定向地址(Location)的形式, 并按当前地址补全 <br><br>
 */
public class URI {
	/** 完整地址, 如 http://host/path */
	public static final short TYPE_ABSOLUTE = 0;
	/** 省略协议的地址, 如 //host/path */
	public static final short TYPE_NET_PATH = 1;
	/** 从根目录开始的地址, 如 /path */
	public static final short TYPE_ROOT = 2;
	/** 相对当前目录的地址, 如 path 或 ?query */
	public static final short TYPE_RELATIVE = 3;

	/**
	 * @param loc 地址
	 * @return 地址的形式, TYPE_ 中的一个
	 */
	public static short getRequestType(String loc) {
		int colon = loc.indexOf(':');
		int slash = loc.indexOf('/');
		if (colon > 0 && (slash == -1 || colon < slash)) {
			return TYPE_ABSOLUTE;
		} else if (loc.startsWith("//")) {
			return TYPE_NET_PATH;
		} else if (loc.startsWith("/")) {
			return TYPE_ROOT;
		}
		return TYPE_RELATIVE;
	}

	/**
	 * @param loc 地址
	 * @param type loc 的形式, 由 getRequestType 得到
	 * @param base 当前的完整地址
	 * @return loc 按 base 补全后的完整地址
	 */
	public static String getFullUrl(String loc, short type, String base) {
		int schemeEnd = base.indexOf("://");
		String scheme = base.substring(0, schemeEnd + 1); // 如 "http:"
		int hostStart = schemeEnd + 3;
		int pathStart = base.indexOf('/', hostStart);
		String host = pathStart == -1 ? base : base.substring(0, pathStart);

		switch (type) {
		case TYPE_ABSOLUTE:
			return loc;
		case TYPE_NET_PATH:
			return scheme + loc;
		case TYPE_ROOT:
			return host + loc;
		default:
			String dir;
			if (loc.startsWith("?")) {
				int query = base.indexOf('?');
				return (query == -1 ? base : base.substring(0, query)) + loc;
			} else if (pathStart == -1) {
				dir = host + "/";
			} else {
				int query = base.indexOf('?');
				String path = query == -1 ? base : base.substring(0, query);
				dir = path.substring(0, path.lastIndexOf('/') + 1);
			}
			return dir + loc;
		}
	}
}
