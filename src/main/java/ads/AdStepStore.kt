package ads

import adconfig.AdStep
import java.util.concurrent.CopyOnWriteArrayList

/** The ad placements of the last config applied. */
object AdStepStore {
    val steps: MutableList<AdStep> = CopyOnWriteArrayList()
}
