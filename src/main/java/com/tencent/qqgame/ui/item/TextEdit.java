/*
 * Wraps a native Android EditText so a component-based UI can host text entry. Creating, placing,
 * showing and hiding the view, setting or inserting text, the soft keyboard and the enabled state
 * are each posted as a message to a main-looper Handler, so those public calls only enqueue
 * requests. The constructors queue creation first, so later requests find the view built. show()
 * places the view at the component's x and y plus the SystemManager origin, the parent's position
 * and a class-wide offset. getText reads the view directly, and close() detaches it and drops the
 * listener and parent.
 */
package com.tencent.qqgame.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.qqgame.ui.util.Logger;

public class TextEdit extends Component {
	private EditText editText;
	private boolean keyBoardOpen;
	/**
	 * Feeds the LengthFilter built at creation and the length checks for set and inserted text;
	 * changing it afterwards does not rebuild the filter.
	 */
	private int maxLength = 40;
	private Component parent;
	/**
	 * Static, so setOffset on any instance shifts every TextEdit shown afterwards.
	 */
	private static int offsetX = 0;
	private static int offsetY = 0;

	// All EditText work runs on the main thread.
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (msg.what == MSG_ID_CREATE_EDITTEXT) {
					// Creation happens once; a repeated create message leaves the existing view
					// alone.
					if (editText == null) {
						editText = new EditText(SystemManager.getInstance()
								.getContext());
						editText.setBackgroundDrawable(null);
						editText.setBackgroundColor(Color.TRANSPARENT);
						editText.setPadding(0, 0, 0, 0);
						editText.setWidth(width);
						editText.setHeight(height);
						editText.setSingleLine(!bMultLine);
						editText.setTextColor(0xff000000);
						// A size of zero or below falls back to 24.
						if (fntSize > 0) {
							editText.setTextSize(fntSize);
						} else {
							editText.setTextSize(24);
						}
						InputFilter[] filters = { new LengthFilter(maxLength) };
						editText.setFilters(filters);
						editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
						// A listener set before the view existed is attached here.
						if (txtChgListener != null) {
							setTextChangedListener(txtChgListener);
						}
					}
				} else if (msg.what == MSG_ID_SHOW_EDITTEXT) {
					// Scans the view manager's children so the view is never appended twice; if it
					// is already there, it is only made visible again.
					boolean _isContain = false;
					for (int i = 0; i < SystemManager.getInstance()
							.getViewManager().getChildCount(); i++) {
						if (SystemManager.getInstance().getViewManager()
								.getChildAt(i) == editText) {
							_isContain = true;
						}
					}
					if (!_isContain) {
						// For example, x=10, SystemManager x=5, parent x=100 and offsetX=3 give
						// marginLeft=118.
						int marginLeft = x
								+ SystemManager.getInstance().getX();
						int marginTop = y + SystemManager.getInstance().getY();
						if (parent != null) {
							marginLeft += parent.getX();
							marginTop += parent.getY();
						}
						if (offsetX != 0 || offsetY != 0) {
							marginLeft += offsetX;
							marginTop += offsetY;
						}
						Logger.debug("Benson", "TextEdit-marginLeft-:"
								+ marginLeft);
						Logger.debug("Benson", "TextEdit-marginTop-:"
								+ marginTop);
						Logger.debug("Benson", "TextEdit-offsetX-:" + offsetX);
						Logger.debug("Benson", "TextEdit-offsetY-:" + offsetY);

						if (editText != null) {
							editText.setWidth(width);
							editText.setHeight(height);
							SystemManager
									.getInstance()
									.getViewManager()
									.appendView(editText, marginLeft, marginTop);
						}
					}
					editText.setVisibility(View.VISIBLE);
					addToFreshRect(x, y, width, height);
				} else if (msg.what == MSG_ID_HIDE_EDITTEXT) {
					if (editText != null) {
						// The keyboard is hidden here, while the view still has its window.
						handleMessage(obtainMessage(MSG_ID_HIDE_KEYBOARD));
						editText.setVisibility(View.INVISIBLE);
						SystemManager.getInstance().getViewManager()
								.removeViewFromMainview(editText);
						addToFreshRect(x, y, width, height);
					}
				} else if (msg.what == MSG_ID_SETTEXT) {
					if (editText != null) {
						String str = (String) msg.obj;
						// With maxLength 40, a 50-character string keeps its first 40 characters;
						// the cursor then goes to the start.
						if (str != null && str.length() > maxLength) {
							str = str.substring(0, maxLength);
						}
						editText.setText(str);
						Selection.setSelection(editText.getText(), 0);
					}
				} else if (msg.what == MSG_ID_INSERT) {
					if (editText != null) {
						String strInp = (String) msg.obj;
						// Inserts at the selection end: with text "abc", the cursor at 1 and input
						// "XY", the text becomes "aXYbc" and the cursor 3. A cursor at 0 or empty
						// text puts the input first.
						int cur = 0;
						String str = getText();
						if (str != null && str.length() > 0) {
							int sl = Selection.getSelectionEnd(editText
									.getText());
							if (sl > 0) {
								str = str.substring(0, sl) + strInp
										+ str.substring(sl);
								cur = strInp.length() + sl;
							} else {
								str = strInp + str;
								cur = strInp.length();
							}
						} else {
							str = strInp;
							cur = strInp.length();
						}
						// A result over maxLength drops the whole insert rather than truncating
						// it.
						if (str != null && str.length() > maxLength) {
							return;
						}
						editText.setText(str);
						Selection.setSelection(editText.getText(), cur);
					}
				} else if (msg.what == MSG_ID_SHOW_KEYBOARD) {
					if (editText != null) {
						editText.requestFocus();
						InputMethodManager imm = (InputMethodManager) SystemManager
								.getInstance().getContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(editText,
								InputMethodManager.SHOW_FORCED);
					}
				} else if (msg.what == MSG_ID_HIDE_KEYBOARD) {
					if (editText != null) {
						editText.clearFocus();
						InputMethodManager imm = (InputMethodManager) SystemManager
								.getInstance().getContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						// Needs the view's window token, which is why the hide message runs this
						// before removing the view.
						imm.hideSoftInputFromWindow(editText.getWindowToken(),
								0);
						// Redraws the host view after the keyboard goes.
						SystemManager.getInstance().getViewManager()
								.invalidate();
					}
				} else if (msg.what == MSG_ID_YSE_ENABLED) {
					if (editText != null) {
						editText.setEnabled(true);
					}
				} else if (msg.what == MSG_ID_NO_ENABLED) {
					if (editText != null) {
						editText.setEnabled(false);
					}
				}
				// Drops any queued messages of the same kind, so a burst of show or hide calls
				// collapses to one. Each queued SETTEXT and INSERT still runs in turn.
				if (msg.what != 0 && msg.what != MSG_ID_SETTEXT && msg.what != MSG_ID_INSERT)
					this.removeMessages(msg.what);
			} catch (Exception e) {
				// Exceptions are printed and swallowed, and the duplicate-message removal above is
				// then skipped.
				e.printStackTrace();
			}
		}
	};
	private boolean bMultLine = false;
	private int fntSize = 0;
	private TextWatcher txtChgListener = null;
	/**
	 * Message codes for the handler; none is 0.
	 */
	public static final int MSG_ID_SHOW_EDITTEXT = 1;
	public static final int MSG_ID_HIDE_EDITTEXT = 2;
	public static final int MSG_ID_SETTEXT = 3;
	public static final int MSG_ID_INSERT = 4;
	public static final int MSG_ID_SHOW_KEYBOARD = 5;
	public static final int MSG_ID_HIDE_KEYBOARD = 6;
	public static final int MSG_ID_CREATE_EDITTEXT = 7;
	public static final int MSG_ID_YSE_ENABLED = 8;
	public static final int MSG_ID_NO_ENABLED = 9;

	public TextEdit() {
		// Only queues creation, so getText called right after returns null until the main thread
		// handles it.
		handler.sendEmptyMessage(MSG_ID_CREATE_EDITTEXT);
	}

	public TextEdit(boolean bMultLine, int fntSize) {
		this.bMultLine = bMultLine;
		this.fntSize = fntSize;
		handler.sendEmptyMessage(MSG_ID_CREATE_EDITTEXT);
	}

	public void setOffset(int offX, int offY) {
		TextEdit.offsetX = offX;
		TextEdit.offsetY = offY;
	}
	
	/**
	 * Runs on the calling thread, unlike most other requests.
	 */
	public void refresh() {
		if (editText != null) {
			editText.invalidate();
		}
	}

	public void setParent(Component parent) {
		this.parent = parent;
	}

	public void setEnabled(boolean enabled) {
		if (enabled) {
			handler.sendEmptyMessage(MSG_ID_YSE_ENABLED);
		} else {
			handler.sendEmptyMessage(MSG_ID_NO_ENABLED);
		}
	}

	/**
	 * Affects later set and insert checks only, not the filter already installed on the view.
	 */
	public void setMaxLength(int len) {
		maxLength = len;
	}

	public void insert(String str) {
		if (str == null) {
			return;
		}
		Message msg = handler.obtainMessage(MSG_ID_INSERT);
		msg.obj = str;
		handler.sendMessage(msg);
	}

	/**
	 * Reads the view directly; null before creation has run or after close.
	 */
	public String getText() {
		String str = null;
		if (editText != null) {
			str = editText.getText().toString();
		}
		return str;
	}

	public void setText(String str) {
		if (str == null) {
			return;
		}
		Message msg = handler.obtainMessage(MSG_ID_SETTEXT);
		msg.obj = str;
		handler.sendMessage(msg);
	}

	public void show() {
		handler.sendEmptyMessage(MSG_ID_SHOW_EDITTEXT);
	}

	public void hide() {
		handler.sendEmptyMessage(MSG_ID_HIDE_EDITTEXT);
	}

	/**
	 * Runs on the calling thread; messages still queued afterwards find editText null.
	 */
	public void close() {
		if (editText != null) {
			editText.removeTextChangedListener(txtChgListener);
			SystemManager.getInstance().getViewManager().removeView(editText);
			txtChgListener = null;
			parent = null;
			editText = null;
		}
	}

	public void showKeyBoard() {
		handler.sendEmptyMessage(MSG_ID_SHOW_KEYBOARD);
	}

	public void hideKeyBoard() {
		handler.sendEmptyMessage(MSG_ID_HIDE_KEYBOARD);
	}

	/**
	 * Each call with a view present adds another watcher, while the field keeps only the latest,
	 * so close removes only that one.
	 */
	public void setTextChangedListener(TextWatcher listener) {
		txtChgListener = listener;
		if (editText != null) {
			editText.addTextChangedListener(txtChgListener);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Marks the component's area, from its own origin, for redraw on every change.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		addToFreshRect(0, 0, width, height);
	}

	public void afterTextChanged(Editable s) {
	}

	public Component getParent() {
		return parent;
	}

}
