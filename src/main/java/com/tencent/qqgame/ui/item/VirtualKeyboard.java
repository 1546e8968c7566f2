/*
 * An on-screen keyboard window that slides up from the bottom of the screen and edits the string
 * held by a TextItem. The constructor loads the key layout from a pak project and picks font sizes
 * from the screen size, and initButtons loads one scene per orientation and input method, then
 * lays a character label over each key sprite. show() adds the window as a pop component and
 * starts the opening slide, and handle() moves it a fixed step each frame. Touch handlers
 * highlight the key under the finger, and on release they pass that key's string to sendMessage,
 * which edits the text, switches layouts or closes. The state moves from HIDE to OPENNING, NORMAL,
 * CLOSING and back to HIDE; only NORMAL turns touch input on, and reaching HIDE removes the window
 * and fires onVirtualKeyboardClosed.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.util.Logger;

public class VirtualKeyboard extends StudioWindow {

    public static final byte INPUT_METHOD_SMALL_LETTER = 0;// 小写字母
    public static final byte INPUT_METHOD_CAPITAL_LETTER  = 1; // 大写字母
    public static final byte INPUT_METHOD_SYMBOL = 2; // 符号
    public static final byte INPUT_METHOD_NUMBER = 3; // 数字

    /**
     * One key array per input method; entry i belongs to sprite i in layout 1 of the loaded scene.
     * Single characters are typed, while multi-letter names such as BACKSPACE or NL_SWITCH are
     * commands handled in sendMessage.
     */
    private static final String[][] layoutArray;
    private static final String TAG = VirtualKeyboard.class.getSimpleName();
    /**
     * Index of the key sprite currently pressed; -1 before any touch.
     */
    private int focusIndex;

    /**
     * Defaults that setScreenSize adjusts; screenHeight is the bottom edge the keyboard slides
     * from, and it rests at screenHeight - height when open.
     */
    private int screenWidth = 480;

    private int screenHeight = 800;

    /**
     * 1 selects scenes 0 to 2 and 0 selects scenes 3 to 5 in initButtons; any other value loads no
     * scene.
     */
    private int orientation = 0;

    private int preFocusIndex;

    private Component moveBound;

    private OnStateListener stateListener;

    private StringItem text;

    /**
     * How far above its key the enlarged tip label is drawn.
     */
    private int tipOffsetY;

    private boolean showTip;

    private boolean enable;
    private boolean needShadowSet;

    private int inputMethod;
    private int keyFontSize;
    private int tipFontSize;

    private TextItem textItem;

    private static final byte STATE_NORMAL = 0;
    private static final byte STATE_OPENNING = 1;
    private static final byte STATE_CLOSING = 2;
    private static final byte STATE_HIDE = 3;

    /**
     * Int slot on each key sprite that stores its index into layoutArray; touchEventUp reads it
     * back to find the key string.
     */
    private static final byte KEY_MESSAGE_INDEX = 1;
    private int state;
    /**
     * Pixels moved per handle() frame while opening or closing.
     */
    private static final int SLIDE_SPEED = 80;

    static {
        layoutArray = new String[4][];
        layoutArray[INPUT_METHOD_SMALL_LETTER] = new String[] { "q", "w", "e",
                "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h",
                "j", "k", "l", "SC_SWITCH", "z", "x", "c", "v", "b", "n", "m",
                "BACKSPACE", "CLOSE", "!", "@", "#", "$", "%", "^", "&",
                "NL_SWITCH" };
        layoutArray[INPUT_METHOD_CAPITAL_LETTER] = new String[] { "Q", "W", "E",
                "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H",
                "J", "K", "L", "SC_SWITCH", "Z", "X", "C", "V", "B", "N", "M",
                "BACKSPACE", "CLOSE", "!", "@", "#", "$", "%", "^", "&",
                "NL_SWITCH" };
        layoutArray[INPUT_METHOD_SYMBOL] = new String[] { "1", "2", "3", "4",
                "5", "6", "7", "8", "9", "0", "*", "(", ")", "[", "]", "{", "}",
                "<", ">", "/", "\\", "·", "~", "-", "_", "=", "+", "|",
                "BACKSPACE", "CLOSE", ",", ".", ";", ":", "'", "\"", "?",
                "NL_SWITCH" };
        layoutArray[INPUT_METHOD_NUMBER] = new String[] { "1", "2", "3", "4",
                "5", "6", "7", "8", "9", "CLOSE", "0", "BACKSPACE" };
    }

    public VirtualKeyboard(TextItem textItem, int inputMethod) {
        loadPakProject("/CommKeyboard.pak");
        setScreenSize();
        slop = 0;
        focusIndex = -1;
        this.textItem = textItem;
        state = STATE_HIDE;
        enable = true;
        setCmdSize(-1,-1);
        // Starts just below the visible bottom so that the opening slide brings it into view.
        setPosition(0, screenHeight);
        text = new StringItem();
        
        // Font and tip sizes come from the first matching screen bound; for example, 480x800 fails
        // the 240x320 and 320x480 tests and matches the third branch, giving 37, 45 and 60, while
        // 800x480 falls through to the fourth.
        if((screenWidth<= 240 && screenHeight <=320) || (screenWidth <=320 && screenHeight <=240)) {
            keyFontSize = 20;
            tipFontSize = 25;
            tipOffsetY = 40;
        }else if((screenWidth<= 320 && screenHeight <=480) || (screenWidth <=480 && screenHeight <=320)) {
            keyFontSize = 25;
            tipFontSize = 30;
            tipOffsetY = 53;
        }else if((screenWidth<= 480 && screenHeight <=800) || (screenWidth <=480 && screenHeight <=854)) {
            keyFontSize = 37;
            tipFontSize = 45;
            tipOffsetY = 60;
        }else if((screenWidth<= 800 && screenHeight <=480) || (screenWidth <=854 && screenHeight <=480)) {
            keyFontSize = 37;
            tipFontSize = 45;
            tipOffsetY = 60;
        }else if((screenWidth<= 600 && screenHeight <=1024) || (screenWidth <=1024 && screenHeight <=600)) {
            keyFontSize = 37;
            tipFontSize = 45;
            tipOffsetY = 80;
        }else {
            keyFontSize = 37;
            tipFontSize = 45;
            tipOffsetY = 60;
        }
        
        // Runs after the font sizes are set because the key labels are built with keyFontSize.
        initButtons(inputMethod);
    }

    /**
     * Called when the state reaches HIDE, so the window stops being drawn and receiving input as a
     * pop component.
     */
    private void dispose() {
        System.out.println("VirtualKeyboard dispose=--------");
        SystemManager.getInstance().removePopComponent(this);
    }

    private void initButtons(int inputMethod) {
        this.inputMethod = inputMethod;        
        // Clears labels appended for an earlier layout so that switching methods does not stack
        // old characters over new keys.
        removeAll();
        if (orientation == 1) {

            switch (inputMethod) {
            case INPUT_METHOD_SMALL_LETTER:
                loadMapScene(0);
                // Sprites 19 and 37 give the shift key different art for lowercase and uppercase.
                // The letter arrays hold 37 entries, so sprite 37 is never labeled or hit-tested.
                getBaseInLayout(1, 19).visible = true;
                getBaseInLayout(1, 37).visible = false;
                break;
            case INPUT_METHOD_CAPITAL_LETTER:
                loadMapScene(0);
                getBaseInLayout(1, 19).visible = false;
                getBaseInLayout(1, 37).visible = true;
                break;
            case INPUT_METHOD_SYMBOL:
                loadMapScene(1);
                break;
            case INPUT_METHOD_NUMBER:
                loadMapScene(2);
                break;
            default:
                Log.e("inputMethod error!",Integer.toString(inputMethod));
                break;
            }
        } else if (orientation == 0) {
            switch (inputMethod) {
            case INPUT_METHOD_SMALL_LETTER:
                loadMapScene(3);
                getBaseInLayout(1, 19).visible = true;
                getBaseInLayout(1, 37).visible = false;
                break;
            case INPUT_METHOD_CAPITAL_LETTER:
                loadMapScene(3);
                getBaseInLayout(1, 19).visible = false;
                getBaseInLayout(1, 37).visible = true;
                break;
            case INPUT_METHOD_SYMBOL:
                loadMapScene(4);
                break;
            case INPUT_METHOD_NUMBER:
                loadMapScene(5);
                break;
            default:
                Log.e("inputMethod error!",Integer.toString(inputMethod));
                break;
            }
        }

        // Each key sprite gets its array index and, for character keys, a label centered on it; a
        // 60-wide key at x=10 with a 20-wide label puts the label at x=30.
        int len = layoutArray[inputMethod].length;
        for (int i = 0; i < len; i++) {
            String key = layoutArray[inputMethod][i];
            Sprite base = ((Sprite) getBaseInLayout(1, i));
            base.setIntValue(KEY_MESSAGE_INDEX, i);

            // matches(".") is true only for one-character keys, so command keys show just their
            // sprite art.
            if (key.matches(".")) {
                StringItem item = new StringItem(key, keyFontSize);
                item.isArtString = true;
                item.frontColor = 0xff646464;
                item.artStringBackColor = 0xffffffff;
                item.setPosition(base.x
                        + ((base.width - item.width) / 2), base.y
                        + ((base.height - item.height) / 2));
                this.append(item);
            }
        }
    }

    private void sendMessage(String key) {
        Logger.debug(TAG, "sendMessage: "+key);
        // This local copy of the edited string shadows the tip label field of the same name.
        String text = textItem.getString(); 
        // BACKSPACE on an empty string leaves it unchanged.
        if (key.equals("BACKSPACE")) {
            if (text.length() != 0) {
                text = text.substring(0, text.length() - 1);
                textItem.setString(text);
            }
        } else if (key.equals("SC_SWITCH")) {
            // Toggles the case only from a letter layout; in the symbol or number layout the key
            // does nothing.
            if (inputMethod == INPUT_METHOD_SMALL_LETTER) {
                initButtons(INPUT_METHOD_CAPITAL_LETTER);
            } else if (inputMethod == INPUT_METHOD_CAPITAL_LETTER) {
                initButtons(INPUT_METHOD_SMALL_LETTER);
            }
        } else if (key.equals("NL_SWITCH")) {
            // From the symbol or number layout this goes to lowercase letters, and from either
            // letter layout it goes to symbols.
            if (inputMethod != INPUT_METHOD_CAPITAL_LETTER
                    && inputMethod != INPUT_METHOD_SMALL_LETTER) {
                initButtons(INPUT_METHOD_SMALL_LETTER);
            } else {
                initButtons(INPUT_METHOD_SYMBOL);
            }
        } else if (key.equals("CLOSE")) {
            close();
        } else if(text.length() < textItem.maxNum){
            text += key;
            textItem.setString(text);
        }
        
        Log.e("key message", text);
    }

    private void setScreenSize() {

        // When the view zooms, the slide's bottom edge moves down by the screen offset.
        if (SystemManager.getInstance().getView().needZoom) {
            screenHeight += SystemManager.getInstance()
                    .getScreenOffsetY();
        }
        // Clamps the bottom edge so the window does not extend past the logical height; with
        // logical height 800, y 50 and height 800, screenHeight becomes 750.
        if (SystemManager.getInstance().height + SystemManager.getInstance().y > SystemManager
                .getLogicalHeight()) {
            screenHeight = SystemManager.getLogicalHeight()
                    - SystemManager.getInstance().y;
        }

    }

    private void setState(int state) {
        
        // Input is accepted only when fully open, so taps during a slide are ignored.
        if(state == STATE_NORMAL) {
            setEnable(true);
        }else
            setEnable(false);
        
        // HIDE removes the window before the closed callback runs, and the new state is stored
        // only afterwards.
        if (state == STATE_HIDE) {
            dispose();
            if (stateListener != null) {
                stateListener.onVirtualKeyboardClosed(textItem);
            }
        }
        this.state = state;
    }

    /**
     * Clears the tip and the pressed highlight before sliding away. onVirtualKeyboardClose fires
     * when closing begins, and onVirtualKeyboardClosed fires later from setState(STATE_HIDE).
     */
    public void close() {
        showTip = false;
        if (getBaseInLayout(1, focusIndex) != null)
            getBaseInLayout(1, focusIndex).setSubIndex(0);
        setState(STATE_CLOSING);
        if (stateListener != null) {
            stateListener.onVirtualKeyboardClose(textItem);
        }
    }

    public OnStateListener getStateListener() {
        return stateListener;
    }

    public void handle() {
        super.handle();

        if (state == STATE_OPENNING) {
            // The window rises by 80 each frame, and the last step is clamped to the rest
            // position. With screenHeight 800 and height 300, y goes 800, 720, 640, 560, 500, and
            // the next frame switches to NORMAL.
            if (y > screenHeight - height) {
                moveTo(x, y - SLIDE_SPEED >= screenHeight - height ? y
                        - SLIDE_SPEED : screenHeight - height);

                Component root = SystemManager.getRoot();
                // While the bound component's bottom lies below the keyboard's top, the whole root
                // is also pushed up by 80 each frame so that it stays visible.
                if (moveBound != null
                        && moveBound.getY() + moveBound.getHeight() > this
                                .getY()) {
                    root.moveTo(root.x, root.y - SLIDE_SPEED);
                }
            } else {
                setState(STATE_NORMAL);
            }
        } else if (state == STATE_CLOSING) {
            // Once y is at or below screenHeight, or above the rest position, the slide ends and
            // the window hides; otherwise it drops 80 and pulls the root back down while the root
            // sits above 0.
            if (y < screenHeight - height || y >= screenHeight) {
                setState(STATE_HIDE);
            } else {
                moveTo(x, y + SLIDE_SPEED);
                Component root = SystemManager.getRoot();
                if (root.getY() < 0) {
                    root.moveTo(root.x, root.y + SLIDE_SPEED);
                }
            }
        }
    }

    public boolean isOpen() {
        return state == STATE_NORMAL;
    }

    /**
     * Returns true for every key, so key events never pass to components beneath; Back closes only
     * when super did not handle it.
     */
    public boolean keyPressed(int keyCode) {
        if (!super.keyPressed(keyCode)) {
            // back key
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                close();
            }
        }
        return true;
    }

    /**
     * Redraws the pressed key's sprite over the labels, then draws an enlarged character
     * tipOffsetY above it; this is skipped for the number layout and for command keys.
     */
    public void paintComponents(Canvas g) {
        super.paintComponents(g);

        if (!showTip || inputMethod == INPUT_METHOD_NUMBER) {
            return;
        }

        int index = focusIndex;
        String key = layoutArray[inputMethod][index];
        Sprite base = ((Sprite) getBaseInLayout(1, index));
        if (key.matches(".")) {
            base.draw(g);

            text.setString(key, tipFontSize);
            text.frontColor = 0xff000000;
            text.isArtString = false;
            text.setPosition(
                    base.x + ((base.width - text.width) / 2) - 2,
                    base.y + ((base.height - text.height) / 2)
                            - tipOffsetY);
            
            text.draw(g);
        }
    }

    public void setEnable(boolean enbale) {
        this.enable = enbale;
    }

    public void setMoveBound(Component component) {
        this.moveBound = component;
    }

    public void setStateListener(OnStateListener onVirtualKeyboardStateListener) {
        this.stateListener = onVirtualKeyboardStateListener;
    }

    public void show() {
        SystemManager.getInstance().addPopComponent(this);
        setState(STATE_OPENNING);
        if (stateListener != null) {
            stateListener.onVirtualKeyboardOpen(textItem);
        }
    }

    public boolean touchEventDown(int px, int py) {
        System.out.println("touchEventDown "+px +" "+py);
        // When the keyboard is open, a touch with negative py closes it instead of pressing a key.
        if (state == STATE_NORMAL && py < 0) {
            close();
            return true;
        }
        if (enable) {
            int count = layoutArray[inputMethod].length;

            // The previous key's highlight is reset to frame 0 before hit-testing, and the key hit
            // switches to frame 1.
            preFocusIndex = focusIndex;
            if (getBaseInLayout(1, preFocusIndex) != null)
                ((Sprite) getBaseInLayout(1, preFocusIndex))
                        .setSubIndex(0);

            for (int i = 0; i < count; i++) {
                Sprite base = ((Sprite) getBaseInLayout(1, i));
                if (collidesWithRect(px, py, 0, 0, base.x, base.y,
                        base.width, base.height)) {
                    focusIndex = i;
                    base.setSubIndex(1);
                    showTip = true;
                    System.out.println("touchEventDown preFocusIndex=" + preFocusIndex + ", focusIndex=" + focusIndex);
                    return true;
                }
            }
            
            // No key under the finger hides the tip and returns false so the event can go
            // elsewhere.
            showTip = false;
        }

        return false;
    }

    /**
     * Same hit-test as touchEventDown without the close check, so sliding a finger moves the
     * highlight from key to key.
     */
    public boolean touchEventMoved(int px, int py) {
        System.out.println("touchEventMoved "+px +" "+py);
        if (enable) {
            preFocusIndex = focusIndex;
            if (getBaseInLayout(1, preFocusIndex) != null)
                ((Sprite) getBaseInLayout(1, preFocusIndex))
                        .setSubIndex(0);

            int count = layoutArray[inputMethod].length;
            for (int i = 0; i < count; i++) {
                Sprite base = ((Sprite) getBaseInLayout(1, i));
                if (collidesWithRect(px, py, 0, 0, base.x, base.y,
                        base.width, base.height)) {
                    focusIndex = i;
                    base.setSubIndex(1);
                    showTip = true;
                    System.out.println("touchEventMoved preFocusIndex=" + preFocusIndex + ", focusIndex=" + focusIndex);
                    return true; 
                }
            }
            
            showTip = false;
        }

        return false;
    }

    public boolean touchEventUp(int px, int py) {
        System.out.println("touchEventUp "+px +" "+py);
        // Both the earlier and the current highlight are cleared before the key under the release
        // point is found.
        if (enable) {
            Sprite sprite = (Sprite) getBaseInLayout(1, preFocusIndex);
            if (sprite != null) {
                sprite.setSubIndex(0);
            }
            sprite = (Sprite) getBaseInLayout(1, focusIndex);
            if (sprite != null) {
                sprite.setSubIndex(0);
            }
            showTip = false;
            
            sprite = null;
            
            // A release outside every key sends nothing and keeps focusIndex at its last value.
            preFocusIndex = focusIndex;
            int len = layoutArray[inputMethod].length;
            for (int i = 0; i < len; i++) {
                Sprite base = (Sprite) getBaseInLayout(1, i);
                if (collidesWithRect(px, py, 0, 0, base.x, base.y,
                        base.width, base.height)) {
                    focusIndex = i;
                    sprite = base;
                    break;
                }
            }

            System.out.println("touchEventUp preFocusIndex=" + preFocusIndex + ", focusIndex=" + focusIndex);
            // The key fires where the finger lifts, not where it first pressed, and its string
            // comes from the index stored on the sprite.
            if(sprite != null){
                    sendMessage(layoutArray[inputMethod][sprite
                            .getIntValue(KEY_MESSAGE_INDEX)]);
                return true;
            }
        }

        return false;
    }

    /**
     * Open fires from show(), Close when closing starts, and Closed after the window is hidden and
     * removed.
     */
    public static interface OnStateListener {
        void onVirtualKeyboardClose(TextItem textItem);

        void onVirtualKeyboardOpen(TextItem textItem);

        void onVirtualKeyboardClosed(TextItem textItem);
    }

}
