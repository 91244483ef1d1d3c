// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (native player, not served by
// Maven Central). It renders nothing: prepareAsync reads the source on a worker thread and learns
// its duration (the sum of #EXTINF of an m3u8, following a master playlist's first entry, or the
// mvhd box of an mp4), then reports prepared, or an error for a source it can't read, on the main
// looper, and then a video size of 1280x720. While started the position advances with
// SystemClock.uptimeMillis(); completion fires at the duration. A seek buffers for 200 ms:
// MEDIA_INFO_BUFFERING_START, then the seek completes, then MEDIA_INFO_BUFFERING_END.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private long duration;
    private long position;
    private long startedAt;
    private boolean playing;
    private boolean prepared;
    private Thread prepareThread;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    /**
     * Nothing to load: this player has no native part.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Both profile calls are empty in this stub. In ijkplayer they are native methods.
     */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        // The context is ignored in this stub, while ijkplayer uses it to open content URIs. The
        // URI is only kept as text; nothing is read until prepareAsync.
        dataSource = uri.toString();
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        final String source = dataSource;
        prepareThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Thread self = Thread.currentThread();
                long learned;
                try {
                    learned = readDuration(source, 0);
                } catch (Exception e) {
                    learned = -1;
                }
                final long result = learned;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prepareThread != self) {
                            return; // reset or released meanwhile
                        }
                        prepareThread = null;
                        if (result <= 0) {
                            if (onErrorListener != null) {
                                // Any read failure and any zero or negative duration give this one
                                // fixed pair here. ijkplayer passes on the codes its native player
                                // reports.
                                onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                            }
                            return;
                        }
                        duration = result;
                        prepared = true;
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(IjkMediaPlayer.this);
                        }
                        if (onVideoSizeChangedListener != null) {
                            // Fixed size in this stub, whatever the source holds. ijkplayer
                            // reports the decoded video's real size.
                            onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, 1280, 720, 1, 1);
                        }
                    }
                });
            }
        }, "IjkMediaPlayer-prepare");
        prepareThread.start();
    }

    private static long readDuration(String source, int depth) throws IOException {
        byte[] data = read(source);
        String path = Uri.parse(source).getPath();
        if (path != null && path.endsWith(".m3u8")) {
            String text = new String(data, "UTF-8");
            Matcher extinf = Pattern.compile("#EXTINF:([0-9.]+)").matcher(text);
            double seconds = 0;
            while (extinf.find()) {
                seconds += Double.parseDouble(extinf.group(1));
            }
            Matcher variant = Pattern.compile("(?m)^[^#\\s].*$").matcher(text);
            if (seconds == 0 && depth == 0 && text.contains("#EXT-X-STREAM-INF") && variant.find()) {
                return readDuration(new URL(new URL(source), variant.group().trim()).toString(), 1);
            }
            return (long) (seconds * 1000);
        }
        for (int i = 4; i + 24 <= data.length; i++) {
            if (data[i] == 'm' && data[i + 1] == 'v' && data[i + 2] == 'h' && data[i + 3] == 'd') {
                boolean version1 = data[i + 4] == 1;
                long timescale = readUnsigned(data, i + (version1 ? 24 : 16), 4);
                long units = readUnsigned(data, i + (version1 ? 28 : 20), version1 ? 8 : 4);
                return timescale == 0 ? -1 : units * 1000 / timescale;
            }
        }
        return -1;
    }

    private static long readUnsigned(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length && offset + i < data.length; i++) {
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    private static byte[] read(String source) throws IOException {
        Uri uri = Uri.parse(source);
        InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : new URL(source).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, duration - position);
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, MEDIA_INFO_BUFFERING_START, 0);
        }
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, duration));
        if (wasPlaying) {
            start();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_BUFFERING_END, 0);
                }
            }
        }, 200);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void reset() {
        stop();
        prepareThread = null;
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        duration = 0;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
}
