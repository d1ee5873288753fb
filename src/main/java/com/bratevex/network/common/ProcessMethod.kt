package com.bratevex.network.common

/** How a call is sent: Unity to the backend's base address, None to its own absolute address. */
enum class ProcessMethod { Unity, None }
