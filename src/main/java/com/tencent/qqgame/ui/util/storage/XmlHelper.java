package com.tencent.qqgame.ui.util.storage;

import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * XmlHelper.
 * helper for XML
 */
public class XmlHelper
{

	/**
	 * 递归解析xml
	 * 
	 * @throws IOException
	 */
	private static void dealNode(Node node, XmlSerializer xzer)
            throws IOException
	{
		// Text and CDATA are written as text and comments as comments; an element is written as a
		// start/end tag pair named by getNodeName(). Other node types are left out.
		if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
		{
			xzer.text(node.getNodeValue());
		}
		else if (node.getNodeType() == Node.COMMENT_NODE)
		{
			xzer.comment(node.getNodeValue());
		}
		else if (node.getNodeType() == Node.ELEMENT_NODE)
		{
			xzer.startTag("", node.getNodeName());
			String strVal = node.getNodeValue();
			if (strVal != null)
			{
				xzer.text(strVal);
			}
			// Attributes are written before any child content, because XmlSerializer accepts
			// attribute() only directly after startTag().
			NamedNodeMap nodeMap = node.getAttributes();
			int nCount = nodeMap.getLength();
			for (int i = 0; i < nCount; i++)
			{
				Node nodeAttr = nodeMap.item(i);
				xzer.attribute("", nodeAttr.getNodeName(), nodeAttr.getNodeValue());
			}

			NodeList nodeList = node.getChildNodes();
			nCount = nodeList.getLength();
			// Recursion goes one level per element depth, so stack use grows with the document's
			// nesting.
			for (int i = 0; i < nCount; i++)
			{
				dealNode(nodeList.item(i), xzer);
			}

			xzer.endTag("", node.getNodeName());
		}
	}

	/**
	 * get the attribute out of a Element
	 * 
	 * @param elem Element
	 * @param name attribute name
	 * @param defValue default value
	 * @return result of the attribute
	 */
	public static boolean getBooleanAttribute(Element elem, String name, boolean defValue)
	{
		// DOM returns an empty string for a missing attribute, so the length check also covers an
		// absent attribute. parseBoolean gives true only for "true" in any case.
		String strVal = elem.getAttribute(name);
		if (strVal != null && strVal.length() > 0)
		{
			return Boolean.parseBoolean(strVal);
		}
		else
		{
			return defValue;
		}
	}

	/**
	 * get the attribute out of a Element
	 * 
	 * @param elem Element
	 * @param name attribute name
	 * @param defValue default value
	 * @return result of the attribute
	 */
	public static byte getByteAttribute(Element elem, String name, byte defValue)
	{
		String strVal = elem.getAttribute(name);
		if (strVal != null && strVal.length() > 0)
		{
			// A non-numeric value or one outside -128..127 (e.g. "200") throws
			// NumberFormatException, which is not caught here.
			return Byte.parseByte(strVal);
		}
		else
		{
			return defValue;
		}
	}

	/**
	 * get Document
	 * 
	 * @param file File
	 * @return Document
	 * @exception SAXException occurs
	 * @exception IOException occurs
	 * @exception ParserConfigurationException occurs
	 */
	public static Document getDocument(File file) throws SAXException, IOException,
            ParserConfigurationException
	{
		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		DocumentBuilder builder = dbf.newDocumentBuilder();
		doc = builder.parse(file);

		return doc;
	}

	/**
	 * get Document
	 * 
	 * @param strFile File
	 * @return Document
	 * @exception SAXException occurs
	 * @exception IOException occurs
	 * @exception ParserConfigurationException occurs
	 */
	public static Document getDocument(String strFile) throws SAXException, IOException,
            ParserConfigurationException
	{
		return getDocument(new File(strFile));
	}

	/**
	 * get the attribute out of a Element
	 * 
	 * @param elem Element
	 * @param name attribute name
	 * @param defValue default value
	 * @return result of the attribute
	 */
	public static int getIntAttribute(Element elem, String name, int defValue)
	{
		String strVal = elem.getAttribute(name);
		return getIntValue(strVal, defValue);
	}

	/**
	 * 得到int的值
	 * 
	 * @param strVal String value
	 * @param defValue default value
	 * @return integer result
	 */
	public static int getIntValue(String strVal, int defValue)
	{
		int nVal = defValue;
		try
		{
			if (strVal != null && strVal.length() > 0)
			{
				// Any parse failure falls back to defValue, e.g. "12a" or "99999999999" returns
				// defValue.
				nVal = Integer.parseInt(strVal);
			}
		}
		catch (Exception e)
		{
		}
		return nVal;
	}

	/**
	 * get the attribute out of a Element
	 * 
	 * @param elem Element
	 * @param name attribute name
	 * @param defValue default value
	 * @return result of the attribute
	 */
	public static short getShortAttribute(Element elem, String name, short defValue)
	{
		String strVal = elem.getAttribute(name);
		if (strVal != null && strVal.length() > 0)
		{
			// A value outside -32768..32767 or a non-numeric one throws NumberFormatException to
			// the caller.
			return Short.parseShort(strVal);
		}
		else
		{
			return defValue;
		}
	}

	/**
	 * new an instance of Document
	 * 
	 * @return Document
	 * @exception ParserConfigurationException
	 *                occurs
	 */
	public static Document newDocument() throws ParserConfigurationException
	{
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = dbf.newDocumentBuilder();
		doc = builder.newDocument();
		return doc;
	}

	/**
	 * save the document to a file
	 * 
	 * @param xmlDoc Document
	 * @param xmlFile File
	 * @exception IOException occurs
	 */
	public static void saveDocument(Document xmlDoc, File xmlFile) throws IOException
	{
		// If either argument is null, nothing is written and no error is raised.
		if (xmlDoc != null && xmlFile != null)
		{
			// Missing parent directories are created first, since createNewFile() cannot create
			// them.
			if (!xmlFile.exists() && xmlFile.getParentFile() != null
					&& !xmlFile.getParentFile().exists())
			{
				xmlFile.getParentFile().mkdirs();
			}
			if (!xmlFile.exists())
			{
				xmlFile.createNewFile();
			}

			XmlSerializer xzer = Xml.newSerializer();
			FileOutputStream output;
			output = new FileOutputStream(xmlFile);
			try
			{
				xzer.setOutput(output, "UTF-8");
				xzer.startDocument("UTF-8", true);

				dealNode(xmlDoc.getDocumentElement(), xzer);

				xzer.flush();
				xzer.endDocument();
				// This overload owns the file stream and closes it. The OutputStream overload leaves
				// its stream open.
				output.flush();
			}
			finally
			{
				output.close();
			}
		}
	}

	/**
	 * save the document to an OutputStream
	 * 
	 * @param xmlDoc Document
	 * @param xmlStream OutputStream
	 * @exception IOException occurs
	 */
	public static void saveDocument(Document xmlDoc, OutputStream xmlStream) throws IOException
	{
		// The caller owns xmlStream and must close it.
		XmlSerializer xzer = Xml.newSerializer();

		xzer.setOutput(xmlStream, "UTF-8");
		xzer.startDocument("UTF-8", true);

		dealNode(xmlDoc.getDocumentElement(), xzer);

		xzer.flush();
		xzer.endDocument();
	}

	/**
	 * save the document to a file
	 * 
	 * @param xmlDoc Document
	 * @param strFile File
	 * @exception IOException occurs
	 */
	public static void saveDocument(Document xmlDoc, String strFile) throws IOException
	{
		saveDocument(xmlDoc, new File(strFile));
	}
}
