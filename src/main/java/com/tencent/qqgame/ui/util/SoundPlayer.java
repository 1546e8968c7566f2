/*
 * Plays game audio through three channels: a SoundPool of preloaded effects keyed by name, one
 * background MediaPlayer, and short-lived MediaPlayers for one-shot, step and queued sequential
 * sounds. create() builds every MediaPlayer, reading from a file under the resource base when
 * started from the hall and from APK assets otherwise, and prepares it synchronously.
 * Background-player changes run on ThreadProxy threads and are serialized by lock.
 * loadSoundToSoundPool must have finished a name before playPoolSound can find its ID. Effect
 * playback is gated by the SysSetting effect and silent flags and by the view being in the
 * foreground.
 */
package com.tencent.qqgame.ui.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.tencent.qqgame.ui.item.SystemManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class SoundPlayer {

	private static final String			TAG						= "SoundPlayer";

	/**
	 * Queue for playSequentialSound: the head element is the one playing, and the completion and
	 * error listeners remove it and start the next.
	 */
	private static Vector<MediaPlayer>	seqPlayers				= new Vector<MediaPlayer>(4);

	/**
	 * Maps sound name to SoundPool ID; null until the first load and again after releasePoolRes.
	 */
	private static Map<String, Integer>	soundIDs;

	private static MediaPlayer				bgPlayer;
	private static MediaPlayer				stepPlayer;

	private static SoundPool				soundPool;
	/**
	 * Serializes the worker threads that create, pause, resume and stop bgPlayer, so one cannot
	 * swap the player while another is using it.
	 */
	private static final Object			lock					= new Object();

	/**
	 * Returns a prepared player or throws; on failure it closes any open stream or descriptor and
	 * releases the player before rethrowing, so nothing leaks. It returns null only when openFd
	 * yields null.
	 */
	private static MediaPlayer create(String name) throws Exception {
		MediaPlayer player = new MediaPlayer();
		FileInputStream fis = null;
		AssetFileDescriptor afd = null;

		try {
			if (SystemManager.getInstance().isStartFromHall() && SystemManager.getInstance().getResBase() != null) {
				fis = new FileInputStream(new File(SystemManager.getInstance().getResBase()
						+ ResManager.getSoundPath(name)));

				player.setDataSource(fis.getFD());

				// The stream is closed right after setDataSource has been handed its descriptor.
				fis.close();

			} else {
				afd = SystemManager.getInstance().getContext().getAssets()
						.openFd(ResManager.getSoundPath(name));

				if (afd == null) {
					return null;
				}

				// Offset and length are needed because an asset descriptor points into the APK
				// file; they select just this entry.
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

				afd.close();
			}

			// prepare() is synchronous, so callers that run on the caller's thread block until
			// decoding is ready.
			player.prepare();
		} catch (Exception e) {
			try {
				if (fis != null) {
					fis.close();
				}
				if (afd != null) {
					afd.close();
				}
			} catch (Exception ignored) {
			}
			player.release();
			throw e;
		}

		return player;
	}

	public static boolean isBackgroundSoundPlaying() {

		return (bgPlayer != null) && bgPlayer.isPlaying();
	}

	/**
	 * Loads on a worker thread, so IDs appear some time after the call returns. Names already in
	 * soundIDs are skipped, so a repeated name loads once. An exception stops the loop, and names
	 * loaded before it stay mapped.
	 */
	public static void loadSoundToSoundPool(final String[] name) {
		if (name == null) {
			return;
		}

		new ThreadProxy() {

			public void run() {
				try {
					if (soundIDs == null) {
						soundIDs = new HashMap<String, Integer>();
					}

					if (soundPool == null) {
						// The pool is created once, with maxStreams equal to the first call's name
						// count (5 names gives 5 simultaneous streams); later calls do not resize
						// it.
						soundPool = new SoundPool(name.length, AudioManager.STREAM_MUSIC, 100);  //参数2 是系统的音频类型，参数3是音频质量
					}

					AssetManager am = SystemManager.getInstance().getContext().getAssets();

					AssetFileDescriptor afd = null;
					for (int i = 0; i < name.length; i++) {
						int soundID;

						if (!soundIDs.containsKey(name[i])) {
							if (SystemManager.getInstance().isStartFromHall() && SystemManager.getInstance().getResBase() != null) {
								soundID = soundPool.load(SystemManager.getInstance().getResBase()
										+ ResManager.getSoundPath(name[i]), 1);
							} else {
								afd = am.openFd(ResManager.getSoundPath(name[i]));
								// The descriptor is closed only after load() has been given it.
								soundID = soundPool.load(afd, 1);
								afd.close();
							}
							Logger.debug(TAG, name[i] + " soundIDs[" + i + "]=" + soundID);
							soundIDs.put(name[i], soundID);
						}
					}
				} catch (Exception e) {
					Logger.error(TAG, "create failed:", e);
				}
			}
		}.start();
	}

	public static void pauseBackgroundSound() {
		Logger.debug(TAG, "pauseBackgroundSound");
		// Only a playing player is paused; the pause itself runs later on a worker thread.
		if ((bgPlayer != null) && bgPlayer.isPlaying()) {

			new ThreadProxy() {

				public void run() {
					try {
						synchronized (lock) {

							bgPlayer.pause();
						}
					} catch (Exception e) {
						Logger.error(TAG, "pauseBackgroundSound()", e);
					}
				}
			}.start();
		}
	}

	/**
	 * Does nothing when background sound is off, which includes power-save mode. Otherwise it
	 * stops and releases the old player and prepares the new one. It starts the new player only if
	 * the view is in the foreground; otherwise it stays prepared until resumeBackgroundSound.
	 */
	public static void playBackgroudSound(final String name, final boolean loop) {
		Logger.debug(TAG, "playBackgroudSound(String name, boolean loop):" + name);
		if ((name == null) || (!SysSetting.getInstance().isBgSound()))
			return;

		new ThreadProxy() {

			public void run() {
				try {
					synchronized (lock) {
						stopSound(bgPlayer);
						// Cleared before create so that, if create throws, the field does not keep
						// the player just released.
						bgPlayer = null;

						bgPlayer = create(name);
						bgPlayer.setLooping(loop);

						if (SystemManager.getInstance().getView().isForground()) {

							bgPlayer.start();

						}
					}
				} catch (Exception e) {
					Logger.error(TAG, "playBackgroudSound(String name, boolean loop)", e);
				}
			}

		}.start();
	}

	/**
	 * Returns the SoundPool stream ID, or 0 when effects are off, the view is in the background,
	 * or the name has not been loaded. Both channel volumes come from the current music stream
	 * volume, with priority 1 and rate 1.0.
	 */
	public static int playPoolSound(String name, int _loop) {
		Logger.debug(TAG, name);

		// Local copies keep the check and the use on the same objects even if releasePoolRes
		// clears the fields meanwhile.
		SoundPool pool = soundPool;
		Map<String, Integer> ids = soundIDs;
		Integer soundID = (ids != null) ? ids.get(name) : null;

		if ((SysSetting.getInstance().isEffectSound()) && (name != null) && (pool != null)
				&& (SystemManager.getInstance().getView().isForground()) && (soundID != null)
				&& (!SysSetting.getInstance().isSilent())) {

			return pool.play(soundID, SysSetting.getInstance().getSysStreamVolume(
					AudioManager.STREAM_MUSIC), SysSetting.getInstance().getSysStreamVolume(AudioManager.STREAM_MUSIC),
					1, _loop, 1.0F);
		}

		return 0;
	}

	/**
	 * Starts the queue head unless it is already playing. If start throws, the head is dropped and
	 * released, and the next entry waits for a later call.
	 */
	private static void playSequentialSound() {
		if (seqPlayers.size() > 0) {
			MediaPlayer player = seqPlayers.elementAt(0);

			if (!player.isPlaying()) {
				try {
					player.start();
				} catch (Exception e) {
					seqPlayers.removeElement(player);
					stopSound(player);
				}
			}
		}
	}

	/**
	 * Creates one player per name, queues them all, then starts the head; each listener releases
	 * its finished player and advances the queue. If create throws partway, the players already
	 * queued still play.
	 */
	public static void playSequentialSound(final String[] names) {
		if ((names == null) || (names.length == 0)) {
			return;
		}

		if ((SysSetting.getInstance().isEffectSound()) && (SystemManager.getInstance().getView().isForground())
				&& (!SysSetting.getInstance().isSilent())) {
			try {
				for (int index = 0; index < names.length; index++) {
					final MediaPlayer player = create(names[index]);
					player.setLooping(false);
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						public void onCompletion(MediaPlayer mp) {
							stopSound(mp);
							if (seqPlayers.contains(mp)) {
								seqPlayers.removeElement(mp);
							}
							playSequentialSound();
						}

					});
					player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

						public boolean onError(MediaPlayer mp, int what, int extra) {

							stopSound(mp);
							if (seqPlayers.contains(mp)) {
								seqPlayers.removeElement(mp);
							}
							playSequentialSound();

							return false;
						}
					});

					if (player != null) {
						seqPlayers.addElement(player);
					}
				}
				playSequentialSound();
			} catch (Exception e) {
				Logger.error(TAG, "playSequentialSound name=" + names, e);
				playSequentialSound();
			}
		}
	}

	/**
	 * Fire-and-forget: the player is not kept here, and the completion listener releases it when
	 * it ends.
	 */
	public static void playSound(String name, boolean loop) {
		if ((name == null) || (name.equals("")))
			return;
		if ((SysSetting.getInstance().isEffectSound()) && (SystemManager.getInstance().getView().isForground())
				&& (!SysSetting.getInstance().isSilent())) {

			try {

				MediaPlayer player = create(name);

				if (player != null) {

					player.setLooping(loop);

					player.start();

					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							stopSound(mp);
						}
					});
				}
			} catch (Exception e) {
				Logger.error(TAG, "playSound name=" + name, e);
			}
		}
	}

	/**
	 * Only one step sound plays at a time: a request made while the current one is still playing
	 * is dropped, not queued.
	 */
	public static void playStepSound(String name) {
		if ((name == null) || (name.equals("")))
			return;
		if ((SysSetting.getInstance().isEffectSound()) && (SystemManager.getInstance().getView().isForground())
				&& (!SysSetting.getInstance().isSilent())) {
			try {
				if ((stepPlayer == null) || (!stepPlayer.isPlaying())) {
					stopSound(stepPlayer);
					stepPlayer = null;
					stepPlayer = create(name);

					if (stepPlayer != null) {
						stepPlayer.setLooping(false);
						stepPlayer.start();
					}
				}
			} catch (Exception e) {
				Logger.error(TAG, "playStepSound name=" + name, e);
			}
		}
	}

	/**
	 * Stops background music synchronously under lock, then frees the pool.
	 */
	public static void releaseAll() {
		synchronized (lock) {
			stopSound(bgPlayer);
			bgPlayer = null;
		}
		releasePoolRes();
	}

	/**
	 * Releases on a worker thread and waits at most 1 s for it; if release takes longer, this
	 * returns while it is still running.
	 */
	public static void releasePoolRes() {
		if (soundPool != null) {
			Thread thread = new ThreadProxy() {

				public void run() {
					soundPool.release();
					soundPool = null;
					if (soundIDs != null){
						soundIDs.clear();
						soundIDs = null;
					}
					Logger.debug(TAG, "release soundpool released");
				}
			};
			thread.start();
			try {
				thread.join(1000L);
			} catch (Exception e) {
				Logger.error(TAG, "", e);
			}
		}
	}

	/**
	 * Also starts a background player that was prepared while the view was in the background.
	 */
	public static void resumeBackgroundSound() {
		Logger.debug(TAG, "resumeBackgroundSound");
		if (bgPlayer != null) {

			new ThreadProxy() {

				public void run() {
					try {
						synchronized (lock) {
							bgPlayer.start();

						}
					} catch (Exception e) {
						Logger.error(TAG, "resumeBackgroundSound()", e);
					}
				}

			}.start();
		}
	}

	public static void stopBackgroundSound() {
		Logger.debug(TAG, "stopBackGroundSound");
		if (bgPlayer != null) {
			new ThreadProxy() {
				public void run() {
					try {
						synchronized (lock) {
							try {
								stopSound(bgPlayer);
							} finally {
								// The finally block clears the field even if stopping throws.
								bgPlayer = null;
							}
						}
					} catch (Exception e) {
						Logger.error(TAG, "stopBackGroundSound()", e);
					}
				}

			}.start();
		}
	}

	/**
	 * Null-tolerant; stops the player if it is playing, then releases it, so it cannot be reused.
	 * Errors are logged and swallowed.
	 */
	private static void stopSound(MediaPlayer player) {
		if (player == null) {
			return;
		}
		try {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
		} catch (Exception e) {
			Logger.error(TAG, "stopSound(MediaPlayer player)", e);
		}
	}
}
