package config

/** Each rewarded place backs up the other. */
val BACKUP_PLACES = arrayOf("Excitation1", "Excitation2")

object AdPlacements {
    /** The ad types the get-coin screen shows: the rewarded ones. */
    val rewardedTypes = arrayOf("reward", "reward_int")
}
