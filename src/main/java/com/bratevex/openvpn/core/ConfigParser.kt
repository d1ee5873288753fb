/*
 * Turns OpenVPN client configuration text into a VpnProfile in two steps that share the options
 * map. parseConfig fills the map from a reader, then convertProfile checks it and sets the
 * profile's authentication type, credentials and name check. parseConfig must run first, and a
 * second parse adds to the options of the first.
 */
package com.bratevex.openvpn.core

import com.bratevex.openvpn.VpnProfile
import java.io.IOException
import java.io.Reader

/** Reads an OpenVPN client configuration into a [VpnProfile]. */
class ConfigParser {
    class ConfigParseError(message: String) : Exception(message)

    /**
     * Maps each option name to one argument list per occurrence, in first-seen order.
     * convertProfile reads the last occurrence.
     */
    private val options = LinkedHashMap<String, MutableList<List<String>>>()

    /** Reads the options, one a line, and the inline `<name>…</name>` blocks (kept as one argument). */
    @Throws(IOException::class, ConfigParseError::class)
    fun parseConfig(reader: Reader) {
        /**
         * Trimming lets indented options and tags match the checks below. The one iterator is
         * shared, so lines the block loop consumes are skipped by the outer loop.
         */
        val lines = reader.readLines().map { it.trim() }.iterator()
        for (line in lines) {
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue
            // Only a line that is exactly an opening tag, such as <ca>, starts a block. A tag with
            // other text on its line is read as a normal option.
            val block = Regex("<([\\w-]+)>").matchEntire(line)?.groupValues?.get(1)
            if (block != null) {
                val body = mutableListOf<String>()
                while (true) {
                    if (!lines.hasNext()) throw ConfigParseError("No closing tag found for <$block>")
                    // Each line up to the matching closing tag joins the body, and the closing tag
                    // itself is not kept. For example, <auth-user-pass>, alice, secret,
                    // </auth-user-pass> gives the body [alice, secret].
                    body += lines.next().takeIf { it != "</$block>" } ?: break
                }
                // The body is stored as one newline-joined argument, which convertProfile splits
                // again with lines().
                options.getOrPut(block) { mutableListOf() }.add(listOf(body.joinToString("\n")))
                continue
            }
            // Quotes are stripped from each word only after splitting, so a quoted value
            // containing spaces still becomes several words. For example, remote "host" 1194 gives
            // [remote, host, 1194].
            val words = line.split(Regex("\\s+")).map { it.removeSurrounding("\"") }
            // The first word is the option name, and an option with no arguments is stored with an
            // empty list.
            options.getOrPut(words[0]) { mutableListOf() }.add(words.drop(1))
        }
    }

    /** A client profile; a configuration that is not an OpenVPN client configuration is refused. */
    @Throws(ConfigParseError::class)
    fun convertProfile(): VpnProfile {
        if ("client" !in options && "tls-client" !in options) {
            throw ConfigParseError("Not an OpenVPN client configuration")
        }
        // Only the first argument of the last dev line is checked, and the check is skipped when
        // there is no dev option. For example, dev tap0 is refused and dev tun0 passes.
        options["dev"]?.last()?.firstOrNull()?.let {
            if (!it.startsWith("tun")) throw ConfigParseError("Only tun devices are supported, not $it")
        }
        return VpnProfile().apply {
            val withCertificate = "cert" in options || "pkcs12" in options
            // ics-openvpn's types: 0 certificates, 3 user/password, 5 user/password with certificates
            mAuthenticationType = when {
                "auth-user-pass" !in options -> 0
                // auth-user-pass together with cert or pkcs12 gives 5, auth-user-pass without
                // either gives 3, and no auth-user-pass gives 0.
                withCertificate -> 5
                else -> 3
            }
            // Credentials come only from an inline block with at least two lines: the first line
            // is the user and the second is the password. A single file-name argument has one line
            // and leaves both null.
            options["auth-user-pass"]?.last()?.firstOrNull()?.lines()?.takeIf { it.size >= 2 }?.let {
                mUsername = it[0]
                mPassword = it[1]
            }
            mCheckRemoteCN = "verify-x509-name" in options
        }
    }
}
