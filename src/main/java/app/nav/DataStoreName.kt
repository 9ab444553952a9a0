package app.nav

/** The name a preferences DataStore is stored under. */
class DataStoreName(val name: String)
