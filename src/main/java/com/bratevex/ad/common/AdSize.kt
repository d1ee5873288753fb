package com.bratevex.ad.common

/** Size of a native ad's view. */
enum class AdSize(val heightDp: Int) {
    Small(80),
    Medium(250),
}
