package utils

import android.content.Context

/** The package names of the installed apps and services. */
fun Context.listOfServices(): Collection<String> = packageManager.getInstalledPackages(0).map { it.packageName }
