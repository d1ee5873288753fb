package adformat

/** Full-screen ad types the start screen shows besides "open". */
object AdExtras {
    val ids = arrayOf("int")
}
