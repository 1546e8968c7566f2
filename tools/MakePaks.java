import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes the five data files (.pak) the screens read: CommSplash, CommHall, CommKeyboard,
 * CommGame and CommHead, in the format studio.Project.loadProject reads (editor version 3.5,
 * every property block empty, four non-grid layers a scene).
 *
 * Run from the project's root: java tools/MakePaks.java src/main/assets
 *
 * The art is placeholders: each piece one solid rectangle, with a word on a button saying what
 * the code does with it. A control's touched (or selected) state has its own colour. Slots that
 * only give a position or size to the code are invisible clips (no image, type 0xFF). Words and
 * small pieces share a few sheet images (a clip cuts its rectangle out), plain areas share one
 * solid image per colour, so a pak stays far below the 240 files a clip can name.
 */
public class MakePaks {

	// Colours (ARGB). Dark surfaces carry white text, light ones black text.
	static final int BG = 0xFF16212E;		// screen background
	static final int PANEL = 0xFF22354A;	// areas, panels, lists
	static final int PANEL2 = 0xFF2B4560;	// areas inside panels
	static final int TITLE = 0xFF34597F;	// title bars
	static final int BAR = 0xFF101820;		// tool bars, tracks
	static final int EDGE = 0xFF5B82AD;		// the tool bar's top edge
	static final int LIGHT = 0xFFE9EEF3;	// fields and areas the code writes black text on
	static final int LIGHT_T = 0xFFFFF3C4;	// a light field while it is touched
	static final int BTN = 0xFF2C6DB5;		// a button
	static final int GO = 0xFF2E8B45;		// a button that goes ahead (log in, send, play)
	static final int STOP = 0xFFB23A3A;		// a button that stops or leaves (cancel, exit)
	static final int TOUCHED = 0xFFF2B134;	// every button while touched, a tab when selected
	static final int TAB = 0xFF3B4856;		// a tab not selected
	static final int ROW_A = 0xFF1F344B;	// list rows, even
	static final int ROW_B = 0xFF284360;	// list rows, odd
	static final int ROW_F = 0xFF4F7CB0;	// a list row while touched
	static final int BADGE = 0xFF1F9E89;	// a badge the player has
	static final int MEMBER = 0xFF9C3D8C;	// the member mark
	static final int WAIT_A = 0xFF3D5A73;	// a waiting mark, taking turns with WAIT_B
	static final int WAIT_B = 0xFF7090AD;
	static final int OFF = 0xFF5C6670;		// a badge or option that is off
	static final int RED = 0xFFD23C3C;		// counters and marks of new things
	static final int FILL = 0xFF4CAF50;		// progress bars
	static final int KEY = 0xFFDDE3EA;		// keyboard keys
	static final int KEY_FN = 0xFF7D8C9C;	// keyboard command keys

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		File dir = new File(args.length > 0 ? args[0] : "src/main/assets");
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot make " + dir);
		}
		write(new File(dir, "CommSplash.pak"), splash());
		write(new File(dir, "CommHall.pak"), hall());
		write(new File(dir, "CommKeyboard.pak"), keyboard());
		write(new File(dir, "CommGame.pak"), faces());
		write(new File(dir, "CommHead.pak"), heads());
	}

	static void write(File f, Pak p) throws IOException {
		byte[] b = p.bytes();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(b);
		}
		System.out.println(f + ": " + b.length + " bytes, " + p.files.size() + " files, "
				+ p.clips.size() + " clips, " + p.sprites.size() + " sprites, " + p.scenes.size()
				+ " scenes");
	}

	// =============================================================================================
	// CommSplash: scene 0 only, shown by LogoScene while the hall starts.
	// =============================================================================================

	static Pak splash() {
		Pak p = new Pak("splash");
		p.scene(480, 800).slot(0, 0, 0, L(480, 800, BG, "Game hall").font(48));
		return p;
	}

	// =============================================================================================
	// CommKeyboard: the on-screen keyboard (VirtualKeyboard). Only the upright scenes 3 (letters),
	// 4 (symbols) and 5 (digits) are loaded; 0..2 are the same so that every index exists. Layer-1
	// sprite i is key i of VirtualKeyboard.layoutArray; keys of one character get their letter
	// from the code, command keys carry their word here.
	// =============================================================================================

	static final int KEY_W = 48, KEY_H = 66, KB_H = 4 * KEY_H + 8;

	static Pak keyboard() {
		Pak p = new Pak("keyboard");
		for (int copy = 0; copy < 2; copy++) {
			// letters: 37 keys, and 37 is the shift key shown while capitals are on
			Scene s = keyboardScene(p);
			keyRow(p, s, 0, 0, 0, 10, KEY_W);				// q..p
			keyRow(p, s, 10, KEY_W / 2, 1, 9, KEY_W);		// a..l
			s.put(19, key(p, "Shift", 72), 0, rowY(2));
			keyRow(p, s, 20, 72, 2, 7, KEY_W);				// z..m
			s.put(27, key(p, "Delete", 72), 408, rowY(2));
			s.put(28, key(p, "Close", 72), 0, rowY(3));
			keyRow(p, s, 29, 72, 3, 7, KEY_W);				// ! @ # $ % ^ &
			s.put(36, key(p, "Symbols", 72), 408, rowY(3));
			s.put(37, p.sprite("key on Shift", keyFrames(p, 72, "Shift", TOUCHED, TOUCHED)), 0,
					rowY(2));
			// symbols: 38 keys
			s = keyboardScene(p);
			keyRow(p, s, 0, 0, 0, 10, KEY_W);				// 1..0
			keyRow(p, s, 10, 0, 1, 10, KEY_W);				// * ( ) [ ] { } < > /
			keyRow(p, s, 20, 0, 2, 8, KEY_W);				// \ . ~ - _ = + |
			s.put(28, key(p, "Delete", 96), 384, rowY(2));
			s.put(29, key(p, "Close", 72), 0, rowY(3));
			keyRow(p, s, 30, 72, 3, 7, KEY_W);				// , . ; : ' " ?
			s.put(37, key(p, "Letters", 72), 408, rowY(3));
			// digits: 12 keys, three a row
			s = keyboardScene(p);
			for (int i = 0; i < 9; i++) {
				s.put(i, key(p, null, 160), (i % 3) * 160, rowY(i / 3));
			}
			s.put(9, key(p, "Close", 160), 0, rowY(3));
			s.put(10, key(p, null, 160), 160, rowY(3));
			s.put(11, key(p, "Delete", 160), 320, rowY(3));
		}
		return p;
	}

	static Scene keyboardScene(Pak p) {
		Scene s = p.scene(480, KB_H);
		s.deco(0, 0, L(480, KB_H, BAR));
		return s;
	}

	static int rowY(int row) {
		return 6 + row * KEY_H;
	}

	static void keyRow(Pak p, Scene s, int first, int x, int row, int n, int w) {
		for (int i = 0; i < n; i++) {
			s.put(first + i, key(p, null, w), x + i * w, rowY(row));
		}
	}

	/** A key: its face inset by 2 on the keyboard's colour, so that keys touch but show apart. */
	static int key(Pak p, String word, int w) {
		int normal = word == null ? KEY : KEY_FN;
		return p.sprite("key " + word + " " + w, keyFrames(p, w, word, normal, TOUCHED));
	}

	static int[] keyFrames(Pak p, int w, String word, int normal, int touched) {
		int[] a = new int[12];
		int n = p.frame(p.join(p.look(L(w, KEY_H, BAR), 0, 0),
				p.look(L(w - 4, KEY_H - 4, normal, word), 2, 2)));
		int t = p.frame(p.join(p.look(L(w, KEY_H, BAR), 0, 0),
				p.look(L(w - 4, KEY_H - 4, touched, word), 2, 2)));
		for (int i = 0; i < a.length; i++) {
			a[i] = p.action(i == 1 ? t : n);
		}
		return a;
	}

	// =============================================================================================
	// CommGame: sprite 0 holds the 54 chat faces of FaceWindow.FACE_TABLE, action k = face k. Each
	// is a small box of its own colour with its short code, all of one size because the text
	// advances by the size of the last face loaded.
	// =============================================================================================

	static final String[] FACES = { "wx", "pz", "se", "fd", "dy", "ll", "hx", "bz", "shui", "dk",
			"gg", "fn", "tp", "cy", "jy", "ng", "kuk", "feid", "zk", "tu", "tx", "ka", "baiy", "am",
			"jie", "kun", "jk", "lh", "hanx", "db", "fendou", "zhm", "yiw", "xu", "yun", "zhem",
			"shuai", "kl", "qiao", "zj", "shan", "fad", "aiq", "tiao", "zhao", "mm", "zhd", "dao",
			"qiang", "ruo", "ws", "shl", "fw", "oh" };

	static Pak faces() {
		Pak p = new Pak("faces");
		int[] a = new int[FACES.length];
		for (int i = 0; i < a.length; i++) {
			int bg = Color.HSBtoRGB(i / (float) a.length, 0.55f, 0.85f);
			a[i] = p.action(p.frame(p.look(L(40, 22, bg, FACES[i]).font(11), 0, 0)));
		}
		p.sprite("faces", a);
		return p;
	}

	// =============================================================================================
	// CommHead: the player heads 0..99 as files 0..99 of the FILE section, each a 48x48 square of
	// its own colour with its number. GamePlayer reads them with ResManager.getDataFromLib(...,0).
	// =============================================================================================

	static Pak heads() {
		Pak p = new Pak("heads");
		for (int i = 0; i < 100; i++) {
			int bg = Color.HSBtoRGB((i * 0.37f) % 1f, 0.45f, 0.75f);
			p.solo(L(48, 48, bg, "" + i).font(20));
		}
		return p;
	}

	// =============================================================================================
	// CommHall: all hall screens. Scene ids are positions, so scenes 0..38 are built in order.
	// Slot ids are the ids the scene classes look up (getBaseInLayout / getBaseInChipSet).
	// =============================================================================================

	static final int W = 480, H = 800;
	/** Height of the hall's tool bar (scene 6); it sits at the bottom of the screen. */
	static final int TOOL_H = 96;
	/** The top bar of the main hall (its slot 6): the player's panel, the login and message bars. */
	static final int TOP_H = 120;
	/** The login panel (scenes 10, 11, 13) that slides in under the top bar. */
	static final int LOGIN_H = 460;
	/** The message panel (scenes 15, 16) under the top bar, down to the tool bar. */
	static final int MSG_H = H - TOP_H - TOOL_H;
	/** Title bars of full screens. */
	static final int TITLE_H = 70;
	/** The web pages' tool bar (scene 7). */
	static final int WAP_H = 80;

	static Pak hall() {
		Pak p = new Pak("hall");
		// Sprites 92 (game icons), 95 and 96 (scroll bars) are looked up by number.
		p.reserve(92);
		p.reserve(95);
		p.reserve(96);
		hallTables(p);
		hallSprites(p);
		update(p);				// 0
		mainHall(p);			// 1
		playerPanel(p);			// 2
		playerPanelLoggedIn(p);	// 3
		loginBar(p);			// 4
		messageBar(p);			// 5
		toolBar(p);				// 6
		webToolBar(p);			// 7
		promote(p);				// 8
		quickStart(p);			// 9
		loginPanel(p);			// 10
		loginProcess(p);		// 11
		accountList(p);			// 12
		verifyCode(p);			// 13
		menu(p);				// 14
		messageList(p);			// 15
		messageContent(p);		// 16
		gameMenu(p);			// 17
		gameBox(p);				// 18
		settings(p);			// 19
		options(p);				// 20
		settingsButtons(p);		// 21
		about(p);				// 22
		help(p);				// 23
		levelPage(p);			// 24
		askDialog(p);			// 25
		confirmDialog(p);		// 26
		p.scene(400, 220).deco(0, 0, L(400, 220, PANEL));	// 27, never loaded
		friends(p);				// 28
		playerInfo(p);			// 29
		feeds(p);				// 30
		friendsLogin(p);		// 31
		webPage(p, 32);			// 32
		webPage(p, 33);			// 33
		tip(p, "Refreshing");	// 34
		share(p);				// 35
		tip(p, "Sending");		// 36
		p.scene(W, 120).deco(0, 0, L(W, 120, PANEL2));		// 37, the advert row
		guide(p);				// 38
		p.fillSprites(97);
		return p;
	}

	static void hallTables(Pak p) {
		// 0 gameIcon: action of sprite 92, icon file name (GameManager.loadIconFromPak)
		p.table("gameIcon").col("x", "int", 0, 1).col("name", "String", "default.png", "folder.png");
		// 1 SpritePublicPropTable: no rows
		p.table("SpritePublicPropTable").col("Sprite", "Sprite").col("Path", "Path");
		// 2 Text: about, help and the text sent to recommend the hall (HelpAboutScene,
		// SettingScene)
		p.table("Text").col("About", "String", "About: placeholder text of the about page.")
				.col("Help", "String", "Help: placeholder text of the help page.")
				.col("Sms", "String", "Recommend: placeholder text of the message sent to a friend.");
		// 3 XY: y of the menu and of the settings (MainHallScene.initConsts)
		p.table("XY").col("x", "int", 0, 0).col("y", "int", H - 240, TOP_H);
		// 4 WH: not read
		p.table("WH").col("w", "int", 0).col("homepage", "int", 0);
		// 5 URL: feedback page and home page (SettingScene, RootComponent's menu)
		p.table("URL").col("banner", "String", "http://feedback-page.invalid/")
				.col("homepage", "String", "http://home-page.invalid/");
		// 6 UserLvTip: title and text of the level page (UserLevelScene)
		p.table("UserLvTip").col("tipTxt", "String", "Level points: placeholder title",
				"Level points: placeholder text of how points are earned.");
	}

	static void hallSprites(Pak p) {
		// 92: the built-in game icons, action k = row k of table 0; each has its own file, as
		// GameManager takes the clip's whole file
		int def = p.action(p.frame(p.soloLook(L(90, 90, BTN, "Game").font(24), 0, 0)));
		int folder = p.action(p.frame(p.soloLook(L(90, 90, 0xFF8A6D3B, "Folder").font(22), 0, 0)));
		p.setSprite(92, new int[] { def, folder });
		// 95, 96: scroll bar thumbs: action 0 top, 1 middle (tiled), 2 bottom
		p.setSprite(95, fillActions(p, 8, 8, 0xFFB0BCC8));
		p.setSprite(96, fillActions(p, 8, 8, 0xFF8FA3B8));
	}

	/** Actions 0, 1, 2 for FillComponent and ScrollBar: start, tiled middle, end; all alike. */
	static int[] fillActions(Pak p, int w, int h, int colour) {
		int[] a = new int[12];
		Arrays.fill(a, p.action(p.frame(p.look(L(w, h, colour), 0, 0))));
		return a;
	}

	static int fill(Pak p, int w, int h, int colour) {
		return p.sprite("fill " + w + " " + h + " " + colour, fillActions(p, w, h, colour));
	}

	/** A button: action 1 (touched) in its own colour, the others as action 0. */
	static int button(Pak p, String word, int w, int h, int colour) {
		return p.sprite("button " + word + " " + w + " " + h + " " + colour,
				states(p, L(w, h, colour, word), L(w, h, TOUCHED, word)));
	}

	static int btn(Pak p, String word, int w, int h) {
		return button(p, word, w, h, BTN);
	}

	static int go(Pak p, String word, int w, int h) {
		return button(p, word, w, h, GO);
	}

	static int stop(Pak p, String word, int w, int h) {
		return button(p, word, w, h, STOP);
	}

	static int back(Pak p) {
		return button(p, "Back", 100, 54, BTN);
	}

	/** A piece that is no control: every action alike. */
	static int deco(Pak p, Look l) {
		return p.sprite("deco " + l.key(), states(p, l));
	}

	/** 12 actions, action k = looks[k], the rest as looks[0]. */
	static int[] states(Pak p, Look... looks) {
		int[] a = new int[12];
		for (int i = 0; i < a.length; i++) {
			a[i] = p.action(p.frame(p.look(looks[i < looks.length ? i : 0], 0, 0)));
		}
		return a;
	}

	/** Digits drawn by ImageText: action k = the character glyphs.charAt(k). */
	static int glyphs(Pak p, String glyphs, int w, int h, int bg) {
		Look[] l = new Look[glyphs.length()];
		for (int i = 0; i < l.length; i++) {
			l[i] = L(w, h, bg, glyphs.substring(i, i + 1)).font(h * 3 / 4);
		}
		return p.sprite("glyphs " + glyphs + " " + w + " " + h + " " + bg, states(p, l));
	}

	/** The level mark: action k = level k (setSubIndex(level)). */
	static int level(Pak p) {
		Look[] l = new Look[12];
		for (int i = 0; i < l.length; i++) {
			l[i] = L(80, 28, 0xFF6A4C93, "Lv " + i);
		}
		return p.sprite("level", states(p, l));
	}

	/** A badge: action 0 when the player has it, action 1 when not. */
	static int badge(Pak p, String word, int w, int h) {
		return p.sprite("badge " + word + " " + w + " " + h,
				states(p, L(w, h, BADGE, word), L(w, h, OFF, word)));
	}

	/** Something going on: two frames taking turns. */
	static int waiting(Pak p, int w, int h) {
		int a = p.frame(p.look(L(w, h, WAIT_A, "..."), 0, 0));
		int b = p.frame(p.look(L(w, h, WAIT_B, "..."), 0, 0));
		int[] acts = new int[12];
		Arrays.fill(acts, p.action(new int[] { a, b }, 6));
		return p.sprite("waiting " + w + " " + h, acts);
	}

	/** The groove shown beside a list that scrolls. */
	static int groove(Pak p, int h) {
		return deco(p, L(8, h, BAR));
	}

	/** A full screen's background and title bar, with its title. */
	static Scene screen(Pak p, String title) {
		Scene s = p.scene(W, H);
		s.deco(0, 0, L(W, H, BG));
		s.deco(0, 0, L(W, TITLE_H, TITLE));
		if (title != null) {
			s.deco(140, 8, L(200, 54, TITLE, title));
		}
		return s;
	}

	// 0: UpdateScene. 0 progress track, 1 first line (right-aligned to its end), 2 second line;
	// sprite 0 cancels, chip 1 is the progress bar's fill.
	static void update(Pak p) {
		Scene s = screen(p, "Update");
		s.slot(1, 40, 330, 400, 30);
		s.slot(0, 40, 370, L(400, 24, BAR));
		s.slot(2, 40, 404, 400, 30);
		s.put(0, stop(p, "Cancel", 200, 70), 140, 600);
		s.chip(1, fill(p, 8, 24, FILL));
	}

	// 1: MainHallScene. 6 top bar (player panel, login and message bars), 0 the area under it
	// (message panel), 1 the login panel, 14 the message board with its count at 10, 3 the
	// recommended games (scene 8), 11/12 the feed and the players online, 2 the recently played
	// games (scene 9). Chip 0 is the message board, action 2 flashes on a new message; chip 2
	// the count's digits; sprites 1 and 5 the "online" label and the feed's board.
	static void mainHall(Pak p) {
		Scene s = p.scene(W, H);
		s.deco(0, 0, L(W, H, BG));
		s.slot(6, 0, 0, W, TOP_H);
		s.slot(0, 0, TOP_H, L(W, H - TOP_H, PANEL));
		s.slot(1, 0, TOP_H, W, LOGIN_H);
		s.slot(14, 0, 124, W, 56);
		s.slot(10, 330, 134, 130, 36);
		s.slot(3, 0, 186, W, 310);
		s.deco(0, 498, L(W, 36, 0xFFC9D6E3));
		s.slot(11, 20, 502, 440, 28);
		s.slot(12, 200, 502, 150, 28);
		s.slot(2, 0, 536, W, 168);
		int board = p.frame(p.join(p.look(L(W, 56, BAR), 0, 0),
				p.look(L(200, 56, BAR, "Messages"), 20, 0)));
		int flash = p.frame(p.join(p.look(L(W, 56, RED), 0, 0),
				p.look(L(200, 56, RED, "Messages"), 20, 0)));
		int[] a = new int[12];
		Arrays.fill(a, p.action(board));
		a[2] = p.action(new int[] { flash, board, flash, board }, 4);
		s.chip(0, p.sprite("message board", a));
		s.put(1, deco(p, L(110, 28, 0xFFC9D6E3, "online").fg(0xFF017CC1)), 355, 502);
		s.chip(2, glyphs(p, "1234567890()", 16, 30, BAR));
		s.put(5, deco(p, L(460, 32, 0xFFF5E7C8)), 10, 500);
	}

	// 2: PlayerInfoDeskTopScene before login. 0 the login button's place (and "logging in"),
	// 1 the waiting mark, 2 the head; sprite 0 logs in, chips 1, 2 show the login going on, chip 4
	// is the head, which also logs in.
	static void playerPanel(Pak p) {
		Scene s = p.scene(W, TOP_H);
		s.deco(0, 0, L(W, TOP_H, TITLE));
		s.slot(2, 16, 16, 88, 88);
		s.slot(0, 130, 30, 200, 60);
		s.slot(1, 350, 45, 30, 30);
		s.put(0, go(p, "Login", 200, 60), 130, 30);
		s.chip(1, deco(p, L(200, 60, TITLE, "Logging in")));
		s.chip(2, waiting(p, 30, 30));
		s.chip(3, deco(p, L(W, TOP_H, TITLE)));
		s.chip(4, go(p, "Login", 88, 88));
	}

	// 3: PlayerInfoDeskTopScene after login. 0 the name, 1 the head, 3 the y of the member
	// mark; sprites 3 the level bar (fill: chip 1), 5 the VIP mark (opens the VIP page), 6 the
	// level; chips 4 the member mark, 7 the head (opens the player's page).
	static void playerPanelLoggedIn(Pak p) {
		Scene s = p.scene(W, TOP_H);
		s.deco(0, 0, L(W, TOP_H, TITLE));
		s.slot(1, 16, 16, 88, 88);
		s.slot(0, 120, 14, 220, 34);
		s.slot(3, 120, 14, 50, 34);
		s.put(3, deco(p, L(220, 20, BAR)), 120, 60);
		s.put(5, badge(p, "VIP", 60, 34), 345, 14);
		s.put(6, level(p), 350, 56);
		s.chip(0, deco(p, L(W, TOP_H, TITLE)));
		s.chip(1, fill(p, 8, 12, FILL));
		s.chip(2, deco(p, L(W, TOP_H, TITLE)));
		s.chip(4, deco(p, L(60, 34, MEMBER, "Super")));
		s.chip(7, btn(p, "Profile", 88, 88));
	}

	// 4: the login panel's bar (LoginRootScene); sprite 3 cancels the login.
	static void loginBar(Pak p) {
		Scene s = p.scene(W, TOP_H);
		s.deco(0, 0, L(W, TOP_H, TITLE));
		s.deco(20, 30, L(300, 60, TITLE, "Login"));
		s.put(3, stop(p, "Cancel", 100, 60), 360, 30);
	}

	// 5: the message panel's bar (SystemMessageRootScene). 0 the back button's place, 1 the
	// close button's, 2 the title's; chips 0, 1 the titles, 2 back, 3 close.
	static void messageBar(Pak p) {
		Scene s = p.scene(W, TOP_H);
		s.deco(0, 0, L(W, TOP_H, TITLE));
		s.slot(0, 20, 30, 100, 60);
		s.slot(1, 360, 30, 100, 60);
		s.slot(2, 140, 30, 200, 60);
		s.chip(0, deco(p, L(200, 60, TITLE, "Messages")));
		s.chip(1, deco(p, L(200, 60, TITLE, "Message")));
		s.chip(2, btn(p, "Back", 100, 60));
		s.chip(3, stop(p, "Close", 100, 60));
	}

	// 6: ToolBarScene. 0 the bar, 1 its top edge (lists may run under it), 2 the count of new
	// games; sprites 0, 1, 3, 4 the pages (action 1: the page shown), 5 the count's mark, chip 6
	// its digits.
	static void toolBar(Pak p) {
		Scene s = p.scene(W, TOOL_H);
		s.slot(0, 0, 0, L(W, TOOL_H, BAR));
		s.slot(1, 0, 0, L(W, 4, EDGE));
		s.slot(2, 200, 10, 36, 24);
		String[] pages = { "Hall", "Games", null, "Friends", "Settings" };
		for (int i = 0, x = 2; i < pages.length; i++) {
			if (pages[i] != null) {
				s.put(i, button(p, pages[i], 116, 82, TAB), x, 10);
				x += 120;
			}
		}
		s.chip(2, deco(p, L(W, 4, EDGE)));
		s.put(5, deco(p, L(36, 24, RED)), 200, 10);
		s.chip(6, glyphs(p, "1234567890", 12, 20, RED));
	}

	// 7: WapToolBarScene under web pages. 2, 1, 0 the cells of back, refresh, forward, 3 the top
	// edge; sprites 3 back, 1 refresh, 2 forward.
	static void webToolBar(Pak p) {
		Scene s = p.scene(W, WAP_H);
		s.deco(0, 0, L(W, WAP_H, BAR));
		s.slot(3, 0, 0, L(W, 4, EDGE));
		s.slot(2, 0, 4, 160, WAP_H - 4);
		s.slot(1, 160, 4, 160, WAP_H - 4);
		s.slot(0, 320, 4, 160, WAP_H - 4);
		s.chip(0, deco(p, L(W, 4, EDGE)));
		s.put(3, btn(p, "Back", 140, 60), 10, 12);
		s.put(1, btn(p, "Refresh", 140, 60), 170, 12);
		s.put(2, btn(p, "Forward", 140, 60), 330, 12);
	}

	// 8: GamePromoteScene, the ring of recommended games. 8 the ring's area, 4 an icon's frame
	// (taller than the icon by its mirror image), 1 the name within it.
	static void promote(Pak p) {
		Scene s = p.scene(W, 310);
		s.deco(0, 0, L(W, 310, PANEL2));
		// The code insets the ring by 60 in height only, so a 120-high frame needs 30 more each side.
		s.slot(8, 0, 30, W, 250);
		s.slot(4, 0, 0, 90, 120);
		s.slot(1, 0, 95, 90, 24);
	}

	// 9: GameQuickStartScene, the recently played games: 4, 3, 2, 1 the icons (most recent
	// first), 5 the name under icon 4, 0 the download state on icon 4; chip 0 covers the icon
	// while it is touched.
	static void quickStart(Pak p) {
		Scene s = p.scene(W, 168);
		s.deco(0, 0, L(W, 168, PANEL2));
		for (int i = 0; i < 4; i++) {
			s.slot(4 - i, 24 + i * 114, 30, L(90, 90, BAR));
		}
		s.deco(0, 0, L(W, 26, PANEL2, "Recently played").font(16));
		s.slot(5, 24, 122, 90, 26);
		s.slot(0, 24, 90, 90, 30);
		s.chip(0, deco(p, L(90, 90, TOUCHED, "Play")));
	}

	// 10: LoginGameScene. 1 the account field, 2 the password field, 3 the list of accounts
	// under the account field; sprites 0, 3 the fields (action 1 while typing), 10 the accounts
	// button, 8/7 and 5/6 the options "save password" and "log in by itself" off/on (the code
	// swaps them), 11 logs in; chip 9 deletes an account of the list.
	static void loginPanel(Pak p) {
		Scene s = p.scene(W, LOGIN_H);
		s.deco(0, 0, L(W, LOGIN_H, PANEL));
		s.deco(30, 16, L(200, 30, PANEL, "Account").font(18));
		s.slot(1, 40, 56, 290, 52);
		s.slot(3, 30, 114, 420, 200);
		s.deco(30, 120, L(200, 30, PANEL, "Password").font(18));
		s.slot(2, 40, 160, 400, 52);
		s.slot(0, 0, 0, W, LOGIN_H);
		s.put(0, p.sprite("field 310", states(p, L(310, 64, LIGHT), L(310, 64, LIGHT_T))), 30, 50);
		s.put(10, btn(p, "Accounts", 100, 64), 350, 50);
		s.put(3, p.sprite("field 420", states(p, L(420, 64, LIGHT), L(420, 64, LIGHT_T))), 30, 154);
		s.put(8, button(p, "Save password: no", 200, 56, OFF), 30, 240);
		s.chip(7, button(p, "Save password: yes", 200, 56, GO));
		s.put(5, button(p, "Auto login: no", 200, 56, OFF), 250, 240);
		s.chip(6, button(p, "Auto login: yes", 200, 56, GO));
		s.put(11, go(p, "Login", 300, 70), 90, 330);
		s.chip(1, btn(p, "Option", 100, 64));
		s.chip(2, waiting(p, 30, 30));
		s.chip(4, glyphs(p, "0123456789", 16, 30, LIGHT));
		s.chip(9, stop(p, "Delete", 80, 40));
	}

	// 11: LoginProcessScene: 1 the account being logged in (black text); sprites 0, 1 show it
	// going on.
	static void loginProcess(Pak p) {
		Scene s = p.scene(W, LOGIN_H);
		s.deco(0, 0, L(W, LOGIN_H, PANEL));
		s.slot(0, 0, 0, W, LOGIN_H);
		s.slot(1, 40, 60, L(400, 50, LIGHT));
		s.put(0, waiting(p, 30, 30), 225, 150);
		s.put(1, deco(p, L(400, 50, PANEL, "Logging in, please wait")), 40, 200);
		s.chip(2, deco(p, L(400, 50, PANEL, "Checking")));
	}

	// 12: the list of saved accounts (LoginGameScene.LoginListScene): a row's digits at 0 and
	// the delete mark at 1; chips 4, 3, 0 the first, middle and last rows (the last closes the
	// list), 1 the digits, 2 the delete mark.
	static void accountList(Pak p) {
		Scene s = p.scene(400, 190);
		s.deco(0, 0, L(400, 190, LIGHT));
		s.slot(0, 20, 15, 280, 40);
		s.slot(1, 310, 15, 80, 40);
		s.chip(0, btn(p, "Close", 400, 50));
		s.chip(1, glyphs(p, "0123456789", 16, 30, LIGHT));
		s.chip(2, stop(p, "Delete", 80, 40));
		int row = p.sprite("account row", states(p, L(400, 70, LIGHT), L(400, 70, LIGHT_T)));
		s.chip(3, row);
		s.chip(4, row);
	}

	// 13: MSFVerifyCodeScene: 3 the code's picture, 4 where it is typed, 0 the waiting mark;
	// sprite 2 sends the code, chip 1 waits.
	static void verifyCode(Pak p) {
		Scene s = p.scene(W, LOGIN_H);
		s.deco(0, 0, L(W, LOGIN_H, PANEL));
		s.slot(1, 0, 0, W, LOGIN_H);
		s.slot(3, 90, 80, L(300, 110, LIGHT));
		s.slot(0, 225, 120, 30, 30);
		s.slot(4, 90, 210, L(300, 56, LIGHT));
		s.put(0, deco(p, L(400, 40, PANEL, "Type the code in the picture")), 40, 24);
		s.put(2, go(p, "OK", 200, 64), 140, 300);
		s.chip(1, waiting(p, 30, 30));
	}

	// 14: the menu (RootComponent.mainMenuItemAction): 0 exit, 1 log out, 2 home page, 3 about,
	// 4 help, 5 recommend to a friend.
	static void menu(Pak p) {
		Scene s = p.scene(400, 240);
		s.deco(0, 0, L(400, 240, PANEL));
		String[] words = { "Exit", "Logout", "Home page", "About", "Help", "Recommend" };
		for (int i = 0; i < words.length; i++) {
			int sp = i < 2 ? stop(p, words[i], 190, 70) : btn(p, words[i], 190, 70);
			s.put(i, sp, i % 2 == 0 ? 6 : 204, 10 + (i / 2) * 75);
		}
	}

	// 15: MessageListScene: 0 the list, 1 a row; within a row 2 the title, 3 the time, 7 the
	// unread mark, 8 the arrow (black text: light rows). Chips 0 the row (action 1 touched), 2
	// the unread mark, 3 the arrow.
	static void messageList(Pak p) {
		Scene s = p.scene(W, MSG_H);
		s.deco(0, 0, L(W, MSG_H, PANEL));
		s.slot(0, 0, 0, W, MSG_H);
		s.slot(1, 0, 0, W, 80);
		s.slot(2, 20, 8, 360, 34);
		s.slot(3, 20, 44, 200, 28);
		s.slot(7, 395, 30, 20, 20);
		s.slot(8, 430, 20, 40, 40);
		s.chip(0, p.sprite("message row",
				states(p, L(W, 80, 0xFFF2F4F7), L(W, 80, ROW_F), L(W, 80, 0xFFF2F4F7))));
		s.chip(1, deco(p, L(8, 8, BAR)));
		s.chip(2, deco(p, L(20, 20, RED)));
		s.chip(3, deco(p, L(40, 40, 0xFFF2F4F7, ">").fg(0xFF555555)));
	}

	// 16: MessageContextScene: 0 title, 4 time, 3 the text (2 when there is a button), 8 the
	// button, whose word comes with the message; sprite 0 is that button.
	static void messageContent(Pak p) {
		Scene s = p.scene(W, MSG_H);
		s.deco(0, 0, L(W, MSG_H, LIGHT));
		s.slot(0, 20, 16, 440, 40);
		s.slot(4, 20, 60, 440, 26);
		s.slot(3, 20, 96, 440, 470);
		s.slot(2, 20, 96, 440, 380);
		s.slot(8, 120, 490, 240, 70);
		s.put(0, button(p, null, 240, 70, BTN), 120, 490);
		s.chip(1, deco(p, L(8, 8, BAR)));
	}

	// 17: the game's menu (GameBoxScene.showGameListItemOperation): 0 its title (as high as slot
	// 0 of scene 18, which the code adds), 1 the list (two rows at most), 2 a row, 3 a row's
	// text. The rows are chips 17 and 18 of scene 18.
	static void gameMenu(Pak p) {
		Scene s = p.scene(400, 170);
		s.deco(0, 0, L(400, 170, LIGHT));
		s.slot(0, 0, 0, L(400, 30, TITLE, "Game").font(18));
		s.slot(1, 0, 30, 400, 140);
		s.slot(2, 0, 30, 400, 70);
		s.slot(3, 20, 30, 360, 70);
	}

	// 18: GameBoxScene. 11 the lists, 12 a row; within a row 2 the icon, 0 the download strip
	// on it with 13 its state and 14 its percent, 3 the name, 8 players, 9 label, 10 the
	// action button. Sprites 13, 12, 14 the lists installed, featured, all (action 1: shown),
	// 15 back to the upper folder, 10 the scroll groove. Chips: 0 flash over an icon, 1/4 rows,
	// 2 resume, 3 pause, 6 new, 7 play, 8 install, 9 update, 16 open a folder, 17/18 the game
	// menu's rows, 19 the download state (actions 0 downloading, 1 paused, 2 failed, 3 waiting,
	// 4 installing), 20 the percent's digits.
	static void gameBox(Pak p) {
		Scene s = screen(p, "Games");
		s.slot(11, 0, 140, L(W, H - 140 - TOOL_H, PANEL));
		s.slot(12, 0, 140, W, 120);
		s.slot(2, 15, 155, 90, 90);
		s.slot(0, 15, 211, 90, 34);
		s.slot(13, 17, 213, 36, 30);
		s.slot(14, 55, 213, 48, 30);
		s.slot(3, 120, 150, 220, 44);
		s.slot(8, 120, 196, 220, 26);
		s.slot(9, 120, 222, 220, 26);
		s.slot(10, 350, 165, 120, 70);
		s.put(10, groove(p, H - 140 - TOOL_H), 472, 140);
		s.put(15, back(p), 10, 8);
		s.put(12, button(p, "Featured", 160, 68, TAB), 0, 71);
		s.put(13, button(p, "Installed", 160, 68, TAB), 160, 71);
		s.put(14, button(p, "All games", 160, 68, TAB), 320, 71);
		int blink = p.frame(p.look(L(90, 90, RED, "New"), 0, 0));
		int[] a = new int[12];
		Arrays.fill(a, p.action(new int[] { blink, blink, blink }, 3));
		s.chip(0, p.sprite("icon flash", a));
		s.chip(1, p.sprite("game row A", states(p, L(W, 120, ROW_A), L(W, 120, ROW_F))));
		s.chip(4, p.sprite("game row B", states(p, L(W, 120, ROW_B), L(W, 120, ROW_F))));
		s.chip(2, btn(p, "Resume", 110, 56));
		s.chip(3, btn(p, "Pause", 110, 56));
		s.chip(5, deco(p, L(8, 8, BAR)));
		s.chip(6, deco(p, L(50, 26, RED, "New")));
		s.chip(7, go(p, "Play", 110, 56));
		s.chip(8, go(p, "Install", 110, 56));
		s.chip(9, go(p, "Update", 110, 56));
		s.chip(11, deco(p, L(8, 8, BAR)));
		s.chip(16, btn(p, "Open", 110, 56));
		s.chip(17, p.sprite("menu row last", states(p, L(400, 70, 0xFFF5F7FA), L(400, 70, TOUCHED))));
		s.chip(18, p.sprite("menu row", states(p, L(400, 70, LIGHT), L(400, 70, TOUCHED))));
		String[] st = { "Down", "Paused", "Failed", "Wait", "Setup" };
		Look[] l = new Look[st.length];
		for (int i = 0; i < l.length; i++) {
			l[i] = L(36, 30, 0xFF000000, st[i]);
		}
		s.chip(19, p.sprite("download state", states(p, l)));
		s.chip(20, glyphs(p, "0123456789%", 11, 22, 0xFF000000));
	}

	// 19: SettingScene. 3 the list, 2 a row, 5 the row's button within it; chips 3/2 the rows'
	// backgrounds, and the rows: 9 recharge, 8 feedback page, 7 recommend to a friend, 6 help,
	// 5 home page, 4 about. Sprite 10 the scroll groove. Row 0 is scene 20, the last scene 21.
	static void settings(Pak p) {
		Scene s = screen(p, "Settings");
		s.slot(3, 0, TITLE_H, L(W, H - TITLE_H - TOOL_H, PANEL));
		s.slot(2, 0, TITLE_H, W, 80);
		s.slot(5, 20, TITLE_H + 10, 440, 60);
		s.slot(4, 0, 0, W, TITLE_H);
		s.chip(2, deco(p, L(W, 80, ROW_A)));
		s.chip(3, deco(p, L(W, 80, ROW_B)));
		String[] rows = { "About", "Home page", "Help", "Recommend", "Feedback", "Recharge" };
		for (int i = 0; i < rows.length; i++) {
			s.chip(4 + i, btn(p, rows[i], 440, 60));
		}
		s.put(10, groove(p, H - TITLE_H - TOOL_H), 472, TITLE_H);
	}

	// 20: OptionScene, the first row of the settings: 5 brightness, 4 sound; sprites 0 and 1 are
	// their sliders, whose frames' clip 3 is the thumb the code moves; chip 2 the filled part.
	static void options(Pak p) {
		Scene s = p.scene(W, 160);
		s.deco(0, 0, L(W, 160, ROW_B));
		s.deco(20, 6, L(200, 30, ROW_B, "Brightness").font(18));
		s.deco(20, 86, L(200, 30, ROW_B, "Sound").font(18));
		s.slot(5, 20, 40, 440, 40);
		s.slot(4, 20, 120, 440, 40);
		s.put(0, slider(p), 20, 40);
		s.put(1, slider(p), 20, 120);
		s.chip(2, fill(p, 8, 16, FILL));
	}

	/** A slider: track, its two ends and the thumb (clip 3). Its frames are its own, as the code
	 * moves the thumb within them and copies share a frame's positions. */
	static int slider(Pak p) {
		int[] a = new int[12];
		int n = p.uniqueFrame(sliderParts(p, BTN));
		int t = p.uniqueFrame(sliderParts(p, TOUCHED));
		for (int i = 0; i < a.length; i++) {
			a[i] = p.uniqueAction(i == 1 ? t : n);
		}
		return p.sprite(null, a);
	}

	static int[] sliderParts(Pak p, int thumb) {
		return p.join(p.look(L(440, 16, BAR), 0, 12), p.look(L(4, 16, EDGE), 0, 12),
				p.look(L(4, 16, EDGE), 436, 12), p.look(L(40, 40, thumb), 0, 0));
	}

	// 21: the two buttons at the end of the settings: 0 exit, 1 log in with another account.
	static void settingsButtons(Pak p) {
		Scene s = p.scene(W, 160);
		s.put(0, stop(p, "Exit", 180, 70), 40, 45);
		s.put(1, btn(p, "Switch account", 180, 70), 260, 45);
	}

	// 22: HelpAboutScene, about: 0 the text (white); sprite 2 back, 3 the scroll groove.
	static void about(Pak p) {
		Scene s = screen(p, "About");
		s.slot(0, 20, 90, L(440, 690, PANEL));
		s.put(2, back(p), 10, 8);
		s.put(3, groove(p, 690), 464, 90);
		s.chip(0, deco(p, L(8, 8, BAR)));
		s.chip(1, deco(p, L(8, 8, BAR)));
	}

	// 23: HelpAboutScene, help: 1 the text (white); sprite 1 back, 3 the scroll groove.
	static void help(Pak p) {
		Scene s = screen(p, "Help");
		s.slot(1, 20, 90, L(440, 690, PANEL));
		s.slot(0, 0, 0, W, TITLE_H);
		s.put(1, back(p), 10, 8);
		s.put(3, groove(p, 690), 464, 90);
		s.chip(0, deco(p, L(8, 8, BAR)));
		s.chip(2, deco(p, L(8, 8, BAR)));
	}

	// 24: UserLevelScene: 8 the level, 3/4 this and the next level with their points, 9 the
	// bar, 5 the title and 6 the text of table 6; sprite 4 back. Chips 3 and 2 the mark with
	// the player's points under the bar, 6 the bar's fill.
	static void levelPage(Pak p) {
		Scene s = screen(p, "Level");
		s.put(4, back(p), 10, 8);
		s.slot(8, 20, 90, 200, 50);
		s.slot(3, 20, 160, 200, 30);
		s.slot(4, 260, 160, 200, 30);
		s.slot(9, 20, 200, L(440, 24, BAR));
		s.slot(5, 20, 270, 440, 30);
		s.slot(6, 20, 310, L(440, 460, PANEL));
		s.chip(2, deco(p, L(20, 30, LIGHT, ">").fg(0xFF044B02)));
		s.chip(3, deco(p, L(70, 30, LIGHT)));
		s.chip(6, fill(p, 8, 24, FILL));
		s.chip(0, deco(p, L(8, 8, BAR)));
		s.chip(1, deco(p, L(8, 8, BAR)));
		s.chip(5, deco(p, L(8, 8, BAR)));
	}

	// 25: the question (DialogUtil.showAskTipsDialog): 0 the text (white); sprites 0 no, 1 yes,
	// 4, 3, 2 the top, middle (repeated for long texts) and bottom of the box.
	static void askDialog(Pak p) {
		Scene s = dialog(p, 25);
		s.put(0, stop(p, "Cancel", 150, 60), 30, 150);
		s.put(1, go(p, "OK", 150, 60), 220, 150);
	}

	// 26: the notice (DialogUtil.showComfirmTipsDialog): sprite 0 closes it; 3, 2, 1 the top,
	// middle and bottom of the box.
	static void confirmDialog(Pak p) {
		Scene s = dialog(p, 26);
		s.put(0, go(p, "OK", 150, 60), 125, 150);
	}

	/** A box 400 wide: top 20, middle 120 (as high as the text), bottom 80 with the buttons. */
	static Scene dialog(Pak p, int id) {
		Scene s = p.scene(400, 220);
		s.slot(0, 20, 20, 360, 120);
		int top = deco(p, L(400, 20, TITLE));
		int middle = deco(p, L(400, 120, PANEL));
		int bottom = deco(p, L(400, 80, PANEL));
		int first = id == 25 ? 2 : 1;
		s.put(first + 2, top, 0, 0);
		s.put(first + 1, middle, 0, 20);
		s.put(first, bottom, 0, 140);
		return s;
	}

	// 28: FriendListScene with the player logged in. At the top the player: 2 head, 14 name,
	// 15 details, 0 member mark; sprites 2 (the whole top, opens the player's page), 4 the
	// head's frame, 12 VIP, 10 level, 9 level bar (fill: chip 15), 5 refresh. 16 the list, 18 a
	// row; within a row 5 head, 19 online mark, 8 name, 13 state, 11 level, 12 level bar, 9 VIP,
	// 10 member mark. Chips 8/0 rows, 13 head frame, 1 online, 3 member, 14 level, 9 bar, 16
	// waiting; sprite 6 the scroll groove.
	static void friends(Pak p) {
		Scene s = p.scene(W, H);
		s.deco(0, 0, L(W, H, BG));
		s.slot(1, 0, 0, W, 140);
		s.slot(2, 22, 22, 88, 88);
		s.slot(14, 130, 16, 210, 32);
		s.slot(15, 130, 52, 260, 26);
		s.slot(0, 415, 16, 56, 32);
		s.slot(16, 0, 140, L(W, H - 140 - TOOL_H, PANEL));
		s.slot(18, 0, 140, W, 100);
		s.slot(5, 20, 166, 48, 48);
		s.slot(19, 72, 204, 24, 20);
		s.slot(8, 104, 150, 220, 30);
		s.slot(13, 104, 186, 360, 26);
		s.slot(11, 104, 212, 80, 28);
		s.slot(12, 190, 218, 120, 12);
		s.slot(9, 330, 148, 60, 32);
		s.slot(10, 396, 148, 56, 32);
		int top = p.frame(p.join(p.look(L(W, 140, TITLE), 0, 0),
				p.look(L(90, 30, TITLE, "Profile").font(16), 380, 106)));
		int topT = p.frame(p.join(p.look(L(W, 140, ROW_F), 0, 0),
				p.look(L(90, 30, ROW_F, "Profile").font(16), 380, 106)));
		int[] a = new int[12];
		for (int i = 0; i < a.length; i++) {
			a[i] = p.action(i == 1 ? topT : top);
		}
		s.put(2, p.sprite("my friend bar", a), 0, 0);
		s.put(4, deco(p, L(100, 100, BAR)), 16, 16);
		s.put(12, badge(p, "VIP", 60, 32), 350, 16);
		s.put(10, level(p), 130, 84);
		s.put(9, deco(p, L(120, 16, BAR)), 220, 90);
		s.put(5, btn(p, "Refresh", 90, 44), 380, 56);
		s.put(6, groove(p, H - 140 - TOOL_H), 472, 140);
		s.chip(0, deco(p, L(W, 100, ROW_B)));
		s.chip(8, deco(p, L(W, 100, ROW_A)));
		s.chip(1, deco(p, L(24, 20, GO, "on").font(12)));
		s.chip(3, deco(p, L(56, 32, MEMBER, "Super")));
		s.chip(7, deco(p, L(8, 8, BAR)));
		s.chip(11, deco(p, L(8, 8, BAR)));
		s.chip(13, deco(p, L(56, 56, BAR)));
		s.chip(14, level(p));
		s.chip(15, fill(p, 8, 8, FILL));
		s.chip(16, waiting(p, 40, 40));
	}

	// 29: PlayerInfoBox, a player's page. 11 back (chip 12 on the player's own page, chip 8 on a
	// friend's), 10 the title's y (chips 11 / 13), 5 head, 8 name, 9 details, 2 the games'
	// title, 14 the games, 3 and 4 the first two game places, 12 the page from the server, 15
	// the y of the "busy" text. Sprites 4 head frame, 9 level, 0 level bar (fill: chip 18), 14
	// the level page, 15 VIP, 3 member mark, 7/6 scroll the games left/right (action 1: there
	// is more), 1 "busy", 2 reload, 16 share, 17 a hint to share. Chip 5 covers a game touched.
	static void playerInfo(Pak p) {
		Scene s = screen(p, null);
		s.slot(11, 10, 8, 100, 54);
		s.slot(10, 140, 8, 200, 54);
		s.chip(12, back(p));
		s.chip(8, back(p));
		s.chip(11, deco(p, L(200, 54, TITLE, "My page")));
		s.chip(13, deco(p, L(200, 54, TITLE, "Friend's page")));
		s.put(16, btn(p, "Share", 100, 54), 370, 8);
		s.put(17, deco(p, L(200, 40, LIGHT, "Tap Share to post").font(16)), 270, 72);
		s.put(4, deco(p, L(100, 100, BAR)), 16, 116);
		s.slot(5, 22, 122, 88, 88);
		s.slot(8, 130, 116, 210, 32);
		s.slot(9, 130, 152, 300, 26);
		s.put(9, level(p), 130, 184);
		s.put(0, deco(p, L(150, 16, BAR)), 220, 190);
		s.chip(18, fill(p, 8, 10, FILL));
		s.put(14, btn(p, "Level", 90, 40), 380, 178);
		s.put(15, badge(p, "VIP", 60, 32), 350, 116);
		s.put(3, deco(p, L(56, 32, MEMBER, "Super")), 416, 116);
		s.slot(0, 416, 116, 56, 32);
		s.slot(2, 20, 236, 440, 30);
		s.slot(14, 44, 272, L(392, 110, PANEL));
		s.slot(3, 44, 282, 90, 90);
		s.slot(4, 144, 282, 90, 90);
		s.put(7, p.sprite("arrow left", states(p, L(36, 90, OFF, "<"), L(36, 90, BTN, "<"))), 4, 282);
		s.put(6, p.sprite("arrow right", states(p, L(36, 90, OFF, ">"), L(36, 90, BTN, ">"))), 440, 282);
		s.chip(5, deco(p, L(90, 90, TOUCHED, "Open")));
		s.slot(12, 0, 392, L(W, H - 392, PANEL));
		s.slot(15, 0, 510, W, 40);
		s.put(1, deco(p, L(80, 60, OFF, "Busy")), 200, 430);
		s.put(2, btn(p, "Refresh", 140, 60), 170, 600);
		s.chip(10, deco(p, L(8, 8, BAR)));
	}

	// 30: PlayerFeedsScene, a player's news or honours (with the web tool bar, scene 7, at the
	// bottom). 10 the title's y (chips 8 news / 9 honours), 2 head with 0 the medal's corner
	// (chip 12), 6 name, 7 details, 8 the page, 1 the y of the "busy" text. Sprites 6 back, 2
	// share, 7 level, 0 level bar (fill: chip 13), 11 VIP, 4 "busy", 5 reload.
	static void feeds(Pak p) {
		Scene s = screen(p, null);
		s.put(6, back(p), 10, 8);
		s.put(2, btn(p, "Share", 100, 54), 370, 8);
		s.slot(10, 140, 8, 200, 54);
		s.chip(8, deco(p, L(200, 54, TITLE, "News")));
		s.chip(9, deco(p, L(200, 54, TITLE, "Honours")));
		s.put(3, deco(p, L(100, 100, BAR)), 16, 86);
		s.slot(2, 22, 92, 88, 88);
		s.slot(0, 22, 92, 30, 30);
		s.chip(12, deco(p, L(30, 30, BADGE, "M").font(16)));
		s.slot(6, 130, 86, 210, 32);
		s.slot(7, 130, 122, 300, 26);
		s.put(7, level(p), 130, 154);
		s.put(0, deco(p, L(150, 16, BAR)), 220, 160);
		s.chip(13, fill(p, 8, 10, FILL));
		s.put(11, badge(p, "VIP", 60, 32), 360, 86);
		s.slot(8, 0, 200, L(W, H - 200, PANEL));
		s.slot(1, 0, 330, W, 40);
		s.slot(4, 0, H - WAP_H, W, WAP_H);
		s.put(4, deco(p, L(80, 60, OFF, "Busy")), 200, 250);
		s.put(5, btn(p, "Refresh", 140, 60), 170, 420);
		s.chip(1, deco(p, L(8, 8, BAR)));
		s.chip(10, deco(p, L(8, 8, BAR)));
	}

	// 31: FriendListScene before login: 4 the y of the login button (chip 1) or of the waiting
	// mark (chip 2), 5 the y of the text; sprite 3 the empty head.
	static void friendsLogin(Pak p) {
		Scene s = screen(p, "Friends");
		s.slot(0, 0, 0, W, TITLE_H);
		s.put(3, deco(p, L(100, 100, BAR, "?")), 190, 150);
		s.slot(4, 0, 300, W, 70);
		s.slot(5, 0, 390, W, 30);
		s.chip(1, go(p, "Login now", 240, 70));
		s.chip(2, waiting(p, 60, 60));
		s.chip(0, deco(p, L(8, 8, BAR)));
	}

	// 32: WapScene and 33: WebScene, a web page (with the web tool bar, scene 7, at the bottom).
	// 4 the page, 1 the y of the "busy" text; sprites 2 back, 0 "busy", 1 reload, and on 32 5
	// share.
	static void webPage(Pak p, int id) {
		Scene s = screen(p, "Web page");
		s.slot(4, 0, TITLE_H, L(W, H - TITLE_H, PANEL));
		s.slot(1, 0, 300, W, 40);
		s.slot(2, 140, 8, 200, 54);
		s.slot(3, 0, H - WAP_H, W, WAP_H);
		s.put(2, back(p), 10, 8);
		s.put(0, deco(p, L(80, 60, OFF, "Busy")), 200, 220);
		s.put(1, btn(p, "Refresh", 140, 60), 170, 360);
		if (id == 32) {
			s.put(5, btn(p, "Share", 100, 54), 370, 8);
		} else {
			s.chip(5, deco(p, L(8, 8, BAR)));
		}
		s.chip(3, deco(p, L(8, 8, BAR)));
		s.chip(4, deco(p, L(8, 8, BAR)));
	}

	// 34 and 36: a small note while friends are refreshed or a post is sent: sprites 0 and 1.
	static void tip(Pak p, String word) {
		Scene s = p.scene(240, 60);
		s.deco(0, 0, L(240, 60, PANEL));
		if (word.equals("Refreshing")) {
			s.put(0, waiting(p, 40, 40), 10, 10);
			s.put(1, deco(p, L(170, 40, PANEL, word)), 60, 10);
		} else {
			s.put(0, deco(p, L(170, 40, PANEL, word)), 60, 10);
			s.put(1, waiting(p, 40, 40), 10, 10);
		}
	}

	// 35: WeiBoShareScene: 1 the screen shot, 2 the text typed, 3 where the sending note goes;
	// sprites 0 back, 1 send, 2 the text's field.
	static void share(Pak p) {
		Scene s = screen(p, "Share");
		s.put(0, back(p), 10, 8);
		s.put(1, go(p, "Send", 100, 54), 370, 8);
		s.slot(1, 90, 90, L(300, 300, PANEL));
		s.put(2, deco(p, L(440, 200, LIGHT)), 20, 410);
		s.slot(2, 30, 420, 420, 180);
		s.slot(3, 120, 640, 240, 60);
		s.chip(3, deco(p, L(8, 8, BAR)));
	}

	// 38: GuideScene, shown once after installing: 0 the pages (chip 2, one action a page), 2
	// the page marks (chip 0: action 0 another page, k+1 page k shown), 1 the button that
	// enters the hall (chip 1).
	static void guide(Pak p) {
		Scene s = p.scene(W, H);
		s.deco(0, 0, L(W, H, BG));
		s.slot(0, 0, 0, W, 700);
		s.slot(2, 0, 700, W, 40);
		// Within the pages' area: the scene repaints only that area while the pages scroll.
		s.slot(1, 140, 620, 200, 56);
		int pages = 3;
		int[] page = new int[pages];
		int[] mark = new int[pages + 1];
		mark[0] = p.action(p.frame(p.look(L(24, 24, OFF), 0, 0)));
		for (int i = 0; i < pages; i++) {
			page[i] = p.action(p.frame(p.look(L(W, 700, i % 2 == 0 ? PANEL : PANEL2,
					"Guide page " + (i + 1)).font(40), 0, 0)));
			mark[i + 1] = p.action(p.frame(p.look(L(24, 24, TOUCHED, "" + (i + 1)).font(14), 0, 0)));
		}
		s.chip(0, p.sprite("guide marks", mark));
		s.chip(1, go(p, "Enter", 200, 56));
		s.chip(2, p.sprite("guide pages", page));
	}

	// =============================================================================================
	// The pieces: a look is one rectangle of one colour, with a word or without.
	// =============================================================================================

	static Look L(int w, int h, int bg) {
		return new Look(w, h, bg, null);
	}

	static Look L(int w, int h, int bg, String word) {
		return new Look(w, h, bg, word);
	}

	static final class Look {
		final int w, h, bg;
		final String word;
		int fg, font;

		Look(int w, int h, int bg, String word) {
			this.w = w;
			this.h = h;
			this.bg = bg;
			this.word = word;
			this.fg = light(bg) ? 0xFF141414 : 0xFFFFFFFF;
			this.font = Math.min(28, h * 3 / 5);
		}

		Look fg(int c) {
			fg = c;
			return this;
		}

		Look font(int size) {
			font = size;
			return this;
		}

		String key() {
			return w + "x" + h + " " + Integer.toHexString(bg) + " " + word + " "
					+ Integer.toHexString(fg) + " " + font;
		}

		static boolean light(int c) {
			int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
			return r * 299 + g * 587 + b * 114 > 150000;
		}
	}

	/** An image file: a solid swatch (grows to its largest use), a sheet of pieces, or one piece. */
	static final class Img {
		final int bg;
		int w, h;
		final List<int[]> at = new ArrayList<>();	// sheet: x, y of each piece
		final List<Look> pieces = new ArrayList<>();

		Img(int bg) {
			this.bg = bg;
		}

		byte[] png() throws IOException {
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(bg, true));
			g.fillRect(0, 0, w, h);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			for (int i = 0; i < pieces.size(); i++) {
				Look l = pieces.get(i);
				int x = at.get(i)[0], y = at.get(i)[1];
				g.setColor(new Color(l.bg, true));
				g.fillRect(x, y, l.w, l.h);
				if (l.word != null && !l.word.isEmpty()) {
					int size = l.font;
					Font f;
					FontMetrics fm;
					do {
						f = new Font(Font.SANS_SERIF, Font.BOLD, size);
						fm = g.getFontMetrics(f);
					} while ((fm.stringWidth(l.word) > l.w - 4 || fm.getAscent() + fm.getDescent() > l.h)
							&& --size > 6);
					g.setFont(f);
					g.setColor(new Color(l.fg, true));
					g.drawString(l.word, x + (l.w - fm.stringWidth(l.word)) / 2,
							y + (l.h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent());
				}
			}
			g.dispose();
			ImageWriter w = ImageIO.getImageWritersByFormatName("png").next();
			ImageWriteParam param = w.getDefaultWriteParam();
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(0f);	// the smallest file
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
				w.setOutput(ios);
				w.write(null, new IIOImage(img, null, null), param);
			}
			w.dispose();
			return out.toByteArray();
		}
	}

	static final class Table {
		final String name;
		final List<String[]> heads = new ArrayList<>();
		final List<Object[]> cells = new ArrayList<>();

		Table(String name) {
			this.name = name;
		}

		Table col(String head, String type, Object... values) {
			heads.add(new String[] { head, type });
			cells.add(values);
			return this;
		}
	}

	/** A scene: layer 0 clips, layer 1 sprites, layers 2 and 3 empty, all non-grid. */
	static final class Scene {
		final Pak pak;
		final int w, h;
		final TreeMap<Integer, Integer> clip = new TreeMap<>();		// chip id -> clip
		final List<Integer> decoClips = new ArrayList<>();			// chips after the ids
		final List<int[]> place0 = new ArrayList<>();				// {id or -1-deco, x, y}
		final TreeMap<Integer, Integer> sprite = new TreeMap<>();	// chip id -> sprite
		final List<int[]> place1 = new ArrayList<>();				// {id, x, y}

		Scene(Pak pak, int w, int h) {
			this.pak = pak;
			this.w = w;
			this.h = h;
		}

		/** Slot id: a place the code reads, drawing nothing. */
		Scene slot(int id, int x, int y, int w, int h) {
			putClip(id, pak.marker(w, h), x, y);
			return this;
		}

		/** Slot id drawn as l. */
		Scene slot(int id, int x, int y, Look l) {
			int[] parts = pak.look(l, 0, 0);
			putClip(id, parts[0], x, y);
			for (int i = 3; i < parts.length; i += 3) {
				addDeco(parts[i], x + parts[i + 1], y + parts[i + 2]);
			}
			return this;
		}

		/** A piece the code does not look up, drawn in call order with the slots. */
		Scene deco(int x, int y, Look l) {
			int[] parts = pak.look(l, 0, 0);
			for (int i = 0; i < parts.length; i += 3) {
				addDeco(parts[i], x + parts[i + 1], y + parts[i + 2]);
			}
			return this;
		}

		/** Sprite chip id, placed at x, y. */
		Scene put(int id, int sp, int x, int y) {
			chip(id, sp);
			place1.add(new int[] { id, x, y });
			return this;
		}

		/** Sprite chip id, not placed: the code takes it from the chip set. */
		Scene chip(int id, int sp) {
			if (sprite.put(id, sp) != null) {
				throw new IllegalStateException("sprite chip " + id + " twice");
			}
			return this;
		}

		private void putClip(int id, int c, int x, int y) {
			if (clip.put(id, c) != null) {
				throw new IllegalStateException("clip chip " + id + " twice");
			}
			place0.add(new int[] { id, x, y });
		}

		private void addDeco(int c, int x, int y) {
			decoClips.add(c);
			place0.add(new int[] { -decoClips.size(), x, y });
		}

		void write(DataOutputStream o) throws IOException {
			o.writeShort(0);	// property block
			o.writeShort(4);	// layers
			// layer 0: clips; the ids first, the pieces after them
			int ids = clip.isEmpty() ? 0 : clip.lastKey() + 1;
			int[] chips = new int[ids + decoClips.size()];
			for (int i = 0; i < ids; i++) {
				chips[i] = clip.containsKey(i) ? clip.get(i) : pak.marker(1, 1);
				if (chips[i] >= 4096) {
					throw new IllegalStateException("a layer names clips below 4096 only");
				}
			}
				for (int i = 0; i < decoClips.size(); i++) {
				chips[ids + i] = decoClips.get(i);
			}
			List<int[]> places = new ArrayList<>();
			for (int[] pl : place0) {
				places.add(new int[] { pl[0] >= 0 ? pl[0] : ids - pl[0] - 1, pl[1], pl[2] });
			}
			layer(o, chips, places);
			// layer 1: sprites; an id the scene does not use gets the filler sprite
			int n = sprite.isEmpty() ? 0 : sprite.lastKey() + 1;
			chips = new int[n];
			for (int i = 0; i < n; i++) {
				chips[i] = sprite.containsKey(i) ? sprite.get(i) : pak.filler();
			}
			layer(o, chips, place1);
			layer(o, new int[0], new ArrayList<>());	// 2: events
			layer(o, new int[0], new ArrayList<>());	// 3: sky
		}

		private void layer(DataOutputStream o, int[] chips, List<int[]> places) throws IOException {
			o.writeByte(0x80);	// not a grid
			o.writeShort(chips.length);
			for (int c : chips) {
				o.writeShort(c);
			}
			o.writeShort(w);	// cell width and height, one row, one column: the scene's size
			o.writeShort(h);
			o.writeShort(1);
			o.writeShort(1);
			o.writeShort(places.size());
			for (int[] pl : places) {
				if (pl[0] < 0 || pl[0] >= 255 || pl[0] >= chips.length || pl[1] < 0 || pl[2] < 0) {
					throw new IllegalStateException("bad placement " + Arrays.toString(pl));
				}
				o.writeByte(pl[0]);
				o.writeShort(pl[1]);
				o.writeShort(pl[2]);
			}
		}
	}

	/** One data file being built: its tables, files, clips, frames, actions, sprites, scenes. */
	static final class Pak {
		static final int SHEET = 1024;

		final String name;
		final List<Table> tables = new ArrayList<>();
		final List<Img> files = new ArrayList<>();
		final List<int[]> clips = new ArrayList<>();
		final Map<String, Integer> clipIds = new HashMap<>();
		final List<int[]> frames = new ArrayList<>();
		final Map<String, Integer> frameIds = new HashMap<>();
		final List<int[]> actions = new ArrayList<>();
		final Map<String, Integer> actionIds = new HashMap<>();
		final List<int[]> sprites = new ArrayList<>();
		final Map<String, Integer> spriteIds = new HashMap<>();
		final List<Integer> reserved = new ArrayList<>();
		final List<Scene> scenes = new ArrayList<>();
		final Map<Integer, Integer> swatches = new HashMap<>();
		final Map<String, Integer> pieces = new HashMap<>();
		Img sheet;
		int sheetFile, sheetX, sheetY, rowH;
		int filler = -1;

		Pak(String name) {
			this.name = name;
		}

		Table table(String name) {
			Table t = new Table(name);
			tables.add(t);
			return t;
		}

		Scene scene(int w, int h) {
			Scene s = new Scene(this, w, h);
			scenes.add(s);
			return s;
		}

		// ---- files and clips ----

		int clip(int file, int x, int y, int w, int h) {
			if (file >= 240 || x >= 4096 || y >= 4096 || w >= 2048 || h >= 2048) {
				throw new IllegalStateException("clip out of range: file " + file);
			}
			return clipOf(file << 24 | x << 12 | y, w << 11 | h);
		}

		/** A clip of the given size with no image (type 0xFF): a place, drawn as nothing. */
		int marker(int w, int h) {
			return clipOf(0xFF << 24, w << 11 | h);
		}

		private int clipOf(int p0, int p1) {
			String k = p0 + " " + p1;
			Integer id = clipIds.get(k);
			if (id == null) {
				id = clips.size();
				clips.add(new int[] { p0, p1 });
				clipIds.put(k, id);
			}
			return id;
		}

		/** The clips that draw l at x, y, as {clip, x, y}...: a solid swatch, a piece of a sheet,
		 * or a swatch with the word's piece in its middle when l is large. */
		int[] look(Look l, int x, int y) {
			if (l.word == null) {
				return new int[] { swatch(l.bg, l.w, l.h), x, y };
			}
			if (l.w <= 480 && l.h <= 160) {
				return new int[] { piece(l), x, y };
			}
			Look word = new Look(Math.min(l.w, 440), Math.min(l.h, 80), l.bg, l.word).fg(l.fg)
					.font(l.font);
			return new int[] { swatch(l.bg, l.w, l.h), x, y, piece(word),
					x + (l.w - word.w) / 2, y + (l.h - word.h) / 2 };
		}

		/** l as a file of its own (the game icons and the heads are read as whole files). */
		int[] soloLook(Look l, int x, int y) {
			return new int[] { clip(solo(l), 0, 0, l.w, l.h), x, y };
		}

		/** A file holding l alone; its index. */
		int solo(Look l) {
			Img img = new Img(l.bg);
			img.w = l.w;
			img.h = l.h;
			img.at.add(new int[] { 0, 0 });
			img.pieces.add(l);
			files.add(img);
			return files.size() - 1;
		}

		private int swatch(int bg, int w, int h) {
			Integer f = swatches.get(bg);
			if (f == null) {
				f = files.size();
				files.add(new Img(bg));
				swatches.put(bg, f);
			}
			Img img = files.get(f);
			img.w = Math.max(img.w, w);
			img.h = Math.max(img.h, h);
			return clip(f, 0, 0, w, h);
		}

		private int piece(Look l) {
			Integer c = pieces.get(l.key());
			if (c != null) {
				return c;
			}
			if (sheet != null && sheetX + l.w > SHEET) {
				sheetX = 0;
				sheetY += rowH;
				rowH = 0;
			}
			if (sheet == null || sheetY + l.h > SHEET) {
				sheet = new Img(0xFF000000);
				sheet.w = SHEET;
				sheetFile = files.size();
				files.add(sheet);
				sheetX = sheetY = rowH = 0;
			}
			sheet.at.add(new int[] { sheetX, sheetY });
			sheet.pieces.add(l);
			sheet.h = Math.max(sheet.h, sheetY + l.h);
			c = clip(sheetFile, sheetX, sheetY, l.w, l.h);
			sheetX += l.w;
			rowH = Math.max(rowH, l.h);
			pieces.put(l.key(), c);
			return c;
		}

		// ---- frames, actions, sprites ----

		/** Joins {clip, x, y} lists in drawing order. */
		int[] join(int[]... parts) {
			int n = 0;
			for (int[] part : parts) {
				n += part.length;
			}
			int[] all = new int[n];
			n = 0;
			for (int[] part : parts) {
				System.arraycopy(part, 0, all, n, part.length);
				n += part.length;
			}
			return all;
		}

		int frame(int[] parts) {
			String k = Arrays.toString(parts);
			Integer id = frameIds.get(k);
			if (id == null) {
				id = uniqueFrame(parts);
				frameIds.put(k, id);
			}
			return id;
		}

		/** A frame no other action shares (Slider moves the clips of its frames). */
		int uniqueFrame(int[] parts) {
			frames.add(parts);
			return frames.size() - 1;
		}

		int action(int frame) {
			return action(new int[] { frame }, 1);
		}

		/** An action showing frames in turn, each for time paints. */
		int action(int[] frameIds, int time) {
			String k = Arrays.toString(frameIds) + " " + time;
			Integer id = actionIds.get(k);
			if (id == null) {
				id = actions.size();
				int[] a = new int[frameIds.length + 1];
				a[0] = time;
				System.arraycopy(frameIds, 0, a, 1, frameIds.length);
				actions.add(a);
				actionIds.put(k, id);
			}
			return id;
		}

		int uniqueAction(int frame) {
			actions.add(new int[] { 1, frame });
			return actions.size() - 1;
		}

		void reserve(int index) {
			reserved.add(index);
		}

		/** A sprite with the given actions, the same one again for the same key. */
		int sprite(String key, int[] actionIds) {
			Integer id = key == null ? null : spriteIds.get(key);
			if (id != null) {
				return id;
			}
			int i = 0;
			while (i < sprites.size() && (sprites.get(i) != null || reserved.contains(i))) {
				i++;
			}
			while (reserved.contains(i)) {
				i++;
			}
			setSprite(i, actionIds);
			if (key != null) {
				spriteIds.put(key, i);
			}
			return i;
		}

		void setSprite(int index, int[] actionIds) {
			while (sprites.size() <= index) {
				sprites.add(null);
			}
			sprites.set(index, actionIds);
		}

		/** A sprite that draws nothing, for chip ids a scene does not use. */
		int filler() {
			if (filler < 0) {
				int[] a = new int[12];
				Arrays.fill(a, action(frame(new int[] { marker(1, 1), 0, 0 })));
				filler = sprite("filler", a);
			}
			return filler;
		}

		/** Makes sure sprites 0..n-1 exist. */
		void fillSprites(int n) {
			if (n > sprites.size() || sprites.contains(null)) {
				filler();
			}
			for (int i = 0; i < Math.max(n, sprites.size()); i++) {
				if (i >= sprites.size() || sprites.get(i) == null) {
					setSprite(i, sprites.get(filler));
				}
			}
		}

		// ---- the file ----

		byte[] bytes() throws IOException {
			fillSprites(0);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(body);
			// Scenes first into a buffer: they may still add clips and the filler sprite.
			ByteArrayOutputStream sceneBytes = new ByteArrayOutputStream();
			DataOutputStream so = new DataOutputStream(sceneBytes);
			for (Scene s : scenes) {
				s.write(so);
			}
			fillSprites(0);
			o.writeShort(0);		// property block
			o.writeByte(3);			// editor 3.5
			o.writeByte(5);
			o.writeUTF(name);
			o.writeByte(20);		// frames a second
			o.writeByte(8);			// sections
			// 0 tables
			o.writeShort(tables.size());
			for (Table t : tables) {
				o.writeShort(0);
				o.writeUTF(t.name);
				o.writeShort(t.heads.size());
				int rows = t.cells.isEmpty() ? 0 : t.cells.get(0).length;
				o.writeShort(rows);
				for (int c = 0; c < t.heads.size(); c++) {
					o.writeUTF(t.heads.get(c)[0]);
					o.writeUTF(t.heads.get(c)[1]);
					for (Object v : t.cells.get(c)) {
						if (v instanceof String) {
							o.writeUTF((String) v);
						} else {
							o.writeInt((Integer) v);
						}
					}
				}
			}
			// 1 files
			o.writeShort(files.size());
			for (Img f : files) {
				byte[] png = f.png();
				o.writeShort(0);
				if (png.length < 65535) {
					o.writeShort(png.length);
				} else {
					o.writeShort(65535);
					o.writeInt(png.length);
				}
				o.write(png);
			}
			// 2 clips
			o.writeShort(clips.size());
			for (int[] c : clips) {
				o.writeShort(0);
				o.writeInt(c[0]);
				o.writeInt(c[1]);
			}
			// 3 frames: packed (x+1024)<<21 | (y+1024)<<10 | clip, or -1 and three shorts
			o.writeShort(frames.size());
			for (int[] f : frames) {
				o.writeShort(0);
				o.writeShort(f.length / 3);
				for (int i = 0; i < f.length; i += 3) {
					int c = f[i], x = f[i + 1], y = f[i + 2];
					if (c < 1024 && x >= -1024 && x < 1024 && y >= -1024 && y < 1024) {
						o.writeInt((x + 1024) << 21 | (y + 1024) << 10 | c);
					} else {
						o.writeInt(-1);
						o.writeShort(x);
						o.writeShort(y);
						o.writeShort(c);
					}
				}
			}
			// 4 actions: time<<10 | frame, or -1, time, frame
			o.writeShort(actions.size());
			for (int[] a : actions) {
				o.writeShort(0);
				o.writeShort(a.length - 1);
				for (int i = 1; i < a.length; i++) {
					if (a[i] < 1024) {
						o.writeShort(a[0] << 10 | a[i]);
					} else {
						o.writeShort(-1);
						o.writeByte(a[0]);
						o.writeShort(a[i]);
					}
				}
			}
			// 5 sprites
			o.writeShort(sprites.size());
			for (int[] s : sprites) {
				o.writeShort(0);
				o.writeShort(s.length);
				for (int a : s) {
					o.writeShort(a);
				}
			}
			// 6 scenes
			o.writeShort(scenes.size());
			o.write(sceneBytes.toByteArray());
			// 7 paths
			o.writeShort(0);
			o.flush();
			ByteArrayOutputStream all = new ByteArrayOutputStream();
			DataOutputStream head = new DataOutputStream(all);
			head.writeInt(body.size() + 2);
			head.writeByte(3);
			head.writeByte(5);
			head.write(body.toByteArray());
			head.flush();
			return all.toByteArray();
		}
	}
}
