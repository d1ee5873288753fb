package com.bratevex.openvpn.core

import com.bratevex.openvpn.VpnProfile
import java.io.Reader

/** Reads an OpenVPN client configuration into a [VpnProfile]. */
class ConfigParser {
    class ConfigParseError(message: String) : Exception(message)

    private val options = LinkedHashMap<String, MutableList<List<String>>>()

    fun parseConfig(reader: Reader) {
        reader.readLines().map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") && !it.startsWith(";") }
            .forEach { line ->
                val words = line.split(Regex("\\s+"))
                options.getOrPut(words[0]) { mutableListOf() }.add(words.drop(1))
            }
    }

    fun convertProfile(): VpnProfile {
        if (options.isEmpty()) throw ConfigParseError("No OpenVPN options found")
        return VpnProfile().apply {
            mAuthenticationType = if (options.containsKey("auth-user-pass")) 5 else 0
        }
    }
}
