package com.danikula.videocache.file;

/**
 * Stand-in for the AndroidVideoCache library's cache file name generator, as VideoCacheManager names it;
 * the HttpProxyCacheServer stand-in keeps no files, so it names none.
 */
public class Md5FileNameGenerator {
}
