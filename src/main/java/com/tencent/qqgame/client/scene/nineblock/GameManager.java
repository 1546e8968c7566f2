/*
 * Keeps the hall's in-memory catalogue of games and folders and the lists derived from it:
 * installed games, folders, topic and parent groups, recently played (at most four) and
 * recommendations. init loads the catalogue from a games.xml on the hall resource path, then from
 * app-private storage, and falls back to the packed asset copy or merges that copy in when the
 * built-in version is newer. After that, init restores the recently played ids and the cached
 * TGameInfo entries from file storage. Update and remove calls change the shared lists in place;
 * saveGames, saveRecentlyPlayedGames and saveGamesInfo persist them. The icon builders turn png
 * files under the hall resource path, or packed sprites found through the project, into GameIcon
 * components.
 */
package com.tencent.qqgame.client.scene.nineblock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;

import com.tencent.qqgame.client.scene.MainHallScene;
import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.model.FileExtNameFilter;
import com.tencent.qqgame.client.scene.nineblock.comparator.GridComparator;
import com.tencent.qqgame.client.scene.nineblock.comparator.RecommendComparator;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TGameInfo;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.resDownLoad.FileDownLoad;
import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Clip;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.ResFile;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;
import com.tencent.qqgame.ui.util.storage.Storage;
import com.tencent.qqgame.ui.util.storage.StorageFactory;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Single process-wide manager; every list field is shared by all callers and is changed in place,
 * so references handed out by the getters see later updates.
 */
public class GameManager {
    public static final String GAMES_CONFIG_NAME = "games.xml";
    public static final String GAMES_CONFIG_PATH = ".config/";
    /**
     * Cap on the recently played list; insertRecentlyPlayedGames and the fallbacks in
     * loadRecentlyPlayedGames and getRecentlyPlayedGames enforce the same limit of four with a
     * literal value.
     */
    public static final byte MAX_RECENTLY_PLAYED_GAMES = 4;
    public static final byte MAX_RECOMMEND_GAMES = 4;
    private static final String TAG = "QQGameManager";
    private static GameManager instance;
    /**
     * Storage name for the recently played game ids, suffixed with ResManager.getPathFlag so the
     * name varies with that flag.
     */
    private static final String RMS_RECENTLY_GAMES = "RMS_recently_games" + ResManager.getPathFlag();
    public static final String RMS_GAMES_INFO = "RMS_games_info" + ResManager.getPathFlag();
    private Project project = null;
    /**
     * Master catalogue; loadGames and updateGame(UnitInfo) keep it sorted by GridComparator, and
     * every derived list holds the same Game objects.
     */
    private List<Game> games = new ArrayList(5);
    /**
     * Most recent game first; filled by insertRecentlyPlayedGames or, when empty, by the fallbacks
     * that take games in catalogue order.
     */
    private List<Game> recentlyPlayedGames = new LinkedList();
    /**
     * Cache rebuilt by getRecommendGames(); getRecommendGames(int) rebuilds it only when it is
     * empty, and searchRecommendGame reads whatever it last held.
     */
    private List<Game> recommendGames = new LinkedList();
    /**
     * Scratch result reused by getInstalledGames; each call clears it, so a list returned earlier
     * changes too.
     */
    private List<Game> installedGames = new LinkedList();
    /**
     * Scratch result reused by getFolders, cleared and refilled on every call in the same way.
     */
    private List<Game> folders = new LinkedList();
    /**
     * timeStamp attribute of the last parsed games.xml (pak copies included); writeConfigs writes
     * it back and init hands it to MsgHandle for the grid command.
     */
    private int timeStamp = 0;
    /**
     * version attribute of the last non-pak config; stays -1 until one is loaded or when the
     * attribute is absent, which makes checkUpdateGames return true.
     */
    private int hallVersion = -1;
    /**
     * Cached TGameInfo entries persisted under RMS_GAMES_INFO; addGameInfo keeps at most one entry
     * per iGameId.
     */
    private List<TGameInfo> GamesInfo = new LinkedList();

    private GameManager() {
    }

    /**
     * Creates the instance lazily on the first call; there is no synchronization around the check.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    /**
     * Reads the secure setting install_non_market_apps with default 0; when it is 0 it opens the
     * application settings screen and returns false, so the caller must stop and let the user
     * enable the option first.
     */
    public boolean canInstallNonMarcketApp() {
        if (Settings.Secure.getInt(SystemManager.getInstance().getContext().getContentResolver(), "install_non_market_apps", 0) == 0) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_SETTINGS");
            SystemManager.getInstance().getContext().startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * True when the built-in version 10009 is newer than the loaded file's version. For example, a
     * file with version 10008 or no version at all (-1) gives true, and init then merges the
     * packed game list into the catalogue.
     */
    public boolean checkUpdateGames() {
        Logger.debug("QQGameManager", "--checkUpdateGames-- Common.hallVersion=10009,this.hallVersion=" + this.hallVersion);
        return 10009 > this.hallVersion;
    }

    /**
     * Removes only the first entry whose iGameId matches; because addGameInfo rejects duplicate
     * ids there is at most one. gInfo must be non-null once the list has entries.
     */
    public void deleteGameInfo(TGameInfo gInfo) {
        if (this.GamesInfo == null || this.GamesInfo.size() <= 0) {
            return;
        }
        int i = 0;
        while (true) {
            if (i >= this.GamesInfo.size()) {
                return;
            }
            if (this.GamesInfo.get(i).iGameId == gInfo.iGameId) {
                this.GamesInfo.remove(i);
                return;
            }
            i++;
        }
    }

    /**
     * Same as the six-argument overload with inCenter set to false.
     */
    public GameIcon makeGameComponent(Game game, byte[] imgData, boolean getFromServ, Rect zoomBound, String defIcon) {
        return makeGameComponent(game, imgData, getFromServ, zoomBound, false, defIcon);
    }

    /**
     * Picks the icon source in priority order: the raw imgData bytes, then a png file under the
     * hall resource path, then a packed icon with the same file name, and finally defIcon from the
     * pak. The chosen image is zoomed to zoomBound when its size differs, and the result is
     * wrapped in a GameIcon sized to the clip.
     */
    public GameIcon makeGameComponent(Game game, byte[] imgData, boolean getFromServ, Rect zoomBound, boolean inCenter, String defIcon) {
        Clip clip;
        Logger.debug("QQGameManager", "makeGameComponent...icon=" + game.getUnitInfo().sImageUrl + ",imgData=" + imgData + ",getFromServ=" + getFromServ + ",zoomBound" + zoomBound);
        GameIcon gmIcon = new GameIcon();
        String icon = game.getUnitInfo().sImageUrl;
        if (0 == 0) {
            ResFile img = null;
            boolean useSysIcon = false;
            if (imgData != null) {
                img = new ResFile(0);
                img.setFileData(imgData, false);
                clip = new Clip();
                // The clip rect covers the whole decoded image; it is rebuilt below once any zoom
                // has been applied.
                clip.setClipRect(img, 0, -1, 0, 0, img.getImage().getWidth(), img.getImage().getHeight());
            } else if (icon != null && icon.endsWith(".png")) {
                // Path is the hall base plus a separator plus the relative icon name; for example,
                // base /sd/hall and icon img/7.png give /sd/hall/img/7.png.
                File iconFile = new File(new StringBuffer().append(ResManager.getHallResBasePath() + File.separator).append(icon).toString());
                Logger.debug("QQGameManager", "load Image file pah = " + iconFile.getPath() + " isExit = " + iconFile.exists());
                clip = null;
                // The file is read only when it exists and its canonical path lies under the hall
                // base, so a name that climbs out with .. falls through to the pak lookup.
                if (iconFile.exists() && isInsideFolder(ResManager.getHallResBasePath(), iconFile.getPath())) {
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(iconFile);
                        byte[] temp = new byte[in.available()];
                        in.read(temp);
                        img = new ResFile(0);
                        img.setFileData(temp, false);
                        // If the bytes do not decode into an image, clip stays null and the server
                        // request plus pak fallback below take over.
                        if (img.getImage() != null) {
                            clip = new Clip();
                            clip.setClipRect(img, 0, -1, 0, 0, img.getImage().getWidth(), img.getImage().getHeight());
                        }
                    } catch (Exception e) {
                        Logger.error("QQGameManager", "Load Icon Image Error", e);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                if (clip == null) {
                    // no usable local file: ask the server for it and fall back to the packed icons
                    if (getFromServ && MainHallScene.getGameQuickStartScene() != null) {
                        MainHallScene.getGameQuickStartScene().requestGameIcon(game);
                    }
                    // loadIconFromPak compares only the last path segment of icon, ignoring case;
                    // on a miss the default icon is used and useSysIcon is set, which only feeds
                    // the debug log below.
                    clip = loadIconFromPak(icon);
                    if (clip == null) {
                        useSysIcon = true;
                        clip = loadIconFromPak(defIcon);
                    } else {
                        useSysIcon = false;
                    }
                    // The image is taken out of the packed clip so that the zoom step below
                    // applies to packed icons as well.
                    img = clip.getImageItem().getImageFile();
                } else {
                    useSysIcon = false;
                }
            } else {
                // Null icons and names that do not end in .png never touch the file system;
                // loadIconFromPak returns null for a null name, so defIcon is used.
                clip = loadIconFromPak(icon);
                if (clip == null) {
                    useSysIcon = true;
                    clip = loadIconFromPak(defIcon);
                } else {
                    useSysIcon = false;
                }
                img = clip.getImageItem().getImageFile();
            }
            // Zooms only when a bound is given and either dimension differs; for example, a 96x96
            // image with a 72x72 bound gets setZoomImage(72, 72). The clip is then rebuilt from
            // the image's current width and height.
            if (img != null && img.getImage() != null) {
                if (zoomBound != null && (img.getImage().getWidth() != zoomBound.width() || img.getImage().getHeight() != zoomBound.height())) {
                    Logger.debug("QQGameManager", "--makeGameComponent-- setZoom," + zoomBound.width() + ":" + zoomBound.height() + "," + img.getImage().getWidth() + ":" + img.getImage().getHeight());
                    img.setZoomImage(zoomBound.width(), zoomBound.height());
                }
                clip = new Clip();
                clip.setClipRect(img, 0, -1, 0, 0, img.getImage().getWidth(), img.getImage().getHeight());
            }
            // The clip does not take focus itself; the GameIcon built from it is the component
            // that is placed.
            clip.focusable = false;
            Logger.debug("QQGameManager", "--makeGameComponent-- gameName=" + game.getUnitInfo().sGameName + ",icon=" + icon + ",c=" + clip + ",defaultIcon=" + useSysIcon);
        } else {
            clip = null;
        }
        gmIcon.setSize(clip.getWidth(), clip.getHeight());
        gmIcon.addIcon(clip);
        return gmIcon;
    }

    /**
     * Builds an icon for a TGameInfo that is always zoomed to the parent's width and height.
     * Sources are the png under the hall resource path or, failing that, the default pak icon. In
     * the second case a download of the real file is queued so a later call can find it. defIcon
     * must exist in the pak, because its clip is dereferenced without a check.
     */
    public GameIcon createGmIcon(TGameInfo gInfo, Component parent, String defIcon) {
        GameIcon gmIcon = new GameIcon();
        Clip c = null;
        // Null info or a non-png image url goes straight to the default packed icon; no download
        // is queued in that case.
        if (gInfo == null || gInfo.sImageUrl == null || !gInfo.sImageUrl.endsWith(".png")) {
            ResFile img = getInstance().loadIconFromPak(defIcon).getImageItem().getImageFile();
            img.setZoomImage(parent.width, parent.height);
            c = new Clip();
            c.setClipRect(img, 0, -1, 0, 0, img.getImage().getWidth(), img.getImage().getHeight());
        } else {
            File iconFile = new File(ResManager.getHallResBasePath() + File.separator + gInfo.sImageUrl);
            if (iconFile.exists() && isInsideFolder(ResManager.getHallResBasePath(), iconFile.getPath())) {
                FileInputStream in = null;
                try {
                    in = new FileInputStream(iconFile);
                    byte[] temp = new byte[in.available()];
                    in.read(temp);
                    ResFile img2 = new ResFile(0);
                    img2.setFileData(temp, false);
                    // Zoom is applied before the null-image check, so a file that does not decode
                    // leaves c null and takes the default-icon path below.
                    img2.setZoomImage(parent.width, parent.height);
                    if (img2.getImage() != null) {
                        c = new Clip();
                        c.setClipRect(img2, 0, -1, 0, 0, img2.getImage().getWidth(), img2.getImage().getHeight());
                    }
                } catch (Exception e) {
                    Logger.error("Alden", "Load Icon Image Error", e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
            if (c == null) {
                // use the default icon and download the real one for later
                Clip defClip = getInstance().loadIconFromPak(defIcon);
                // The download url is the start info's sResBaseUrl followed by the relative image
                // url, and the target file is the same relative path under the hall base. For
                // example, image url icons/7.png is fetched as base + icons/7.png and saved as
                // <hall base>/icons/7.png.
                String url = Common.getTStartInfo().sResBaseUrl + gInfo.sImageUrl;
                String saveFileName = ResManager.getHallResBasePath() + File.separator + gInfo.sImageUrl;
                System.out.println("-------GameManager createGmIcon url--:" + url);
                System.out.println("-------GameManager createGmIcon savePath--:" + saveFileName);
                // The download is queued only when the save path stays under the hall folder. The
                // quick start scene is dereferenced without a null check, so it must exist here,
                // and its FileDownLoad is created on first use.
                if (isInsideFolder(ResManager.getHallResBasePath(), saveFileName)) {
                    if (MainHallScene.getGameQuickStartScene().fileDownTools == null) {
                        MainHallScene.getGameQuickStartScene().fileDownTools = new FileDownLoad();
                    }
                    MainHallScene.getGameQuickStartScene().fileDownTools.addFile(url, saveFileName, null);
                }
                // The default image is shown for this call regardless of the download; a later
                // createGmIcon call picks up the file once it exists.
                ResFile img4 = defClip.getImageItem().getImageFile();
                img4.setZoomImage(parent.width, parent.height);
                c = new Clip();
                c.setClipRect(img4, 0, -1, 0, 0, img4.getImage().getWidth(), img4.getImage().getHeight());
            }
        }
        c.focusable = false;
        gmIcon.setSize(c.getWidth(), c.getHeight());
        gmIcon.addIcon(c);
        return gmIcon;
    }

    /**
     * Canonicalizes both paths, which resolves .. and symbolic links, and appends a separator to
     * the base so a sibling such as /sd/hall2 is not accepted for base /sd/hall. For example,
     * /sd/hall/../x.png becomes /sd/x.png and gives false. The base itself also gives false, and
     * any IOException gives false.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String filePath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Drains the stream into memory in 1 KB chunks and decodes the whole buffer through
     * BitmapProxy; a null stream gives null. Closing the stream is left to the caller.
     */
    private Bitmap loadIcon(InputStream fis) throws IOException {
        Bitmap loadFromFileSystem;
        if (fis != null) {
            ByteArrayOutputStream byteBuf = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int read = fis.read(buf);
                if (read == -1) {
                    break;
                }
                byteBuf.write(buf, 0, read);
            }
            byte[] loadedIconData = byteBuf.toByteArray();
            loadFromFileSystem = BitmapProxy.decodeByteArray(loadedIconData, 0, loadedIconData.length);
        } else {
            loadFromFileSystem = null;
        }
        return loadFromFileSystem;
    }

    /**
     * icon is a full file path. A missing file, a read error or a decode error is logged and
     * yields null, and the stream is closed in finally.
     */
    private Bitmap loadIconFromFileSystem(String icon) {
        Bitmap loadFromFileSystem = null;
        Logger.debug("QQGameManager", "loadIconFromFileSystem...icon=" + icon);
        if (icon != null) {
            InputStream fis = null;
            try {
                fis = new FileInputStream(icon);
                loadFromFileSystem = loadIcon(fis);
            } catch (FileNotFoundException e3) {
                Logger.debug("QQGameManager", icon + " can't be found!!!");
            } catch (IOException ie) {
                Logger.error("", "loadIconFromFileSystem...", ie);
            } catch (Exception e5) {
                Logger.error("", "loadIconFromFileSystem...", e5);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e7) {
                        Logger.error("", "loadIconFromFileSystem...", e7);
                    }
                }
            }
        }
        return loadFromFileSystem;
    }

    /**
     * Looks the icon up by file name in the DataTable at project object (0, 0), where column 1
     * holds names and column 0 an action index. For example, games/Chess.PNG matches a row named
     * chess.png. On a match it copies the sprite at project object (5, 92) and takes the clip
     * under that action. The clip's image bytes are then re-wrapped into a new ResFile, so later
     * zooming acts on the new file rather than the packed one. Returns null for a null name, a
     * missing table, no match, or missing bytes; setProject must have run first.
     */
    public Clip loadIconFromPak(String icon) {
        String realName;
        Clip c = null;
        if (icon != null) {
            DataTable icons = (DataTable) this.project.getObject(0, 0);
            // Splits on the platform separator, so only that character marks directory parts of
            // the name.
            int index = icon.lastIndexOf(File.separator);
            if (index >= 0) {
                realName = icon.substring(index + 1);
            } else {
                realName = icon;
            }
            if (icons != null) {
                int i = 0;
                while (true) {
                    if (i >= icons.getDataTable().size()) {
                        break;
                    }
                    String fileName = (String) icons.getData(i, 1);
                    if (fileName == null || !fileName.toLowerCase().equals(realName.toLowerCase())) {
                        i++;
                    } else {
                        Sprite gameIconSprite = new Sprite();
                        gameIconSprite.copyFrom((Sprite) this.project.getObject(5, 92));
                        // The matching row's column 0 selects the action; the clip is the first
                        // base of its first base.
                        c = (Clip) ((Action) gameIconSprite.getBase((Integer) icons.getData(i, 0))).getBase(0).getBase(0);
                        Logger.debug("QQGameManager", "loadFromPak...icon=" + realName + " index = " + i);
                        byte[] dataX = c.getImageItem().getImageFile().getData();
                        if (dataX != null) {
                            ResFile imgX = new ResFile(0);
                            imgX.setFileData(dataX, false);
                            Clip resultC = new Clip();
                            resultC.setClipRect(imgX, 0, -1, 0, 0, c.getWidth(), c.getHeight());
                            return resultC;
                        }
                        c = null;
                        break;
                    }
                }
            }
        }
        return c;
    }

    /**
     * Parses the XML into a DOM and turns every game element anywhere under the root into a Game
     * built from a UnitInfo and a RunningInfo. Games whose canShow is false are dropped. The
     * root's version attribute updates hallVersion only for non-pak files, while timeStamp is
     * overwritten for every parse, pak copies included.
     */
    private List<Game> readGamesConfig(InputStream fis, boolean fromPak) throws IOException, SAXException, ParserConfigurationException {
        List<Game> games = new ArrayList<>();
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document doc = builder.parse(fis);
        Element gamesEl = doc.getDocumentElement();
        if (!fromPak) {
            this.hallVersion = XmlHelper.getIntAttribute(gamesEl, "version", -1);
        }
        this.timeStamp = XmlHelper.getIntAttribute(gamesEl, "timeStamp", 0);
        NodeList gameList = gamesEl.getElementsByTagName("game");
        for (int i = 0; i < gameList.getLength(); i++) {
            Element gameEl = (Element) gameList.item(i);
            Logger.debug("", "read " + gameEl.getNodeName());
            UnitInfo ui = new UnitInfo();
            ui.readConfigs(gameEl);
            RunningInfo ri = new RunningInfo();
            ri.readConfigs(gameEl);
            Game g = new Game(ui, ri);
            if (g.canShow()) {
                games.add(g);
            }
            Logger.debug("loadGames", g.toString());
        }
        // Requests a collection once the DOM is no longer needed.
        System.gc();
        return games;
    }

    /**
     * Produces a games root whose version is always the built-in 10009 and whose timeStamp is the
     * current field value. Each non-null game becomes one element, with the running info nested
     * inside the unit element. A null list, or any failure while building, returns null.
     */
    private Document writeConfigs(List<Game> games) {
        Document doc = null;
        if (games != null) {
            try {
                doc = XmlHelper.newDocument();
                Element gamesEl = doc.createElement("games");
                gamesEl.setAttribute("version", String.valueOf(10009));
                gamesEl.setAttribute("timeStamp", String.valueOf(this.timeStamp));
                doc.appendChild(gamesEl);
                for (int i = 0; i < games.size(); i++) {
                    Game g = games.get(i);
                    if (g != null) {
                        Element gameEl = g.getUnitInfo().writeConfigs(doc);
                        gameEl.appendChild(g.getRunningInfo().writeConfigs(doc));
                        gamesEl.appendChild(gameEl);
                    }
                }
            } catch (ParserConfigurationException e1) {
                Logger.error("", "", e1);
            } catch (Exception e) {
                Logger.error("", "", e);
            }
        }
        return doc;
    }

    /**
     * Clears the catalogue before reading, so a false return leaves it empty. fromFile true reads
     * the app-private games.xml through openFileInput; false reads .config/games.xml under the
     * hall resource base. A missing file or a read or parse error returns false. A valid file with
     * no showable games returns true with an empty list. A loaded list is sorted with
     * GridComparator.
     */
    public boolean loadGames(boolean fromFile) {
        Logger.debug("Alden", "load game configs from games.xml,fromFile=" + fromFile);
        this.games.clear();
        InputStream fis = null;
        List<Game> list;
        try {
            if (fromFile) {
                fis = SystemManager.getInstance().getContext().openFileInput("games.xml");
            } else {
                String path = ResManager.getHallResBasePath() + File.separator + ".config/games.xml";
                fis = new FileInputStream(path);
            }
            list = readGamesConfig(fis, false);
        } catch (FileNotFoundException e) {
            Logger.debug("Alden", "games.xml can't be found!!!");
            return false;
        } catch (IOException e) {
            Logger.error("", "", e);
            return false;
        } catch (SAXException e) {
            Logger.error("", "", e);
            return false;
        } catch (ParserConfigurationException e) {
            Logger.error("", "", e);
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    Logger.error("", "", e);
                }
            }
        }
        if (list != null && list.size() > 0) {
            this.games.addAll(list);
            Collections.sort(this.games, new GridComparator());
        }
        return true;
    }

    /**
     * Reads the packed games.xml from the assets at ResManager.getPakPath("/") and returns it
     * sorted, without touching the catalogue. Any read or parse failure returns null, or the list
     * already parsed. hallVersion is left alone, but timeStamp takes the pak file's value.
     */
    public List<Game> loadBuiltInGames() {
        List<Game> games = null;
        InputStream fis = null;
        Logger.debug("", "load game configs from " + ResManager.getPakPath("/") + "games.xml");
        try {
            try {
                fis = SystemManager.getInstance().getContext().getAssets().open(ResManager.getPakPath("/") + "games.xml");
                games = readGamesConfig(fis, true);
                if (games != null && games.size() > 0) {
                    Collections.sort(games, new GridComparator());
                }
            } catch (IOException e) {
                Logger.error("", "", e);
            }
            return games;
        } catch (SAXException e2) {
            Logger.error("", "", e2);
            return games;
        } catch (ParserConfigurationException e3) {
            Logger.error("", "", e3);
            return games;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    Logger.error("", "", e);
                }
            }
        }
    }

    /**
     * Writes the current catalogue to .config/games.xml under the hall resource base, and only
     * when the SD card is accessible. Otherwise it shows a confirmation dialog asking the user to
     * check the SD card and writes nothing. All errors are logged and swallowed.
     */
    public synchronized void saveGames() {
        Logger.debug("", "save game configs to games.xml");
        FileOutputStream os = null;
        try {
            if (FileUtil.hasSDCardAcessed()) {
                File sdRootPath = new File(ResManager.getHallResBasePath() + File.separator + ".config/games.xml");
                XmlHelper.saveDocument(writeConfigs(this.games), sdRootPath);
            } else {
                DialogUtil.showComfirmTipsDialog("请检查SD卡是否正常。", this.project, QQGameSystem.getRoot()).setCloseAuth(true);
            }
        } catch (FileNotFoundException e4) {
            Logger.debug("Rowan", "--saveGames-- games.xml can't be found!!!");
        } catch (Exception e2) {
            Logger.error("", "", e2);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e6) {
                    Logger.error("", "", e6);
                }
            }
        }
    }

    /**
     * Record format is an int count followed by one int iGameId per entry, in list order;
     * loadRecentlyPlayedGames reads the same layout. Errors are printed and swallowed, so a failed
     * write simply leaves whatever the storage holds.
     */
    public void saveRecentlyPlayedGames() {
        Logger.debug("", "saveRecentlyPlayedGames...");
        DataOutputStream os = null;
        try {
            try {
                Storage st = StorageFactory.newFileStorage();
                if (st.open(RMS_RECENTLY_GAMES, SystemManager.getInstance().getContext(), 0, 9)) {
                    os = new DataOutputStream(st.getOutputStream());
                    os.writeInt(this.recentlyPlayedGames.size());
                    for (int i = 0; i < this.recentlyPlayedGames.size(); i++) {
                        Logger.debug("QQGameManager", "saveRecentlyPlayedGames gameID=" + this.recentlyPlayedGames.get(i).getUnitInfo().iGameId);
                        os.writeInt(this.recentlyPlayedGames.get(i).getUnitInfo().iGameId);
                    }
                    if (st != null) {
                        st.close();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Returns the live catalogue; sorting or editing it changes the manager's state directly.
     */
    public List<Game> getGameList() {
        return this.games;
    }

    /**
     * Walks the folder's vecTopicList in order and adds every catalogue game with each id. The
     * result follows topic order, not grid order, and a repeated id adds the game again. A null
     * folder gives null.
     */
    public List<Game> getTopicGameList(Game files) {
        if (files == null) {
            return null;
        }
        List<Game> list = new LinkedList<>();
        for (int i = 0; i < files.getUnitInfo().vecTopicList.size(); i++) {
            for (Game g : this.games) {
                if (g.getUnitInfo().iGameId == files.getUnitInfo().vecTopicList.elementAt(i).intValue()) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    /**
     * Same lookup for an explicit id vector, in the vector's order; lstid must not be null.
     */
    public List<Game> getGameList(Vector<Integer> lstid) {
        List<Game> list = new LinkedList<>();
        for (Integer gid : lstid) {
            for (Game g : this.games) {
                if (g.getUnitInfo().iGameId == gid.intValue()) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    /**
     * Children of the folder with this parent id, in catalogue order; a negative id gives null and
     * an unknown id gives an empty list.
     */
    public List<Game> getGameList(int parentid) {
        if (parentid < 0) {
            return null;
        }
        List<Game> templist = new LinkedList<>();
        for (Game g : this.games) {
            if (g.getUnitInfo().iParentId == parentid) {
                templist.add(g);
            }
        }
        return templist;
    }

    /**
     * Non-folder games that report installed, in catalogue order, returned in the reused
     * installedGames list.
     */
    public List<Game> getInstalledGames() {
        this.installedGames.clear();
        for (Game g : this.games) {
            if (!g.isFolder() && g.isInstalled()) {
                this.installedGames.add(g);
            }
        }
        return this.installedGames;
    }

    /**
     * Folder entries in catalogue order, returned in the reused folders list.
     */
    public List<Game> getFolders() {
        this.folders.clear();
        for (Game g : this.games) {
            if (g.isFolder()) {
                this.folders.add(g);
            }
        }
        return this.folders;
    }

    /**
     * Replaces the contents but keeps the same list object, so references from getGameList stay
     * valid; null is ignored and the list is not re-sorted.
     */
    public void resetGameList(List<Game> g) {
        if (g != null) {
            this.games.clear();
            this.games.addAll(g);
        }
    }

    /**
     * Reads the count and ids written by saveRecentlyPlayedGames and resolves each id against the
     * current catalogue, so the catalogue must be loaded first. Ids no longer present, or games
     * that cannot play, are dropped. The list is cleared only when the storage opens. Read errors
     * are printed, and entries resolved before the error are kept.
     */
    public void loadRecentlyPlayedGames() {
        Logger.debug("", "loadRecentlyPlayedGames...");
        DataInputStream is = null;
        try {
            try {
                Storage st = StorageFactory.newFileStorage();
                if (st.open(RMS_RECENTLY_GAMES, SystemManager.getInstance().getContext(), 0, 10)) {
                    this.recentlyPlayedGames.clear();
                    is = new DataInputStream(st.getInputStream());
                    int size = is.readInt();
                    for (int i = 0; i < size; i++) {
                        int gameID = is.readInt();
                        Game game = searchGame(gameID);
                        Logger.debug("QQGameManager", "loadRecentlyPlayedGames gameID=" + gameID);
                        if (game != null && game.canPlay()) {
                            this.recentlyPlayedGames.add(game);
                        }
                    }
                    if (st != null) {
                        st.close();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
        // When nothing survives, the first up to four catalogue entries are taken as they are,
        // without the canPlay check that getRecentlyPlayedGames applies; a catalogue of three
        // games yields three entries.
        if (this.recentlyPlayedGames.size() <= 0) {
            int maxSize = this.games.size() > 4 ? 4 : this.games.size();
            for (int i2 = 0; i2 < maxSize; i2++) {
                Logger.debug("QQGameManager", "getRecentlyPlayedGames() gameID=" + this.games.get(i2).getUnitInfo().iGameId);
                if (this.games.get(i2) != null) {
                    this.recentlyPlayedGames.add(this.games.get(i2));
                }
            }
        }
    }

    /**
     * When the list is empty, fills it with up to four playable games in catalogue order, skipping
     * nulls and unplayable entries. Returns the live list.
     */
    public List<Game> getRecentlyPlayedGames() {
        if (this.recentlyPlayedGames.size() <= 0) {
            int i = this.games.size();
            for (int num = 0; num < i; num++) {
                Game g = this.games.get(num);
                if (g != null) {
                    if (this.recentlyPlayedGames.size() >= 4) {
                        break;
                    }
                    if (g.canPlay()) {
                        this.recentlyPlayedGames.add(g);
                    }
                    Logger.debug("QQGameManager", "getRecentlyPlayedGames() gameID=" + g.getUnitInfo().iGameId);
                }
            }
        }
        return this.recentlyPlayedGames;
    }

    /**
     * Rebuilds the cache from non-folder games with a positive iRecommendOrder, sorted by
     * RecommendComparator; games with order 0 or below are never cached.
     */
    public List<Game> getRecommendGames() {
        this.recommendGames.clear();
        for (int i = 0; i < this.games.size(); i++) {
            Game g = this.games.get(i);
            if (g != null && g.getUnitInfo().iRecommendOrder > 0 && !g.isFolder()) {
                Logger.debug("Alden", "**>> getRecommendGames() gameID=" + g.getUnitInfo().iGameId);
                this.recommendGames.add(g);
            }
        }
        Logger.debug("Alden", "**>> getRecommendGames() finish collect the game size =" + this.recommendGames.size());
        Collections.sort(this.recommendGames, new RecommendComparator());
        return this.recommendGames;
    }

    /**
     * Among games not in the recently played list, returns the one with the smallest positive
     * iRecommendOrder, keeping the earliest on ties. Failing that, it returns the first game with
     * order 0 or below, or null when every game is already recent. For example, orders 3, 1 and 0
     * pick the game with order 1. Folders are not excluded here.
     */
    public Game getBackupRecentlyPlayedGames() {
        int order = Integer.MAX_VALUE;
        Game retGame = null;
        Game alternativeGame = null;
        for (int i = 0; i < this.games.size(); i++) {
            Game g = this.games.get(i);
            if (g != null && searchRecentlyPlayedGames(g) < 0) {
                if (g.getUnitInfo().iRecommendOrder <= 0) {
                    if (alternativeGame == null) {
                        alternativeGame = g;
                    }
                } else if (g.getUnitInfo().iRecommendOrder < order) {
                    order = g.getUnitInfo().iRecommendOrder;
                    retGame = g;
                }
            }
        }
        if (retGame != null) {
            return retGame;
        }
        if (alternativeGame != null) {
            return alternativeGame;
        }
        return null;
    }

    /**
     * Fills up to maxCount games in three passes. The first takes cached recommendations that are
     * not recently played. The second takes unrecommended non-folder games that are not recently
     * played. The third takes any non-folder not in the recommend cache and not yet chosen, which
     * can include recently played games. The result is sorted and cut to four entries whatever
     * maxCount is, so maxCount 6 returns at most 4. Each pass adds before testing the count, so
     * maxCount 0 still returns one game when any qualifies.
     */
    public List<Game> getRecommendGames(int maxCount) {
        List<Game> retList = new LinkedList<>();
        if (this.recommendGames.size() <= 0) {
            getRecommendGames();
        }
        for (int i = 0; i < this.recommendGames.size(); i++) {
            Game g = this.recommendGames.get(i);
            if (searchRecentlyPlayedGames(g) < 0) {
                retList.add(g);
                if (retList.size() >= maxCount) {
                    break;
                }
            }
        }
        if (retList.size() < maxCount) {
            for (int i2 = 0; i2 < this.games.size(); i2++) {
                Game g2 = this.games.get(i2);
                if (g2 != null && searchRecentlyPlayedGames(g2) < 0 && g2.getUnitInfo().iRecommendOrder <= 0 && !g2.isFolder()) {
                    Logger.debug("Alden", "**>> getRecommendGames() gameID=" + g2.getUnitInfo().iGameId);
                    retList.add(g2);
                    if (retList.size() >= maxCount) {
                        break;
                    }
                }
            }
        }
        if (retList.size() < maxCount) {
            for (int i3 = 0; i3 < this.games.size(); i3++) {
                Game g3 = this.games.get(i3);
                if (g3 != null && searchRecommendGame(g3) < 0 && !g3.isFolder() && !retList.contains(g3)) {
                    retList.add(g3);
                    if (retList.size() >= maxCount) {
                        break;
                    }
                }
            }
        }
        Logger.debug("Alden", "**>> getRecommendGames() finish collect the game size =" + retList.size());
        Collections.sort(retList, new RecommendComparator());
        // Trims from the tail after sorting, so the entries that sort last are the ones dropped.
        while (retList.size() > 4) {
            if (retList.isEmpty()) {
                break;
            }
            retList.remove(retList.size() - 1);
        }
        return retList;
    }

    /**
     * Adds a playable game at the front and evicts the last entry when four are already present.
     * For example, [A,B,C,D] plus E becomes [E,A,B,C]. A game already in the list is not moved and
     * gives false. Nothing is persisted; call saveRecentlyPlayedGames for that.
     */
    public boolean insertRecentlyPlayedGames(Game g) {
        if (g == null || !g.canPlay()) {
            return false;
        }
        Logger.debug("", "insertRecentlyPlayedGames...");
        if (searchRecentlyPlayedGames(g) < 0) {
            if (this.recentlyPlayedGames.size() >= 4) {
                this.recentlyPlayedGames.remove(this.recentlyPlayedGames.size() - 1);
            }
            this.recentlyPlayedGames.add(0, g);
            return true;
        }
        return false;
    }

    /**
     * Starts an install only for a system-install game while Game.startGameSucFlag is false.
     * canInstallNonMarcketApp is evaluated last, so the settings screen opens only when the
     * earlier checks already pass. The package file path comes from DownloadManager.
     */
    public boolean installGame(Game game) {
        if (game == null || !game.isSysInstallGame() || Game.startGameSucFlag || !canInstallNonMarcketApp()) {
            return false;
        }
        String path = DownloadManager.getInstance().getInstallFilename(game);
        UtilTools.installApk(path);
        return true;
    }

    /**
     * Update type 1 removes the game from the recent list by unit id, and so do types 3 and 4 when
     * the game is not installed. Otherwise a listed game is replaced in place when it can play, or
     * removed by game id when it cannot. ui must be non-null.
     */
    public void updateRecentlyPlayedGames(Game game, UnitInfo ui) {
        int index;
        if (game != null) {
            if (ui.cUpdateType == 1) {
                removeRecentlyPlayedGamesByUnitID(game);
            } else if (!game.isInstalled() && (ui.cUpdateType == 3 || ui.cUpdateType == 4)) {
                removeRecentlyPlayedGamesByUnitID(game);
            } else if (game != null && (index = searchRecentlyPlayedGames(game)) >= 0) {
                if (game.canPlay()) {
                    this.recentlyPlayedGames.set(index, game);
                } else {
                    removeRecentlyPlayedGames(game);
                }
            }
        }
    }

    /**
     * Finds the game by unit id. An unknown unit becomes a new Game with an empty RunningInfo,
     * added only when it can show; an existing game that cannot show is returned untouched. Update
     * type 1 removes the game; types 3 and 4 remove it when not installed, otherwise store the
     * type and, for type 3, copy the unit info; any other type copies the unit info. Afterwards
     * the catalogue is re-sorted and the recent list synced, but nothing is saved.
     */
    public Game updateGame(UnitInfo ui) {
        Logger.debug("", "--updateGame-unitInfo.iUnitId-" + ui.iUnitId);
        Game retGame = searchGameByUnitID(ui.iUnitId, this.games);
        Logger.debug("", "--updateGame-game=" + retGame);
        if (retGame == null) {
            retGame = new Game(ui, new RunningInfo());
            if (retGame.canShow()) {
                addGame(retGame);
            }
        } else if (!retGame.canShow()) {
            return retGame;
        }
        Logger.debug("", "--updateGame-unitInfo.cUpdateType=" + ((int) ui.cUpdateType));
        if (ui.cUpdateType == 1) {
            removeGameInGameList(retGame, this.games);
        } else if (ui.cUpdateType == 3 || ui.cUpdateType == 4) {
            if (!retGame.isInstalled()) {
                removeGameInGameList(retGame, this.games);
            } else {
                retGame.getUnitInfo().cUpdateType = ui.cUpdateType;
                if (ui.cUpdateType == 3) {
                    retGame.getUnitInfo().copy(ui);
                }
            }
        } else {
            retGame.getUnitInfo().copy(ui);
        }
        List<Game> gameList = getGameList();
        Collections.sort(gameList, new GridComparator());
        updateRecentlyPlayedGames(retGame, ui);
        return retGame;
    }

    /**
     * Merges by game id: unknown games are appended, and known ones have their unit info copied
     * while their running info is kept. The catalogue is saved but not re-sorted, and a null list
     * changes and saves nothing.
     */
    public void updateGame(List<Game> newGames) {
        Logger.debug("QQGameManager", "--updateGame-- list=" + newGames);
        if (newGames != null) {
            Logger.debug("QQGameManager", "--updateGame-- size=" + newGames.size());
            for (int i = 0; i < newGames.size(); i++) {
                if (newGames.get(i) != null) {
                    Game g = searchGame(newGames.get(i));
                    if (g == null) {
                        this.games.add(newGames.get(i));
                    } else {
                        g.getUnitInfo().copy(newGames.get(i).getUnitInfo());
                    }
                }
            }
            saveGames();
        }
    }

    public void addGame(Game g) {
        this.games.add(g);
    }

    public Game getGame(int gid) {
        return searchGame(gid);
    }

    /**
     * Deletes the download task keyed by the game id as a string, removes the game's directory
     * only when no game is running, then removes the entry by unit id.
     */
    private void removeGameInGameList(Game g, List<Game> list) {
        Logger.debug("", "--deleteGame--" + g.isInstalled());
        if (g != null) {
            TaskManager.getInstance().deleteTask(String.valueOf(g.getUnitInfo().iGameId));
            if (!Game.isInGame()) {
                DownloadManager.getInstance().deleteDir(g);
            }
            removeGameByUnitID(g, list);
        }
    }

    /**
     * Removes the game from both the catalogue and the recent list, then persists both lists.
     */
    public void removeGame(Game g) {
        removeGameInGameList(g, this.games);
        removeRecentlyPlayedGamesByUnitID(g);
        saveGames();
        saveRecentlyPlayedGames();
    }

    /**
     * Cancels the download task first. An installed system-install game is flagged uninstallManual
     * and the system uninstall screen is opened for its package, leaving the catalogue as it is. A
     * system-install game that is not installed has its downloaded files deleted through a
     * FileExtNameFilter built from its image url. A non-installed game that is paused or closed is
     * removed completely, and otherwise its files are deleted. Returns true for any non-null game.
     */
    public boolean uninstallGame(Game g) {
        if (g == null) {
            return false;
        }
        TaskManager.getInstance().deleteTask(String.valueOf(g.getUnitInfo().iGameId));
        if (g.isSysInstallGame()) {
            if (g.isInstalled()) {
                g.uninstallManual = true;
                Uri packageURI = Uri.parse("package:" + g.getPackageName());
                Intent intent = new Intent("android.intent.action.DELETE", packageURI);
                SystemManager.getInstance().getActivity().startActivity(intent);
            } else {
                DownloadManager.getInstance().deleteFile(g, new FileExtNameFilter(".*", new String[]{g.getUnitInfo().sImageUrl}, true));
            }
        } else if (g.isNonInstalledGame()) {
            if (g.isPause() || g.isClose()) {
                removeGame(g);
            } else {
                DownloadManager.getInstance().deleteFile(g, new FileExtNameFilter(".*", new String[]{g.getUnitInfo().sImageUrl}, true));
            }
        }
        return true;
    }

    /**
     * Opens the system uninstall screen for the package without touching the catalogue; a null
     * name gives false.
     */
    public boolean uninstallGame(String packageName) {
        if (packageName == null) {
            return false;
        }
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent("android.intent.action.DELETE", packageURI);
        SystemManager.getInstance().getActivity().startActivity(intent);
        return true;
    }

    /**
     * Removes the first game with this id; when none matches, remove receives null and the list is
     * unchanged unless it holds a null entry.
     */
    public void removeGameByGameID(int gid) {
        Game g = searchGame(gid);
        this.games.remove(g);
    }

    /**
     * Game-object form of removal by game id; g must be non-null.
     */
    public void removeGameByGameID(Game g) {
        removeGameByGameID(g.getUnitInfo().iGameId);
    }

    /**
     * Looks the unit id up in the given list but always removes the found object from the main
     * catalogue; an unknown unit id changes nothing.
     */
    public void removeGameByUnitID(int unitId, List<Game> list) {
        Game g = searchGameByUnitID(unitId, list);
        if (g != null) {
            this.games.remove(g);
        }
    }

    /**
     * g must be non-null, since it is logged and dereferenced before the lookup.
     */
    public void removeGameByUnitID(Game g, List<Game> list) {
        Logger.debug("QQGameManager", "--removeGameByUnitID--" + g.toString());
        removeGameByUnitID(g.getUnitInfo().iUnitId, list);
    }

    /**
     * Removes the first recently played game with this id; an absent id passes null to remove.
     */
    public void removeRecentlyPlayedGames(int gid) {
        Game g = searchRecentlyPlayedGames(gid);
        this.recentlyPlayedGames.remove(g);
    }

    /**
     * Game-object form of recent-list removal by game id; g must be non-null.
     */
    public void removeRecentlyPlayedGames(Game g) {
        removeRecentlyPlayedGames(g.getUnitInfo().iGameId);
    }

    /**
     * Removes the recently played game with this unit id, if any.
     */
    public void removeRecentlyPlayedGamesByUnitID(int unitId) {
        Game g = searchRecentlyPlayedGamesByUnitID(unitId);
        if (g != null) {
            this.recentlyPlayedGames.remove(g);
        }
    }

    /**
     * Game-object form of recent-list removal by unit id; g must be non-null.
     */
    public void removeRecentlyPlayedGamesByUnitID(Game g) {
        removeRecentlyPlayedGamesByUnitID(g.getUnitInfo().iUnitId);
    }

    /**
     * First catalogue game with this id, skipping null entries; null when there is none.
     */
    public Game searchGame(int gid) {
        for (Game g : this.games) {
            if (g != null && g.getUnitInfo().iGameId == gid) {
                return g;
            }
        }
        return null;
    }

    /**
     * Position in the catalogue by game id, or -1; game must be non-null.
     */
    public int searchGameIndex(Game game) {
        for (int i = 0; i < this.games.size(); i++) {
            Game c = this.games.get(i);
            if (c != null && c.getUnitInfo().iGameId == game.getUnitInfo().iGameId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches only system-install games, by exact package name; a null or empty name gives null.
     */
    public Game searchGamesByPackageName(String name) {
        if (name != null && name.length() != 0) {
            for (Game g : this.games) {
                if (g != null && g.isSysInstallGame() && name.equals(g.getPackageName())) {
                    return g;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on the game name; the first match wins.
     */
    public Game searchGamesByGameName(String name) {
        if (name != null && name.length() != 0) {
            for (Game g : this.games) {
                if (g != null && name.equals(g.getUnitInfo().sGameName)) {
                    return g;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Game-object form of the id lookup; game must be non-null.
     */
    public Game searchGame(Game game) {
        return searchGame(game.getUnitInfo().iGameId);
    }

    /**
     * Same id lookup over any list, such as the recent or topic lists.
     */
    public Game searchGame(int gid, List<Game> list) {
        for (Game g : list) {
            if (g != null && g.getUnitInfo().iGameId == gid) {
                return g;
            }
        }
        return null;
    }

    /**
     * First entry with this unit id in the given list, or null.
     */
    public Game searchGameByUnitID(int unitId, List<Game> list) {
        for (Game g : list) {
            if (g != null && g.getUnitInfo().iUnitId == unitId) {
                return g;
            }
        }
        return null;
    }

    /**
     * Position in the recent list by game id, or -1; the other methods use a negative result to
     * mean "not recently played".
     */
    public int searchRecentlyPlayedGames(Game game) {
        for (int i = 0; i < this.recentlyPlayedGames.size(); i++) {
            Game c = this.recentlyPlayedGames.get(i);
            if (c != null && c.getUnitInfo().iGameId == game.getUnitInfo().iGameId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Recently played game with this id, or null.
     */
    public Game searchRecentlyPlayedGames(int gid) {
        for (Game g : this.recentlyPlayedGames) {
            if (g != null && g.getUnitInfo().iGameId == gid) {
                return g;
            }
        }
        return null;
    }

    /**
     * Recently played game with this unit id, or null.
     */
    public Game searchRecentlyPlayedGamesByUnitID(int unitId) {
        for (Game g : this.recentlyPlayedGames) {
            if (g != null && g.getUnitInfo().iUnitId == unitId) {
                return g;
            }
        }
        return null;
    }

    /**
     * Position in the recommend cache by game id. The cache reflects only the last
     * getRecommendGames() call, so an empty cache gives -1 for every game.
     */
    public int searchRecommendGame(Game game) {
        if (game != null) {
            for (int i = 0; i < this.recommendGames.size(); i++) {
                Game c = this.recommendGames.get(i);
                if (c != null && c.getUnitInfo().iGameId == game.getUnitInfo().iGameId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Sends the game info request only when the command is listed in MsgHandle.cmdList and its
     * needSendReq flag is set. The stored stamp is sent unless notUseStamp is true or the stamp is
     * negative, in which case 0 is sent. The body comes from JceHallMsgManager and is POSTed to
     * FIRST_URL with error processing off. Exceptions are logged.
     */
    public static void sendGameInfoReq(boolean notUseStamp) {
        Logger.debug("", "sendGameInfoReq");
        try {
            int index = UtilTools.findIndexInArray(CMDID._CMDID_GETGAMEINFO, MsgHandle.cmdList);
            if (index >= 0) {
                Logger.debug("", "--sendGameInfoReq-- index=" + index + ",needSend=" + MsgHandle.needSendReq[index]);
            }
            if (index >= 0 && MsgHandle.needSendReq[index]) {
                int timeStamp = 0;
                if (!notUseStamp && index >= 0 && MsgHandle.stampList[index] >= 0) {
                    timeStamp = MsgHandle.stampList[index];
                }
                byte[] body = JceHallMsgManager.sendTBodyGetGameInfoReq(timeStamp);
                HttpMsg getGameListMsg = new HttpMsg(CMDID._CMDID_GETGAMEINFO, HttpCommunicatorCenter.FIRST_URL, body, null);
                getGameListMsg.setErrorProcessor(null);
                getGameListMsg.setProcessingError(false);
                getGameListMsg.setRequestMethod("POST");
                QQGameSystem.getQQGameInstance().sendHttpMsg(getGameListMsg);
                Logger.debug("QQGameManager", "--sendGameInfoReq--timeStamp=" + timeStamp);
            }
        } catch (Exception e) {
            Logger.error("", "", e);
        }
    }

    /**
     * loadIconFromPak and the SD-card dialog in saveGames read this project, so it must be set
     * before either runs.
     */
    public void setProject(Project project) {
        this.project = project;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * True when DownloadManager's install path for the game with this postfix exists on disk; a
     * null game gives false.
     */
    public boolean isGameDownloaded(Game g, String postfix) {
        return g != null && new File(DownloadManager.getInstance().getInstallFilename(g, postfix)).exists();
    }

    /**
     * True when the default install file for the game exists; a null game gives false.
     */
    public boolean isGameDownloaded(Game g) {
        return g != null && new File(DownloadManager.getInstance().getInstallFilename(g)).exists();
    }

    /**
     * Loading order matters: the hall-path file first, and the app-private file only when that
     * fails. If either loads and the built-in version is newer, the pak games are merged and
     * saved, and the start info is reloaded. If neither loads, the pak list replaces the
     * catalogue, is saved, and its timeStamp is stored as the grid command's stamp. The recent
     * list is restored only after the catalogue, because it resolves ids against it.
     */
    public void init() {
        if (loadGames(false) || loadGames(true)) {
            if (checkUpdateGames()) {
                List<Game> g = loadBuiltInGames();
                updateGame(g);
                Common.setTStartInfo(MsgHandle.loadStartInfo(true));
            }
        } else {
            List<Game> g2 = loadBuiltInGames();
            if (g2 != null) {
                resetGameList(g2);
                saveGames();
                int index = UtilTools.findIndexInArray(CMDID._CMDID_GETGRID, MsgHandle.cmdList);
                if (index >= 0) {
                    MsgHandle.stampList[index] = this.timeStamp;
                    MsgHandle.saveStampInfoToRMS();
                }
            }
        }
        loadRecentlyPlayedGames();
        loadGamesInfo();
    }

    /**
     * Appends the entry unless one with the same iGameId is already present, recreating the list
     * if it is null; the existing entry wins over the new one.
     */
    public void addGameInfo(TGameInfo gmInfo) {
        if (this.GamesInfo == null) {
            this.GamesInfo = new LinkedList();
            this.GamesInfo.add(gmInfo);
        } else if (this.GamesInfo.size() > 0) {
            int i = 0;
            while (true) {
                if (i >= this.GamesInfo.size()) {
                    break;
                } else if (this.GamesInfo.get(i).iGameId == gmInfo.iGameId) {
                    return;
                } else {
                    i++;
                }
            }
            this.GamesInfo.add(gmInfo);
        } else {
            this.GamesInfo.add(gmInfo);
        }
    }

    /**
     * Reloads from storage whenever the cache is empty, then returns the live list.
     */
    public List<TGameInfo> getGamesInfoList() {
        if (this.GamesInfo == null || this.GamesInfo.size() <= 0) {
            loadGamesInfo();
        }
        return this.GamesInfo;
    }

    /**
     * Linear search by game id; the list must be non-null.
     */
    public TGameInfo searchGameInfo(int gId) {
        for (int i = 0; i < this.GamesInfo.size(); i++) {
            TGameInfo ui = this.GamesInfo.get(i);
            if (ui.iGameId == gId) {
                return ui;
            }
        }
        return null;
    }

    /**
     * Writes only when there are entries, so emptying the cache never overwrites stored data, and
     * getGamesInfoList reloads it later. The layout is an int count, then an int id and UTF name
     * and url per entry. A null name or url makes writeUTF throw; the exception is printed and the
     * remaining entries are not written.
     */
    public void saveGamesInfo() {
        Logger.debug("", "saveGamesInfo...");
        if (this.GamesInfo.size() > 0) {
            DataOutputStream os = null;
            try {
                try {
                    Storage st = StorageFactory.newFileStorage();
                    if (st.open(RMS_GAMES_INFO, SystemManager.getInstance().getContext(), 0, 9)) {
                        os = new DataOutputStream(st.getOutputStream());
                        os.writeInt(this.GamesInfo.size());
                        for (int i = 0; i < this.GamesInfo.size(); i++) {
                            TGameInfo gmInfo = this.GamesInfo.get(i);
                            os.writeInt(gmInfo.iGameId);
                            os.writeUTF(gmInfo.sGameName);
                            os.writeUTF(gmInfo.sImageUrl);
                        }
                        if (st != null) {
                            st.close();
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Reads the layout written by saveGamesInfo and clears the cache only once storage opens. A
     * read error is printed, and entries read before it stay in the cache.
     */
    public void loadGamesInfo() {
        Logger.debug("", "loadGamesInfo...");
        DataInputStream is = null;
        try {
            try {
                Storage st = StorageFactory.newFileStorage();
                if (st.open(RMS_GAMES_INFO, SystemManager.getInstance().getContext(), 0, 10)) {
                    this.GamesInfo.clear();
                    is = new DataInputStream(st.getInputStream());
                    int size = is.readInt();
                    for (int i = 0; i < size; i++) {
                        TGameInfo gmInfo = new TGameInfo();
                        gmInfo.iGameId = is.readInt();
                        gmInfo.sGameName = is.readUTF();
                        gmInfo.sImageUrl = is.readUTF();
                        Logger.debug("", "loadGamesInfo..gmInfo.iGameId:" + gmInfo.iGameId + ", gmInfo.sGameName:" + gmInfo.sGameName + ", gmInfo.sImageUrl:" + gmInfo.sImageUrl);
                        if (gmInfo != null) {
                            this.GamesInfo.add(gmInfo);
                        }
                    }
                    if (st != null) {
                        st.close();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }
}
