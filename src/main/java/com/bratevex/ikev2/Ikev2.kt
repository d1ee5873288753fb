package com.bratevex.ikev2

/** The IKEv2 protocol, as connection reports name it. */
object Ikev2 {
    const val protocol = "IKEv2"
}
