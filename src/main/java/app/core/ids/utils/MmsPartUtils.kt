package app.core.ids.utils

import app.core.ids.model.MmsPart

fun MmsPart.isImage(): Boolean = type.startsWith("image/")

fun MmsPart.isVideo(): Boolean = type.startsWith("video/")
