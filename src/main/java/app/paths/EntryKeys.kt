package app.paths

import java.io.File

/**
 * Every key starts with "/", whether or not the given path does.
 */
object EntryKeys {
    // The canonical absolute form of an entry path ("a/./b/../c/" gives "/a/c"), by which entries are sorted and found.
    fun key(path: String): String = File("/", path).normalize().path
}
