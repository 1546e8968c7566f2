/*
 * Keeps a download's metadata and per-piece progress in an XML document. The root element carries
 * id, name, save, length, threads and blocking attributes, and holds a urls element of url
 * children and a pieces element of piece children. ConfigFactory builds or parses the document and
 * passes it in with its file path, and the getters read that in-memory document. loadPieces
 * re-parses the file at that path and replaces the held document, while savePieces merges progress
 * into the held document and writes it back to the same path. Calling loadPieces before savePieces
 * therefore makes saves build on what is on disk.
 */
package com.tencent.qqgame.module.download;

import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Simple Config File,save the piece info and raw info. output xml format
 * 
 */
public class Config
{
    /**
     * Held DOM tree; loadPieces replaces it after a successful parse and savePieces writes it to
     * configPath.
     */
    private Document doc;
    private String configPath;

    public Config(Document doc, String path)
    {
        this.doc = doc;
        configPath = path;
    }

    /**
     * Removes only the file on disk; the held document stays usable in memory. Returns false when
     * the file is absent or the delete itself fails.
     */
    public boolean delete()
    {
        File f = new File(configPath);
        Logger.debug("Config", "--Config delete-- f exists? " + f.exists() + ",f name: " + f.getName() + ",configPath: "
                + configPath);
        if (f.exists())
        {
            return f.delete();

        } else
        {
            Logger.debug("Config", "delete failue,file not exist: " + f.getName());
            return false;
        }
    }

    public boolean getBlocking()
    {
        Element ele = doc.getDocumentElement();
        String val = ele.getAttribute("blocking");
        // Only the text "true", in any letter case, counts; a missing attribute reads as an empty
        // string and so gives false.
        if (val != null && val.toLowerCase().equals("true"))
            return true;
        else
            return false;
    }

    public String getConfigPath()
    {
        return configPath;
    }

    public String getId()
    {
        Element ele = doc.getDocumentElement();
        return ele.getAttribute("id");
    }

    public long getLength()
    {
        Element ele = doc.getDocumentElement();
        // The attribute must hold a decimal number; an empty or non-numeric value raises
        // NumberFormatException.
        return Long.valueOf(ele.getAttribute("length"));
    }

    public String getName()
    {
        Element ele = doc.getDocumentElement();
        return ele.getAttribute("name");
    }

    public String getSave()
    {
        Element ele = doc.getDocumentElement();
        return ele.getAttribute("save");
    }

    public int getThreads()
    {
        Element ele = doc.getDocumentElement();
        int threads = Integer.valueOf(ele.getAttribute("threads"));
        // Negative counts become 1 but zero is kept: "-2" gives 1, while "0" gives 0.
        return threads < 0 ? 1 : threads;
    }

    public List<String> getURLs()
    {
        List<String> urls = new ArrayList<String>();

        Element ele = doc.getDocumentElement();
        // Reads only the first urls element and returns every src value in document order.
        Element urlEle = (Element) ele.getElementsByTagName("urls").item(0);
        NodeList nodes = urlEle.getElementsByTagName("url");
        int count = nodes.getLength();
        for (int i = 0; i < count; i++)
        {
            Element ele1 = (Element) nodes.item(i);
            String src = ele1.getAttribute("src");
            urls.add(src);
        }
        return urls;
    }

    public List<Piece> loadPieces()
    {
        List<Piece> pieces = new ArrayList<Piece>();
        Element ele = null;
        try
        {
            // Parses the file again, so the result reflects the last saved state rather than the
            // in-memory tree.
            doc = XmlHelper.getDocument(configPath);

            ele = doc.getDocumentElement();
            Element pieceEle = (Element) ele.getElementsByTagName("pieces").item(0);
            NodeList nodes = pieceEle.getElementsByTagName("piece");
            int count = nodes.getLength();
            for (int i = 0; i < count; i++)
            {
                Element ele1 = (Element) nodes.item(i);
                int start = Integer.valueOf(ele1.getAttribute("start"));
                int pos = Integer.valueOf(ele1.getAttribute("pos"));
                int end = Integer.valueOf(ele1.getAttribute("end"));
                pieces.add(new Piece(start, pos, end));
            }
        } catch (Exception e)
        {
            // A parse or number error ends the loop, so the caller gets only the pieces read
            // before the failure, possibly none.
            Logger.error("", "error when loading pieces!!!", e);
        }

        return pieces;
    }

    /**
     * Merges the given progress into the first pieces element, then writes the whole document to
     * configPath.
     */
    public void savePieces(Vector<Piece> pieces)
    {
        Element ele = doc.getDocumentElement();
        Node node = ele.getElementsByTagName("pieces").item(0);
        // When the first pieces child is not an element, nothing is changed or written.
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
            Element pieceEle = (Element) node;
            NodeList nodes = pieceEle.getElementsByTagName("piece");
            // First save: every piece is appended as a new element.
            if (nodes.getLength() <= 0)
            {
                for (Piece piece : pieces)
                {
                    Element p = doc.createElement("piece");
                    p.setAttribute("start", String.valueOf(piece.getStart()));
                    p.setAttribute("pos", String.valueOf(piece.getPos()));
                    p.setAttribute("end", String.valueOf(piece.getEnd()));
                    pieceEle.appendChild(p);
                }
            } else
            {
                List<Element> newPieces = new ArrayList<Element>();
                int count = nodes.getLength();
                for (Piece piece : pieces)
                {
                    boolean found = false;
                    for (int i = 0; i < count; i++)
                    {
                        Element ele1 = (Element) nodes.item(i);
                        String start = ele1.getAttribute("start");
                        // Pieces are matched by their start value compared as text. For example,
                        // an existing start="0" pos="100" updated with piece (0, 250, 500) becomes
                        // pos="250" end="500". Elements with no matching piece are left untouched,
                        // and none are removed.
                        if (start.equals(String.valueOf(piece.getStart())))
                        {
                            found = true;
                            ele1.setAttribute("pos", String.valueOf(piece.getPos()));
                            ele1.setAttribute("end", String.valueOf(piece.getEnd()));
                            break;
                        }
                    }
                    if (!found)
                    {
                        Element p = doc.createElement("piece");
                        p.setAttribute("start", String.valueOf(piece.getStart()));
                        p.setAttribute("pos", String.valueOf(piece.getPos()));
                        p.setAttribute("end", String.valueOf(piece.getEnd()));
                        newPieces.add(p);
                    }
                }

                // New elements are appended only after the scan, whose length was fixed before it
                // began, so each piece is compared only with elements that existed before this
                // call.
                for (Element e : newPieces)
                    pieceEle.appendChild(e);
            }
            // Write failures are only logged, so the file can lag behind the in-memory document.
            try
            {
                XmlHelper.saveDocument(doc, configPath);
            } catch (Exception e)
            {
                Logger.error("", "error when saving pieces!!!", e);
            }
        }
    }
}
