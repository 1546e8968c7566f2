/*
 * Builds new download config documents, or parses existing ones, and wraps each in a Config bound
 * to its file path. A new document gets a file root with the given attributes, a urls element
 * holding one url, and an empty pieces element for savePieces to fill. It is saved to disk before
 * the Config is returned.
 */
package com.tencent.qqgame.module.download;

import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ConfigFactory
{
    public static Config createConfig(String id, String name, String url, String save, long length, int blocks,
            boolean blocking) throws IOException, ParserConfigurationException
    {
        // Plain concatenation with no separator, e.g. save "/sdcard/dl/" and name "a.apk" give
        // "/sdcard/dl/a.apk_config", so save needs its trailing separator.
        String filename = save + name + "_config";
        Document doc = XmlHelper.newDocument();
        Element ele = doc.createElement("file");
        ele.setAttribute("id", id);
        ele.setAttribute("name", name);
        ele.setAttribute("save", save);
        ele.setAttribute("length", String.valueOf(length));
        ele.setAttribute("threads", String.valueOf(blocks));
        ele.setAttribute("blocking", String.valueOf(blocking));
        doc.appendChild(ele);
        Element urls = doc.createElement("urls");
        Element url_1 = doc.createElement("url");
        url_1.setAttribute("src", url);
        urls.appendChild(url_1);
        Element pieces = doc.createElement("pieces");
        ele.appendChild(urls);
        ele.appendChild(pieces);

        Logger.debug("ConfigFactory", "configPath: " + filename);
        XmlHelper.saveDocument(doc, filename);
        return new Config(doc, filename);
    }

    public static Config loadConfig(File config) throws Exception
    {
        Document doc = XmlHelper.getDocument(config);
        // Stores the absolute path so that delete and savePieces address the same file regardless
        // of the working directory.
        return new Config(doc, config.getAbsolutePath());
    }

    public static Config loadConfig(String path) throws Exception
    {
        Document doc = XmlHelper.getDocument(path);
        return new Config(doc, path);
    }
}
