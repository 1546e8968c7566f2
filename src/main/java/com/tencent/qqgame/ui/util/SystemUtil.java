/*
 * Reads hardware information from Linux system files and caches it in static fields.
 * Integer.MIN_VALUE marks not yet read and -1 marks unavailable, so a failure is cached and never
 * retried. CPU frequency comes from running cat on cpu0's cpufreq file; RAM comes from the
 * MemTotal line of /proc/meminfo. Both raw values are divided by 1024.
 */
package com.tencent.qqgame.ui.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * 主要用来获取系统信息
 */
public class SystemUtil {
	private static int		cpuFrequency	= Integer.MIN_VALUE;
	private static int		ramSize			= Integer.MIN_VALUE;

	/**
	 * Returns -1 when cpu0 gives nothing, when cpu1 reports a positive maximum or a non-numeric
	 * one, or when parsing fails.
	 */
	public static int getCPUFrequencyWithFlash() {
		if (cpuFrequency == Integer.MIN_VALUE) {
			String frequency = getCPUInfo(new String[] { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" });

			if ((frequency == null) || (frequency.length() == 0)) {
				cpuFrequency = -1;
			} else {
				String frequencyEx = getCPUInfo(new String[] { "/system/bin/cat",
						"/sys/devices/system/cpu/cpu1/cpufreq/cpuinfo_max_freq" });
				try {
					if ((frequencyEx == null) || (frequencyEx.length() <= 0) || (Integer.parseInt(frequencyEx) <= 0)) {
						cpuFrequency = Integer.parseInt(frequency);

						// Integer division: "1209600" becomes 1181.
						cpuFrequency /= 1024;
					} else {
						cpuFrequency = -1;
					}
				} catch (Exception e) {
					cpuFrequency = -1;

					e.printStackTrace();
				}
			}
		}
		return cpuFrequency;
	}

	/**
	 * Returns the first output line, trimmed; "" when the command prints nothing; null for empty
	 * args or any exception.
	 */
	private static String getCPUInfo(String[] args) {

		if ((args == null) || (args.length == 0)) {
			return null;
		}

		String cpuInfo = "";
		Process process = null;
		BufferedReader bis = null;

		try {
			Logger.debug("Robin", "--getCPUInfo-- args=" + args);

			ProcessBuilder cmd = new ProcessBuilder(args);

			process = cmd.start();

			bis = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);

			String info = bis.readLine();

			if (info != null) {
				Logger.debug("Robin", "cpuinfo:" + info);

				cpuInfo = info;
			}

			process.destroy();
		} catch (Exception e) {
			Logger.debug("Robin", "--getCPUInfo-- exception=" + e);
			return null;
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (process != null) {
				process.destroy();
			}
		}

		if (cpuInfo != null) {
			cpuInfo = cpuInfo.trim();
		}
		return cpuInfo;
	}

	public static int getRAMSize() {
		if (ramSize == Integer.MIN_VALUE) {
			String memSize = getTotalMemory();

			if ((memSize == null) || (memSize.length() == 0)) {
				ramSize = -1;
			} else
				try {
					ramSize = Integer.parseInt(memSize);

					// For "MemTotal:  2048000 kB", the parsed 2048000 becomes 2000.
					ramSize /= 1024;
				} catch (Exception e) {
					ramSize = -1;

					e.printStackTrace();
				}
		}
		return ramSize;
	}

	/**
	 * Matches lines case-insensitively and takes the text between the first ':' and "kb". It
	 * returns null if no MemTotal line exists or that line lacks this shape.
	 */
	private static String getTotalMemory() {

		String memTotal = null;
		FileReader fReader = null;
		BufferedReader bReader = null;
		try {
			fReader = new FileReader("/proc/meminfo");
			bReader = new BufferedReader(fReader, 4096);

			while (true) {
				String info = bReader.readLine();

				if (info != null) {
					Logger.debug("Robin", "meminfo:" + info);

					if (info != null) {

						String memDetail = info.toLowerCase();

						if (memDetail.indexOf("memtotal:") >= 0) {
							int start = memDetail.indexOf(':');
							int end = memDetail.indexOf("kb");

							if ((start < 0) || (end < 0) || (start >= end)) {
								break;
							}

							memDetail = memDetail.substring(start + 1, end);

							memTotal = memDetail.trim();
							break;
						}
					}
				} else
					break;
			}

		} catch (Exception e) {

			e.printStackTrace();
		} finally {

			if (bReader != null) {

				try {
					bReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return memTotal;
	}
}
