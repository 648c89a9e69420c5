/*
 * Generates a looping drum accompaniment and mixes it with a streamed PCM track from the app's
 * assets, writing the result one chunk at a time to an Android AudioTrack. A loader thread reads
 * four drum samples and pre-mixes one bank for each EVENT_TABLE pattern; ready becomes true only
 * after that. The public calls (loadBackground, startIntro, nextStream, onPause, onResume, onStop
 * and audio-focus changes) only set shared flags and start, wake or stop a PlaybackThread. That
 * thread reads the flags on every step and at every LOOP_STEPS boundary. It reports drum hits and
 * accent steps to the SoundEventListener, and state changes to the PlaybackCallback.
 */
package com.rallanix;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AudioPlayer implements IAudioTrackManager, AudioManager.OnAudioFocusChangeListener{


  private AudioManager mAm;
  private MainActivity mAtv;
  private PlaybackCallback mCallback = null;
  /**
   * Null until startPlaybackThread creates it, and null again once the thread leaves its loop or
   * onStop has joined it.
   */
  private PlaybackThread mPbThread;
  private InputStream mTrackStream = null; // 背景轨道
  private InputStream mFillerStream = null;  // accent轨道



  private byte[] mFullPcmDrum1,mFullPcmDrum2,mFullPcmDrum3,mClapPcm;
  /**
   * mPlayBuff holds the CHUNK_SIZE bytes written to the AudioTrack on each step; mTrackBuff is
   * scratch space for the streamed track before it is mixed in.
   */
  private byte[] mTrackBuff, mPlayBuff;
  /**
   * One pre-mixed drum bank per EVENT_TABLE row, filled by buildBanks; step n starts at byte
   * n*CHUNK_SIZE.
   */
  private byte[][] mTrackBuffs;
  /**
   * The EVENT_TABLE row being played; loadBackground advances it cyclically.
   */
  private int bgmIndex;
  /**
   * Index into STREAM_NAMES for mTrackStream, advanced cyclically by nextStream.
   */
  private int mFillerIndex;

  public boolean btnActive = false;//鼓组是否播放
  private boolean isTrackPLay=false;//是否播放标志

  private boolean ready = false;
  /**
   * Set by the playback loop after 16 slow steps and never cleared in this class.
   */
  private boolean isSlowDevice = false;
  private boolean isTrackChange=false; //已切换背景轨道
  private boolean mAccentRequested; //请求插入accent
  private boolean isAccentLoad; //accent是否正在填入
  private boolean isAccentLoadFlag; //背景轨道已读完，下一轮暂停背景
  private boolean isNeedClap;//实现不同背景之间的clap


  private SoundEventListener mListener = null;

  /**
   * Loading runs on its own thread, so ready turns true later. A callback set after loading has
   * finished never receives onPlaybackStarted.
   */
  public AudioPlayer(MainActivity activity) {
    mAtv = activity;
    mPbThread = null;//初始化最最刚开始的线程
    //生成线程读取文件
    new Thread(new Runnable() {
      @Override
      public void run() {
        loadSamples();
        buildBanks();
        if (mCallback!=null)
          mCallback.onPlaybackStarted();
        ready=true;
      }
    }).start();
    mPlayBuff = new byte[CHUNK_SIZE]; //推入缓存
    mTrackBuff = new byte[CHUNK_SIZE];
    bgmIndex = (int)(Math.random()* EVENT_TABLE.length);
    mFillerIndex = (int)(Math.random()* STREAM_NAMES.length);
    mAm = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Each bank starts silent. drum3 is mixed in at every step listed in row 0, drum2 at row 1 and
   * drum1 at row 2. A sample longer than one step runs into the following steps and is cut at the
   * bank's end. For example, row 0 = {0, 4} places drum3 at bytes 0 and 4*CHUNK_SIZE.
   */
  private void buildBanks() {
    mTrackBuffs = new byte[EVENT_TABLE.length][];
    for (int i=0; i<EVENT_TABLE.length; ++i){
      mTrackBuffs[i] = new byte[BACKGROUND_SIZE];
      for (int n : EVENT_TABLE[i][0])
        mixInto(mTrackBuffs[i], mFullPcmDrum3, n);
      for (int n : EVENT_TABLE[i][1])
        mixInto(mTrackBuffs[i], mFullPcmDrum2, n);
      for (int n : EVENT_TABLE[i][2])
        mixInto(mTrackBuffs[i], mFullPcmDrum1, n);
  }}

  /**
   * An existing thread is reused by clearing its pause flag and interrupting its sleep. A new
   * thread is made only after mPbThread has been cleared.
   */
  private void startPlaybackThread() {
    if (mPbThread == null) {
      mPbThread = new PlaybackThread();
      mPbThread.start();
    } else {
      mPbThread.mPause = false;
      mPbThread.interrupt();
    }
  }

  /**
   * Skips offset bytes and reads at most 44100 bytes. An IOException is swallowed, and the method
   * then returns null.
   */
  private byte[] loadPcm(String assetPath, int offset) {
    byte[] bg =null;
    try {
      InputStream is2 = mAtv.getAssets().open("pcm/"+ assetPath);
      int mAvail = is2.available()-offset;
      bg = new byte[mAvail > 44100 ? 44100 : mAvail];
      if (offset !=0) is2.read(new byte[offset]);
      is2.read(bg);
      is2.close();
    } catch (IOException e) {}
    return bg;
  }

  /**
   * Decodes two little-endian 16-bit samples, adds them, scales the sum by MIX_GAIN and clamps it
   * to the short range. For example, b0=0x34 and b1=0x12 give 0x1234 = 4660, and b0=0xFE with
   * b1=0xFF gives -2. A scaled sum of 40000 comes back as 32767.
   */
  private short mix(byte b0, byte b1, byte b2, byte b3) {
    short s1 = (short) (( (short)(b1 << 8) & 0xff00) | ((short)b0) & 0xff);
    short s2 = (short) (( (short)(b3 << 8) & 0xff00) | ((short)b2) & 0xff);
    int s = (int)((s1 + s2) * MIX_GAIN);
    s = s > 32767 ? 32767 : s;
    s = s < -32768 ? -32768 : s;
    return (short)s;
  }

  /**
   * Mixes chunk into stream starting at byte measureIndex*CHUNK_SIZE and stops at whichever array
   * ends first. For example, with 1000 bytes left in stream and a 4000-byte chunk, only 1000 bytes
   * are mixed.
   */
  private void mixInto(byte[] stream, byte[] chunk, int measureIndex) {
    int mIdx = measureIndex * CHUNK_SIZE;
    int cursor = 0;

    int num = Math.min(stream.length - mIdx, chunk.length);


    for (; cursor < num; cursor+=2){
      short s = mix(stream[cursor+mIdx], stream[cursor+mIdx+1], chunk[cursor], chunk[cursor+1]);
      stream[cursor+mIdx] = (byte)(s & 0xff);
      stream[cursor+mIdx+1] = (byte)((s >> 8) & 0xff);
    }
  }


  /**
   * Must finish before buildBanks mixes these arrays. The clap from dc.pcm is not baked into any
   * bank; it is mixed live after an accent.
   */
  public void loadSamples() {
    mFullPcmDrum2 = loadPcm("db.pcm", 0);
    mFullPcmDrum1 = loadPcm("ds.pcm", 0);
    mFullPcmDrum3 = loadPcm("dh.pcm", 0);
    mClapPcm = loadPcm("dc.pcm", 0);
  }



  @Override
  public void setCallback(PlaybackCallback cb) {
    mCallback = cb;
  }
  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public void loadBackground() {
    // The loop reads bgmIndex on every step, so the new pattern is heard from the next chunk on.
    bgmIndex++;
    if (bgmIndex>=EVENT_TABLE.length) bgmIndex=0;
    btnActive = true;
    startPlaybackThread();
  }

  @Override
  public void setListener(SoundEventListener listener) {
    mListener = listener;
  }
  @Override
  public void startIntro() {
    mAccentRequested = true; //下一轮插入accent
    // Clearing isAccentLoad means an accent that is already playing is not ended at the next
    // boundary; the new request starts a fresh accent instead.
    isAccentLoad = false;
  }


  // 音轨管理逻辑
  @Override
  public void nextStream() {
    // Silences the track mix until the next boundary turns isTrackPLay back on through
    // isTrackChange. The playback loop also calls this itself when a stream runs out.
    isTrackPLay=false;
    if (++mFillerIndex>=STREAM_NAMES.length) mFillerIndex =0;
    isTrackChange=true;
    if (mTrackStream !=null) try {
      mTrackStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      mTrackStream = mAtv.getAssets().open("pcm/" + STREAM_NAMES[mFillerIndex] +".pcm");
    } catch (IOException e) {
      e.printStackTrace();
    }
    startPlaybackThread();
  }

  @Override
  public void onAudioFocusChange(int af) {
    // Transient loss pauses the thread and both gain cases resume it; permanent loss tears it down
    // through onStop. Other focus values, such as ducking, are ignored.
    switch (af) {
    // 一時的にポーズ、後で再開。
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        onPause();
        mListener.onPause();
        break;
    // フォーカスが戻ったら再開。
      case AudioManager.AUDIOFOCUS_GAIN:
      case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
        onResume();
        mListener.onResume();
        break;
    // 完全に停止。
      case AudioManager.AUDIOFOCUS_LOSS:
        onStop();
        mCallback.onFocusLost();
        break;
    }
  }
  @Override
  public void onPause() {
    // Only raises the flag. The thread finishes writing the current step, then pauses the
    // AudioTrack and sleeps.
    if (mPbThread != null)
      mPbThread.mPause = true;
  }
  @Override
  public boolean onResume() {
    // Returns true only if the thread had already reached its timed sleep. A pause that was
    // requested but not yet reached returns false.
    if (mPbThread == null)
      return false;
    mPbThread.mPause = false;
    boolean asleep = mPbThread.getState() == Thread.State.TIMED_WAITING;
    mPbThread.interrupt();
    return asleep;
  }
  @Override
  public void onStop() {
    mAm.abandonAudioFocus(this);
    PlaybackThread t = mPbThread;
    if (t != null) {
      t.mAlive = false;
      // Clearing mPause before the interrupt stops a paused thread from going back to sleep, so it
      // leaves the loop.
      t.mPause = false;
      t.interrupt();
      boolean retry = true;
      // Joins until it succeeds, ignoring interrupts of the caller. On return the thread has
      // closed the streams and released its track.
      while (retry) {
        try {
          t.join();
          retry = false;
        } catch (InterruptedException e) {}
      }
      mPbThread = null;
    }
    //全面初始化
    btnActive = false;
    isTrackChange=false;
    isTrackPLay=false;
    isNeedClap=false;
    mAccentRequested=false;
    isAccentLoad=false;
    mCallback.onStopped();
  }
  /**
   * Each pass of the inner loop builds one chunk and writes it to the track; LOOP_STEPS passes
   * make one cycle of the pattern.
   */
  class PlaybackThread extends Thread {
    private volatile boolean mPause = false; //用户主动暂停
    private volatile boolean mAlive = true; //结束标志
    private AudioTrack mTrack; //mTrack为鼓组/loop
    public PlaybackThread() {
      // Focus is requested once for each new thread, on the thread that constructs it.
      mAm.requestAudioFocus(AudioPlayer.this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            try {
    mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
    AudioFormat.ENCODING_PCM_16BIT, CHUNK_SIZE, AudioTrack.MODE_STREAM);
    } catch (Exception e) {
    Toast.makeText(mAtv, "音乐制作开小差了", Toast.LENGTH_SHORT).show();
            // With mAlive false, run skips its loops and goes straight to the release at the end.
            mAlive = false;
    }

    // Zeroed so that the first write in run primes the track with one chunk of silence.
    for (int i = 0; i < CHUNK_SIZE; i++)
    mPlayBuff[i] = 0;
    }
    @Override
    public void run() {
      setPriority(MIN_PRIORITY);

    while (mAlive) {
    // If the track is not initialized, the outer loop breaks at once.
    if (mTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mTrack.write(mPlayBuff, 0, CHUNK_SIZE);
    mTrack.play();
    setPriority(MAX_PRIORITY);
    if (isTrackChange) isTrackPLay=true;
      long lastBeatT = System.currentTimeMillis();
      // Starting at LOOP_STEPS makes the first pass run the boundary block, which resets the
      // cursors and handles any pending accent.
      int beatIndex = LOOP_STEPS; //网格矩阵的index
      int dhIdx = 0; //鼓组
      int dsIdx = 0;
      int dcIdx = 0;
      int slowRecoverCnt = 0;//慢拍计数
      int n;
      int cursor;
      short s;
      int bgmIdx; // 背景高低位索引
      int accentIdx = 0;
    //循环部分

      while (mAlive) {
        if (beatIndex == LOOP_STEPS) {
          if (isTrackChange){
            // After a stream runs out, this holds the new stream silent for the cycle in which the
            // accent plays. For example, if a stream ends during cycle k, boundary k+1 clears
            // isTrackPLay and starts the accent, and boundary k+2 turns the track on again.
            if (isAccentLoadFlag) {
              isAccentLoadFlag=false;
              isTrackPLay=false;
            } else if (!isTrackPLay) isTrackPLay=true;
          }

          // This check runs before the mAccentRequested check, so an accent started at one boundary plays a
          // full cycle and is ended at the next, where the pattern advances and the clap is
          // queued.
          if (isAccentLoad){
            // Advances to the next pattern. Its startPlaybackThread call only clears mPause and
            // interrupts this same thread.
            loadBackground();
            isAccentLoad=false;
            isNeedClap=true;//下一轮进行clap
            mListener.onSoundEvent(7);
            mCallback.onStopped();
            // Restarts the clap sample from its first byte.
            dcIdx = 0;
          }
          if (mAccentRequested) {
            btnActive=true;
            isAccentLoad=true;
            mAccentRequested=false;
            mCallback.onIntroStarted();
            if (mFillerStream !=null) try {
              mFillerStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
            // 随机选择accent
            accentIdx = (int)(Math.random()*3.0);
            // accentIdx, from 0 to 2, picks both the fill file and the ACCENT_TABLE row whose
            // entry for each step is sent to the listener.
            try {
              mFillerStream = mAtv.getAssets().open("pcm/fill"+ accentIdx +".pcm");
            } catch (IOException e) {
            }
          }
          beatIndex = 0;
          dhIdx = 0;
          dsIdx = 0;

        }
        if (btnActive) {
        // While an accent is loading, the fill file replaces the drum bank for the whole cycle,
        // one chunk per step.
        if (isAccentLoad) {
          try {
            mFillerStream.read(mPlayBuff, 0, CHUNK_SIZE);
          } catch (Exception e) {
          }
          mListener.onSoundEvent(ACCENT_TABLE[accentIdx][beatIndex]);
        } else {
          //在这里提理应插入的bgm的index
          if (mListener != null) {
            // Each row has its own cursor, so step numbers match only in the order they are
            // listed. For example, row 1 = {0, 8} fires event 1 at steps 0 and 8. Row 0 fires no
            // event.
            n = EVENT_TABLE[bgmIndex][1].length;
            if (dhIdx < n && beatIndex == EVENT_TABLE[bgmIndex][1][dhIdx]) {
              dhIdx++;
              mListener.onSoundEvent(1);
            }
            n = EVENT_TABLE[bgmIndex][2].length;
            if (dsIdx < n && beatIndex == EVENT_TABLE[bgmIndex][2][dsIdx]) {
              dsIdx++;
              mListener.onSoundEvent(2);
            }
          }
          for (bgmIdx = 0; bgmIdx < mPlayBuff.length; bgmIdx++)
            mPlayBuff[bgmIdx] = mTrackBuffs[bgmIndex][bgmIdx + beatIndex * CHUNK_SIZE]; //背景加在播放里
          // 切换加入clap，在列表鼓组后加入
          if (isNeedClap)
            for (int i=0; i< mPlayBuff.length; i+=2){
              // dcIdx carries over between steps, so a clap longer than one chunk continues across
              // the next steps until the sample ends.
              if (dcIdx>= mClapPcm.length ) {
                isNeedClap = false;
                break;
              }
              // Java evaluates arguments left to right, so the first dcIdx++ reads the low byte
              // and the second reads the high byte.
              short play = mix(mPlayBuff[i], mPlayBuff[i+1], mClapPcm[dcIdx++], mClapPcm[dcIdx++] );
              mPlayBuff[i] = (byte)(play & 0xff);
              mPlayBuff[i+1] = (byte)((play >> 8) & 0xff);
            }
          }

        if (isTrackPLay) {
          try {
            // The track chunk is mixed over the drum or fill chunk, after a short read has been
            // padded with silence.
            int got = mTrackStream.read(mTrackBuff, 0, CHUNK_SIZE);
            if (got == -1)
            {
              // At end of stream, an accent is requested, and the flag makes the next boundary
              // hold the new stream until the accent has played.
              mAccentRequested=true;
              isAccentLoadFlag = true;
              nextStream(); //读完换源
            } else {
            Arrays.fill(mTrackBuff, got, CHUNK_SIZE, (byte) 0);
            // 重叠两个byte到一个short
            for (cursor = 0; cursor < CHUNK_SIZE; cursor+=2){
              s = mix(mPlayBuff[cursor], mPlayBuff[cursor+1], mTrackBuff[cursor], mTrackBuff[cursor+1]);
              mPlayBuff[cursor] = (byte) (s & 0xff);
              mPlayBuff[cursor+1] = (byte) ((s >> 8) & 0xff);

            }
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } else if (isTrackPLay) {
        // 只播放背景
        try {
          // Without drums, the track is read straight into mPlayBuff. Math.max turns the -1 at end
          // of stream into a fully silent chunk, and no accent is requested on this path.
          int got = mTrackStream.read(mPlayBuff, 0, CHUNK_SIZE);
          Arrays.fill(mPlayBuff, Math.max(got, 0), CHUNK_SIZE, (byte) 0);
          if (got == -1)
            nextStream();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
              //其实写入
      mTrack.write(mPlayBuff, 0, CHUNK_SIZE);
        //网格刷新逻辑
      beatIndex += 1;
        // A pass that comes more than 125 ms after the previous one counts as slow. The count is
        // never reset, so 16 slow passes in total, not necessarily in a row, set isSlowDevice and
        // end the check.
        if (!isSlowDevice) {
          long now = System.currentTimeMillis();
          if ((int)(now - lastBeatT) > 125)
            if (++slowRecoverCnt == 16) {
              isSlowDevice = true;
            }
          lastBeatT = now;
        }
        // Pausing happens only here, after a whole chunk has been written.
        if (mPause){
          if (mTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
            mTrack.pause();
          // Sleeps until mPause is cleared; startPlaybackThread, onResume and onStop clear it and then interrupt
          // the thread, and an interrupt that arrives before the sleep ends it at once.
          while (mPause)
            try {
              sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {}
          // Playback resumes only if the track was left paused.
          if (mTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED)
            mTrack.play();
        }

      }
      // Clearing this lets startPlaybackThread start a new thread later.
      mPbThread = null;
      // The thread closes both streams on exit, so a later track has to be opened again through
      // nextStream.
      if (mTrackStream !=null) try {
        mTrackStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (mFillerStream !=null) try {
        mFillerStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      mTrackStream = null;
      mFillerStream = null;
      if (mTrack != null && mTrack.getState() == AudioTrack.STATE_INITIALIZED) {
        mTrack.stop();
        mTrack.flush();
        mTrack.release();
      }
      return;
    }
    // Reached only when the track did not initialize.
    break;
    }
    if (mTrack != null)
      mTrack.release();
    }
  }
}
