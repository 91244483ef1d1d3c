// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader: the type of the loader
// argument of IjkMediaPlayer.loadLibrariesOnce.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
