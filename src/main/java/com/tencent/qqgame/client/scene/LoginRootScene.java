/*
 * Hosts the login flow in a dialog: a main panel slides into place under a status bar and holds
 * one child at a time, either the login form, the progress view or the verify-code view.
 * setStateMSF swaps that child and records stateScene, which also decides where execute forwards
 * commands. handle advances the slide animation one step per frame while showState is not
 * SHOW_NORMAL. The status bar's exit button or the back key starts SHOW_UP, which slides the panel
 * off, disposes the dialog and logs the player out through the main hall.
 */
package com.tencent.qqgame.client.scene;

import android.view.KeyEvent;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.util.Logger;

public class LoginRootScene extends StudioDialog {

	// state scene
	public static final int STATE_LOGIN = 0;
	public static final int STATE_LOGIN_PROCESS = 1;
	public static final int STATE_VERIFY = 2;
	public static final int STATE_VERIFY_PROCESS = 3;
	private static final String TAG = LoginRootScene.class.getSimpleName();

	// animation mode
	public static final int SHOW_DOWN = 1;
	public static final int SHOW_OVER = 2;
	public static final int SHOW_BACK = 3;
	public static final int SHOW_FIX = 4;
	public static final int SHOW_NORMAL = 5;
	public static final int SHOW_DOWN_BACK = 6;
	public static final int SHOW_UP = 7;

	/**
	 * Resting position of mainPanel, taken from the main hall layout; every animation phase
	 * measures against its y.
	 */
	private Base showRect;
	/**
	 * Current animation phase, one of the SHOW_ constants; at SHOW_NORMAL the panel is at rest and
	 * handle stops moving it.
	 */
	private int showState;
	/**
	 * Pixels mainPanel moves per frame; phases other than SHOW_DOWN and SHOW_UP inherit whatever
	 * value the previous phase left.
	 */
	private int showSpeed;
	public MainHallScene mainHall;

	/**
	 * Which child is in mainPanel, one of the STATE_ constants; execute routes on it.
	 */
	protected int stateScene;

	// initial speed of sliding down animation
	private final int showInitSpeed = 50;
	// up animation speed factor
	private final int addV = 10;
	// up animation count factor
	private final int addF = 2;
	// overflow distance during sliding down animation
	private final int overDistance = 15;
	// fixed distance in sliding down animation
	private final int fixDistance = 5;

	/**
	 * Frame counter for stepping showSpeed, shared by all phases and not reset when the phase
	 * changes, so a new phase may step its speed sooner than its own period.
	 */
	private int fCount;
	private Component mainPanel;
	protected LoginGameScene loginGame;
	protected LoginProcessScene loginProcess;

	protected MSFVerifyCodeScene msfVerifyScene;
	private StudioWindow statusBar;

	public LoginRootScene(Project mainPj, MainHallScene mainHall, int state) {
		super(mainPj);
		System.out.println("-----LoginRootScene create----scene:" + state);
		setCanHandleMessageAsPop(true);
		this.mainHall = mainHall;
		initScene(state);
	}

	/**
	 * Rebuilds mainPanel so that its bottom edge sits at the status bar height: with a status bar
	 * 40 high and a show rect 300 high it starts at y = -260, and SHOW_DOWN slides it to
	 * showRect.y. Only STATE_LOGIN fills the panel here; other states leave it empty until
	 * setStateMSF appends a child.
	 */
	private void initScene(int state) {
		stateScene = state;
		if (mainPanel != null) {
			mainPanel.hideNotify();
			mainPanel.removeAll();
			mainPanel = null;
		}
		mainPanel = new Component();
		Base showRect = mainHall.getBaseInLayout(0, 1);
		int statusBarY = mainHall.getBaseInLayout(0, 6).height;
		setShowRect(showRect);
		setShowState(SHOW_DOWN);
		mainPanel.setPosition(showRect.x, statusBarY - showRect.height);

		switch (state) {
		case STATE_LOGIN:
			if (loginGame != null) {
				loginGame = null;
			}
			createLoginScene();
			mainPanel.append(loginGame);
		case STATE_LOGIN_PROCESS:
		default:
			break;
		}

		append(mainPanel);
		createStatusBar();
		append(statusBar);
	}

	/**
	 * Advances the current phase by one frame and returns true while a phase is running, false for
	 * SHOW_NORMAL. SHOW_OVER and SHOW_DOWN_BACK start only through setShowState; SHOW_BACK and
	 * SHOW_FIX follow from the phase before them.
	 */
	private boolean mainPanelmove() {
		switch (showState) {
		case SHOW_DOWN:
			// Speed grows by addV every addF frames: from 50 the panel moves 50, 60, 60, 70, 70
			// pixels on successive frames until it passes showRect.y and is snapped back onto it.
			fCount++;
			if (fCount == addF) {
				fCount = 0;
				showSpeed += addV;
			}
			mainPanel.y += showSpeed;
			if (mainPanel.y > showRect.y) {
				showState = SHOW_NORMAL;
				mainPanel.y = showRect.y;
			}
			return true;

		case SHOW_OVER:
			fCount++;
			if (fCount == addF) {
				fCount = 0;
				showSpeed -= addV;
			}

			// Decelerating overshoot: the panel keeps moving down until its speed drops below 1 or
			// it is more than overDistance below rest, then turns back.
			if (showSpeed < 1 || mainPanel.y > showRect.y + overDistance) {
				showState = SHOW_BACK;
			} else {
				mainPanel.y += showSpeed;
			}
			return true;

		case SHOW_BACK:
			fCount++;
			if (fCount == addF * 2) {
				fCount = 0;
				showSpeed += addV;
			}

			// Moves up, speeding up every addF * 2 frames, until it is more than fixDistance above
			// rest, then settles in SHOW_FIX.
			if (mainPanel.y < showRect.y - fixDistance) {
				showState = SHOW_FIX;
			} else {
				mainPanel.y -= showSpeed;
			}
			return true;

		case SHOW_FIX:
			fCount++;
			if (fCount == addF * 2) {
				fCount = 0;
				showSpeed += addV;
			}

			// Final settle: moves down until it passes rest and is snapped onto showRect.y.
			if (mainPanel.y > showRect.y) {
				showState = SHOW_NORMAL;
				mainPanel.y = showRect.y;
			} else {
				mainPanel.y += showSpeed;
			}
			return true;

		case SHOW_DOWN_BACK:
			fCount++;
			if (fCount == addF) {
				fCount = 0;
				showSpeed -= addV;
			}

			// Like SHOW_OVER, but at the turn the speed is reset to showInitSpeed and the panel
			// leaves upward instead of settling.
			if (showSpeed < 1 || mainPanel.y > showRect.y + overDistance) {
				showState = SHOW_UP;
				showSpeed = showInitSpeed;
			} else {
				mainPanel.y += showSpeed;
			}
			return true;

		case SHOW_UP:
			// Accelerates by addV every frame; once the panel's bottom edge is above showRect.y
			// the dialog is disposed, its children are dropped and the hall login listener on
			// loginGame's MSF manager is set to null.
			showSpeed += addV;
			if (mainPanel.y + mainPanel.height < showRect.y) {
				dispose();
				removeAll();
				if (loginGame != null) {
					loginGame.getMSFManager().setHallLoginListener(null);
					loginGame = null;
				}
				if (loginProcess != null) {
					loginProcess = null;
				}
				if (statusBar != null) {
					statusBar = null;
				}
			} else {
				mainPanel.y -= showSpeed;
			}
			return true;

		case SHOW_NORMAL:
		default:
			break;
		}

		return false;
	}

	/**
	 * Passes theMSFErrorGame to the game box scene's checkLoginAndStartGame; when that returns
	 * false it tries again with theLastNoStartGame and ignores the second result.
	 */
	public void checkStartGame() {
		Game theMSFErrorGame = QQGameSystem.getQQGameInstance()
				.getRootScene().getGameBoxScene().theMSFErrorGame;
		boolean result = QQGameSystem.getQQGameInstance()
				.getRootScene().getGameBoxScene()
				.checkLoginAndStartGame(theMSFErrorGame);
		if (!result) {
			theMSFErrorGame = QQGameSystem.getQQGameInstance()
					.getRootScene().getGameBoxScene().theLastNoStartGame;
			QQGameSystem.getQQGameInstance()
					.getRootScene().getGameBoxScene().checkLoginAndStartGame(theMSFErrorGame);
		}
	}

	public void createLoginProcess() {
		loginProcess = new LoginProcessScene(project, this);
		loginProcess.setPosition(0, 0);
	}

	public void createLoginScene() {
		loginGame = new LoginGameScene(project);
		loginGame.setPosition(0, 0);
		loginGame.setLoginSceneRoot(this);
	}

	/**
	 * Bounds come from layout entry (0, 6), the same entry whose height initScene uses for the
	 * panel's starting bottom edge; itemAction handles this bar's scene id 4.
	 */
	public void createStatusBar() {
		// scene 4 is the status bar
		statusBar = new StudioDialog(project, 4);
		Base theBase = mainHall.getBaseInLayout(0, 6);
		statusBar.setBound(theBase);
		statusBar.setActionListener(this);
	}

	@Override
	public boolean execute(int command, Object p) {
		Logger.debug("Benson", "--LoginRootScene execute--, cmd = " + command+"stateScene = "+stateScene);
		boolean ret = false;
		switch (stateScene) {
		case STATE_LOGIN:
			ret = loginGame.execute(command, p);
			break;
		case STATE_LOGIN_PROCESS:
			ret = loginGame.execute(command, p);
			break;

		case STATE_VERIFY:
			break;
		case STATE_VERIFY_PROCESS:
			ret = loginGame.execute(command, p);
			break;
		default:
			break;
		}

		return ret;
	}

	/**
	 * These read the layout entry on each call rather than showRect, so they follow the hall
	 * layout even if setShowRect was given another rect.
	 */
	public int getMainPanelX() {
		return mainHall.getBaseInLayout(0, 1).x;
	}

	public int getMainPanelY() {
		return mainHall.getBaseInLayout(0, 1).y;
	}

	public Base getShowRect() {
		return showRect;
	}

	@Override
	public void handle() {
		super.handle();
		if (showState != SHOW_NORMAL) {
			mainPanelmove();
			addToFreshRect(0, 0, width, height);
		}
	}

	@Override
	public void hideNotify() {
		super.hideNotify();
		System.out.println("-----LoginRootScene hideNotify----scene:" + scene);
	}

	/**
	 * Skips any running animation by placing the panel at rest at once.
	 */
	public void initStartPos() {
		showState = SHOW_NORMAL;
		mainPanel.y = showRect.y;
	}

	@Override
	public boolean itemAction(Object item, Component c) {
		if (super.itemAction(item, c)) {
			return true;
		}

		Logger.debug("Benson", "LoginRootScene itemAction !!");
		if (c != null) {
			Logger.debug("Benson", "<<Container : " + c.getClass() + ">>");
		}
		Logger.debug("Benson", "<< item:" + item.getClass() + ">>");
		if (c instanceof StudioWindow) {
			StudioWindow pa = (StudioWindow) c;
			if (pa.getScene() != null) {
				int parentID = ((StudioWindow) c).getScene().id;
				if (item instanceof Sprite) {
					Sprite s = (Sprite) item;
					Logger.debug("Benson", "LoginRootScene itemAction scene id = "
							+ parentID + " sprite id = "
							+ s.id);
					switch (parentID) {
					// status bar scene
					case 4:
						switch (s.id) {
						// exit button
						case 3:
							// Starts the slide-up and logout only from rest, and clears the game
							// box's pending-game fields so a later checkStartGame passes null.
							if (showState == SHOW_NORMAL) {
								showSpeed = showInitSpeed;
								showState = SHOW_UP;
								mainHall.logoutPlayerInfo();
								QQGameSystem.getQQGameInstance().getRootScene()
										.getGameBoxScene().theMSFErrorGame =null;
								QQGameSystem.getQQGameInstance().getRootScene()
								.getGameBoxScene().theLastStartGameID = -1;
								QQGameSystem.getQQGameInstance().getRootScene()
										.getGameBoxScene().theLastNoStartGame = null;
							}
							return true;
						default:
							break;
						}
						break;
					default:
						break;
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode)) {
			return true;
		}
		Logger.debug("Benson", "--LoginRootScene-- KEYCODE_BACK = ");
		// back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showState == SHOW_NORMAL) {
				showSpeed = showInitSpeed;
				showState = SHOW_UP;
				mainHall.logoutPlayerInfo();
			}
			return true;
		}
		return false;
	}

	public void setShowRect(Base rect) {
		showRect = rect;
	}

	/**
	 * Only SHOW_DOWN and SHOW_UP restart speed at showInitSpeed; the other phases keep the current
	 * speed and continue from it.
	 */
	public void setShowState(int showState) {
		this.showState = showState;

		switch (showState) {
		case SHOW_DOWN:
		case SHOW_UP:
			this.showSpeed = showInitSpeed;
			break;
		case SHOW_DOWN_BACK:
		case SHOW_OVER:
		case SHOW_BACK:
			break;
		case SHOW_FIX:
		case SHOW_NORMAL:
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the outgoing views, empties mainPanel, notifies and appends the incoming child, then
	 * repaints the panel's area. Returning to STATE_LOGIN drops the progress and verify views so
	 * they are rebuilt later; STATE_LOGIN_PROCESS keeps the verify view and calls initOutTime on
	 * the progress view.
	 */
	public void setStateMSF(int state) {
		Logger.debug("Benson", "----- loginRootScene ---setState state--:" + state);
		Logger.debug("Benson", "----- loginRootScene ---setState stateScene--:" + stateScene);
		stateScene = state;
		switch (stateScene) {
		case STATE_LOGIN:
			if (loginGame == null) {
				createLoginScene();
			}
			if (loginProcess != null) {
				loginProcess.hideNotify();
				loginProcess = null;
			}
			if (msfVerifyScene != null) {
				msfVerifyScene.hideNotify();
				msfVerifyScene = null;
			}
			mainPanel.removeAll();
			loginGame.showNotify();
			mainPanel.append(loginGame);
			break;
		case STATE_LOGIN_PROCESS:
			if (loginGame == null) {
				createLoginScene();
			} else {
				loginGame.hideNotify();
			}
			if (loginProcess == null) {
				createLoginProcess();
			}
			loginProcess.initOutTime();
			if (msfVerifyScene != null) {
			    msfVerifyScene.hideNotify();
			}
			mainPanel.removeAll();
			loginProcess.showNotify();
			mainPanel.append(loginProcess);
			break;
		// The verify view is shown only when setToMSFVerify has built it, and its text field is
		// cleared each time.
		case STATE_VERIFY:
			Logger.debug("Benson", "----- loginRootScene ---setState msfVerifyScene--:" + msfVerifyScene);
			Logger.debug("Benson", "----- loginRootScene ---setState (msfVerifyScene == null)--:" + (msfVerifyScene == null));
			if (msfVerifyScene != null) {
				if (loginGame == null) {
					createLoginScene();
				} else {
					loginGame.hideNotify();
				}
				if(loginProcess!=null)
					loginProcess.hideNotify();
				mainPanel.removeAll();
				msfVerifyScene.showNotify();
				msfVerifyScene.textEdit.setText("");
				mainPanel.append(msfVerifyScene);
			}
			msfVerifyScene.textEdit.show();
			break;
		// Appends loginProcess again, so a progress view must already exist; setToMSFVerifyProcess
		// creates one first.
		case STATE_VERIFY_PROCESS:
			if (msfVerifyScene != null) {
				if (loginGame != null) {
					loginGame.hideNotify();
				}
				if (msfVerifyScene != null) {
					msfVerifyScene.hideNotify();
				}
				mainPanel.removeAll();
				loginProcess.initOutTime();
				mainPanel.append(loginProcess);
			}
			break;
		default:
			break;

		}
		addToFreshRect(mainPanel.x, mainPanel.y, mainPanel.width, mainPanel.height);
	}

	/**
	 * The progress view is created before setQQNum because setStateMSF would only create it
	 * afterwards.
	 */
	public void setToLoginProcess(String qqNum) {
		if(loginProcess == null)
		createLoginProcess();
		loginProcess.setQQNum(qqNum);
		setStateMSF(STATE_LOGIN_PROCESS);
	}

	/**
	 * An existing verify view is reused by handing it the new image buffer instead of building
	 * another.
	 */
	public void setToMSFVerify(byte[] imgBuf, Component c) {
		Logger.debug("Benson", "----- loginRootScene ---msfVerifyScene == null----:" + (msfVerifyScene == null));
		if (msfVerifyScene == null) {
			msfVerifyScene = new MSFVerifyCodeScene(project, imgBuf, this, c);
			msfVerifyScene.setPosition(0, 0);
		} else {
			msfVerifyScene.updateMSFVerifyCode(imgBuf, c);
		}
		setStateMSF(STATE_VERIFY);
	}

	public void setToMSFVerifyProcess(MSFVerifyCodeScene scene) {
		if (loginProcess == null) {
			createLoginProcess();
		}
		setStateMSF(STATE_VERIFY_PROCESS);
	}
}
