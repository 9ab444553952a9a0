package app.zip

/** An entry of a zip index, at its path inside the archive. */
class KeyEntry(val path: String)
