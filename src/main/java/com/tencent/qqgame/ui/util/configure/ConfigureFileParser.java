/*
 * Turns configuration bytes into a ConfigureFile. parse cuts the bytes into lines, and parseString
 * adds each key line to the section opened by the latest bracket line. Key lines before any
 * section only set configureNum from ConfigNum, and a Main caption opens no new section.
 */
package com.tencent.qqgame.ui.util.configure;

public class ConfigureFileParser {
	private final String FLAG_START = "[";

	private final String FLAG_EQUAL = "=";

	private final String FLAG_MAIN = "Main";

	private final String FLAG_CONFIGNUM = "ConfigNum";

	private ConfigureFile configureFile;

	private Configure currentConfigure;

	private void parseString(String str) {
		if ((str == null) || (str.length() <= 0)) {
			return;
		} else {
			str = str.trim();
		}

		if (str.startsWith(FLAG_START)) {
			// Drops the first and last characters, so "[ Game ]" gives the caption "Game".
			String caption = str.substring(1, str.length() - 1).trim();

			if (!caption.equals(FLAG_MAIN)) {
				currentConfigure = new Configure();
				currentConfigure.caption = caption;

				configureFile.configures.addElement(currentConfigure);
			}

		} else {

			int pos = str.indexOf(FLAG_EQUAL);
			if (pos != -1) {

				if (currentConfigure == null) {

					if (pos != (str.length() - 1)) {

						String key = str.substring(0, pos).trim();
						String value = str.substring(pos + 1, str.length())
								.trim();

						if (key.equals(FLAG_CONFIGNUM)) {
							configureFile.configureNum = Integer
									.parseInt(value);
						}

					}

				} else {

					// "a=" stores key "a" with an empty value, and "a = b" stores "b".
					if (pos == (str.length() - 1)) {
						currentConfigure.property.put(
								str.substring(0, pos).trim(), "");
					} else {
						currentConfigure.property.put(
								str.substring(0, pos).trim(),
								str.substring(pos + 1, str.length()).trim());
					}

				}

			}
		}
	}

	public ConfigureFile parse(byte[] config) {
		if (config == null) {
			return configureFile;
		} else {
			configureFile = new ConfigureFile();
		}
		
		int start = 0;
		int len = config.length;
		int end = len -1;
		try {
			for (int i = 0; i < len; i++) {

				// A "\r\n" pair yields an empty line, which parseString ignores.
				boolean lineBreak = config[i] == '\r' || config[i] == '\n';
				if(lineBreak || i == end){
					
					// the last byte belongs to the line unless it is a line break
					int count = lineBreak ? i - start : i - start + 1;
					String str = new String(config, start, count, "UTF-8");
					start = i + 1;
					parseString(str);
					
				}
				
			}

		} catch (Exception e) {
			// A ConfigNum value that is not a number stops parsing here, and the sections read so
			// far are returned.
			e.printStackTrace();
		}
		return configureFile;
	}

}
