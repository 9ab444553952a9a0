package app.prefs

/** A preferences key, known by its name. */
class Composite(val name: String)
